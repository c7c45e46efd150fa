/*
 * Forwards platform predictive-back callbacks to a Runnable2 delegate, wrapping each BackEvent in
 * a BackEventWrapper. Started, progressed and cancelled events pass through only while the shared
 * BackState holder has a non-null callback.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackState callbackHolder;
    public final Runnable2 delegate;

    public BackCallbackAdapter(BackState callbackHolder, Runnable2 delegate) {
        this.callbackHolder = callbackHolder;
        this.delegate = delegate;
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        if (this.callbackHolder.callback != null)
            this.delegate.onStarted(new BackEventWrapper(backEvent));
    }

    @Override
    public final void onBackCancelled() {
        if (this.callbackHolder.callback != null)
            this.delegate.onCancelled();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        if (this.callbackHolder.callback != null)
            this.delegate.onProgressed(new BackEventWrapper(backEvent));
    }

    @Override
    public final void onBackInvoked() {
        // Unlike the other three callbacks this is not gated on callbackHolder.callback, so the
        // delegate sees the invocation even after the callback was cleared.
        this.delegate.onInvoked();
    }
}
