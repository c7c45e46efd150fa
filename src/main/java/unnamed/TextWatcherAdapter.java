package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.ralvovio.syncbase.dialog.AskEmailView;
import com.ralvovio.syncbase.ui.SearchView;

/**
 * One text watcher for several fields; kind picks the target. Kind 4: a SearchView's query field
 * updates the close button and tells the query listener of each new query.
 * Kind 0: AskEmailView's email field leaves its error look when typed in.
 * Kind 1: ProxyDetailsFragment's fields; kind 5: SetupSyncFragment's email field enables Finish.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextWatcherAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (kind == 4) {
            SearchView searchView = (SearchView) target;
            searchView.updateCloseButton();
            String text = s.toString();
            if (searchView.queryTextListener != null && !TextUtils.equals(text, searchView.query)) {
                searchView.queryTextListener.onQueryTextChange(text);
            }
            searchView.query = text;
        } else if (kind == 1) {
            // ProxyDetailsFragment: save is offered only while the server and port are valid.
            ProxyDetailsFragment fragment = (ProxyDetailsFragment) target;
            ViewHelpers.setVisible(fragment.saveButton.root, fragment.isInputValid());
        } else if (kind == 5) {
            // SetupSyncFragment: Finish can be pressed once an email is typed (it checks the
            // address itself).
            SetupSyncFragment fragment = (SetupSyncFragment) target;
            if (fragment.actionButton != null) {
                fragment.actionButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        } else if (kind == 0) {
            // AskEmailView: typing takes the field out of its error look.
            SelectableBackground background = ((AskEmailView) target).errorBackground;
            if (background.errorState) {
                background.errorState = false;
                background.invalidateSelf();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
