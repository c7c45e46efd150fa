package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralvovio.syncbase.dialog.AskEmailView;

/**
 * The keyboard's action key in a text field; kind 0: the newsletter prompt's email field submits
 * the address (the key is consumed only when the address was taken).
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public EditorActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_NULL) {
            return AskEmailView.trySubmit((AskEmailView) target);
        }
        return false;
    }
}
