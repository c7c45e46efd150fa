/*
 * Runnable that performs one of two actions on its view, picked by an int code: 0 requests a new
 * layout pass, any other code asks InputMethodManager to show the soft keyboard for the view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewActionRunnable implements Runnable {
    public final int action;
    public final View view;

    public ViewActionRunnable(final int action, final View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        final View view = this.view;
        switch (this.action) {
            case 0: {
                final int cradleVisibility = BottomAppBar.z0;
                view.requestLayout();
                break;
            }
            default: {
                // Looked up from the view's own context by the "input_method" service name, the
                // value of Context.INPUT_METHOD_SERVICE.
                final Object systemService = view.getContext().getSystemService("input_method");
                final InputMethodManager inputMethodManager0 = (InputMethodManager) systemService;
                inputMethodManager0.showSoftInput(view, 0);
                break;
            }
        }
    }
}
