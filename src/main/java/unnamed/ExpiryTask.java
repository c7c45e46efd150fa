package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The link-expiry spinner of ShareOptionsFragment: posted once the spinner is laid out, it starts
 * listening to it (so the initial selection is not taken as a choice); a chosen option is stored
 * as "so_exp_time" in days and shown in the label.
 */
public final class ExpiryTask implements Runnable, AdapterView.OnItemSelectedListener {
    public final ShareOptionsFragment second;
    public final AppCompatSpinner spinner;
    public final TextView first;

    public ExpiryTask(ShareOptionsFragment fragment, AppCompatSpinner spinner, TextView label) {
        this.second = fragment;
        this.spinner = spinner;
        this.first = label;
    }

    @Override
    public final void run() {
        spinner.setOnItemSelectedListener(this);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int days;
        // The same labels ShareOptionsFragment.setExpiryText shows, read backwards.
        switch ((Integer) parent.getItemAtPosition(position)) {
            case 2131886786: // never
                days = 0;
                break;
            case 2131886833: // one day
                days = 1;
                break;
            case 2131887112: // three days
                days = 3;
                break;
            case 2131886837: // one week
                days = 7;
                break;
            case 2131886834: // one month
                days = 30;
                break;
            default:
                // An option without a number of days changes nothing.
                return;
        }
        AppPrefs.putInt(days, "so_exp_time");
        second.setExpiryText(first);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
