/*
 * A one-argument Kotlin lambda whose kind chooses how a completion cause is handled. Kind 0
 * ignores the Throwable and calls e on the deferred with the state's current value. Any other kind
 * first writes that value into the deferred through the updater vG.h, then calls e with it. Both
 * branches return U00.a.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CompletionHandler extends Lambda implements ObjectFunction {
    public final int kind;
    public final vG deferred;
    public final State state;

    public CompletionHandler(vG deferred, State state, int kind) {
        // Arity 1 matches the single Throwable argument that invoke receives.
        super(1);
        this.kind = kind;
        this.deferred = deferred;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable cause = null;
        switch (this.kind) {
            case 0: {
                Throwable throwable = (Throwable) object;
                Object result = this.state.value;
                this.deferred.e(result);
                return U00.a;
            }
            default: {
                cause = (Throwable) object;
                vG deferred = this.deferred;
                final AtomicReferenceFieldUpdater updater = vG.h;

                State state = this.state;
                Object value = state.value;
                updater.set(deferred, value);
                deferred.e(state.value);
                return U00.a;
            }
        }
    }
}
