/*
 * Static helpers for the platform back-callback API: find a view's dispatcher, wrap a Runnable as
 * a BackCallback, then register or unregister that callback on the dispatcher, with register and
 * unregister taking Object parameters that they cast.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback toBackCallback(final Runnable onBack) {
        // A null runnable fails here, when the callback is made, and not later when back is
        // pressed.
        Objects.requireNonNull(onBack);

        return (OnBackInvokedCallback) new BackCallback(onBack, 3);
    }

    public static void registerBackCallback(Object /*OnBackInvokedDispatcher*/ dispatcher, Object /*OnBackInvokedCallback*/ callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) callback);
    }

    public static void unregisterBackCallback(Object /*OnBackInvokedDispatcher*/ dispatcher, Object /*OnBackInvokedCallback*/ callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
