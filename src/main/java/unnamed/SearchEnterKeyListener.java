/*
 * Consumes the Enter key release when the search query is non-empty and no modifier keys are held,
 * cancelling any pending long press on the view. Every other key event returns false, so normal
 * handling continues, including the Enter press itself.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.ralvovio.syncbase.ui.SearchView;

public final class SearchEnterKeyListener implements View.OnKeyListener {
    public final SearchView searchView;

    public SearchEnterKeyListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (!searchView.queryTextView.getText().toString().isEmpty()) {
            if (event.hasNoModifiers()) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        v.cancelLongPress();
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
