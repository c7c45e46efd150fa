/*
 * Handles the keyboard Done action in a preference value editor dialog. It checks the typed text,
 * then either applies and saves the value and hides the dialog, or shows an error message and
 * leaves the dialog open.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.fragment.PowerUserPreferencesFragment;
import com.ralvovio.synccore.PowerUserPreference;

public final class ValueEditorActionListener implements TextView.OnEditorActionListener {
    public final PowerUserPreferencesFragment activity;
    public final EditText editText;
    public final boolean requirePositive;
    public final PowerUserPreference preference;
    public final AlertDialog dialog;

    public ValueEditorActionListener(PowerUserPreferencesFragment activity, EditText editText, boolean requirePositive, PowerUserPreference preference, AlertDialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.requirePositive = requirePositive;
        this.preference = preference;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String newValue = this.editText.getText().toString();
            boolean isPass;
            // Without requirePositive any text passes, including empty text.
            if (!this.requirePositive) {
                isPass = true;
            } else {
                try {
                    // Zero passes. Text that is negative, not a whole number or outside int range
                    // fails, the last two through the exception, e.g. -3, abc or an empty field.
                    // Passing text is applied as typed, so 007 is stored as 007.
                    if (Integer.parseInt(newValue) >= 0) {
                        isPass = true;
                    } else {
                        isPass = false;
                    }
                } catch (Exception e) {
                    isPass = false;
                }
            }

            if (isPass) {
                this.preference.applyNewValue(newValue);
                this.dialog.hide();
                PreferenceStore.save(this.activity.preferences);
            } else {
                Notifier.showMessage(this.activity.getString(R.string.this_value_shoud_be_a_positive_integer_or_zero));
            }

            // Done is reported handled whether or not the value was accepted; other actions return
            // false and get default handling.
            return true;
        } else {
            return false;
        }
    }
}
