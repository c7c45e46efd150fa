package unnamed;

import android.view.View;

/**
 * Focus changes of a text field. Kind 0: the add-folder wizard's name field; when it loses the
 * focus the keyboard goes away.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            default:
                if (!hasFocus) {
                    FormatUtils.hideKeyboard(v);
                }
        }
    }
}
