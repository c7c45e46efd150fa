package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.fragment.PowerUserPreferencesFragment;
import com.ralvovio.synccore.PowerUserPreference;

/**
 * OK of a power user preference's value dialog: a numeric preference takes only an integer of zero
 * or more; the value is applied and the list shown again (event 86).
 */
public final class OkListener implements DialogInterface.OnClickListener {
    public final PowerUserPreferencesFragment fragment;
    public final EditText editText;
    public final boolean numeric;
    public final PowerUserPreference preference;

    public OkListener(PowerUserPreferencesFragment fragment, EditText editText, boolean numeric, PowerUserPreference preference) {
        this.fragment = fragment;
        this.editText = editText;
        this.numeric = numeric;
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String newValue = editText.getText().toString();
        if (numeric) {
            try {
                if (Integer.parseInt(newValue) < 0) {
                    throw new NumberFormatException(newValue);
                }
            } catch (Exception e) {
                Notifier.showMessage(fragment.getString(R.string.this_value_shoud_be_a_positive_integer_or_zero));
                return;
            }
        }
        preference.applyNewValue(newValue);
        PreferenceStore.save(fragment.preferences);
    }
}
