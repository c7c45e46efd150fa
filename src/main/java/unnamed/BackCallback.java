/*
 * Forwards a system back gesture to a target whose type depends on kind: 0 calls an
 * ActionBarDelegate's onBackPressed, 1 calls a Runnable2's handleBack, 2 invokes a NoArgFunction,
 * and any other value runs a plain Runnable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    /**
     * The target must be of the type its kind expects, or the cast in onBackInvoked throws
     * ClassCastException.
     */
    public BackCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        switch (kind) {
            case 0:{
                ActionBarDelegate actionBarDelegate = (ActionBarDelegate) target;
                actionBarDelegate.onBackPressed();
                break;
            }
            case 1:{
                Runnable2 runnable2 = (Runnable2) target;
                runnable2.handleBack();
                break;
            }
            case 2:{
                NoArgFunction noArgFunction = (NoArgFunction) target;
                Intrinsics.checkNotNullParameter(noArgFunction, "$onBackInvoked");
                noArgFunction.invoke();
                break;
            }
            default:
                ((Runnable) target).run();
        }
    }
}
