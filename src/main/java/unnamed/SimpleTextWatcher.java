/*
 * Base TextWatcher that leaves beforeTextChanged and onTextChanged empty. onTextChanged is final,
 * so subclasses can override only beforeTextChanged and must supply afterTextChanged.
 */
package unnamed;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

}
