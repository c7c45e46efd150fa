/*
 * Runnable that applies one of four actions to a material SearchView. Code 0 focuses the view in o
 * and shows the keyboard, 1 clears that focus and hides the keyboard, 2 calls l(), and any other
 * code calls i().
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

public final class SearchViewRunnable implements Runnable {
    public final int action;
    public final SearchView searchView;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.action = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SearchView searchView = this.searchView;
                View editText = searchView.o;
                if (editText.requestFocus()) {
                    // Event type 8 is TYPE_VIEW_FOCUSED; it is sent only when the focus request
                    // succeeds.
                    editText.sendAccessibilityEvent(8);
                }
                // When E is set and an InsetsController is found, that controller shows the
                // keyboard. Otherwise InputMethodManager is used.
                if (searchView.E) {
                    InsetsController h = ViewCacheHolder.getInsetsController(editText);
                    if (h != null) {
                        h.impl.showKeyboard();
                        return;
                    }
                }
                InputMethodManager inputMethodManager = (InputMethodManager) ContextServices.getSystemService(editText.getContext(), InputMethodManager.class);
                // Flag 1 is SHOW_IMPLICIT.
                inputMethodManager.showSoftInput(editText, 1);
                return;
            case 1:
                SearchView searchView2 = this.searchView;
                View editText2 = searchView2.o;
                editText2.clearFocus();
                // Focus moves to the view in y when there is one.
                View view = searchView2.y;
                if (view != null) {
                    view.requestFocus();
                }
                // Same choice as in case 0: the InsetsController when E is set and one is found,
                // otherwise InputMethodManager, checked for null here.
                if (searchView2.E) {
                    InsetsController h = ViewCacheHolder.getInsetsController(editText2);
                    if (h != null) {
                        h.impl.hideKeyboard();
                        return;
                    }
                }
                InputMethodManager inputMethodManager10 = (InputMethodManager) ContextServices.getSystemService(editText2.getContext(), InputMethodManager.class);
                if (inputMethodManager10 != null) {
                    inputMethodManager10.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                }
                return;
            case 2:
                SearchView e = this.searchView;
                e.l();
                return;
            default:
                this.searchView.i();
                return;
        }
    }
}
