package unnamed;

import com.ralvovio.syncbase.R;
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
            case R.string.never: // never
                days = 0;
                break;
            case R.string.one_day: // one day
                days = 1;
                break;
            case R.string.three_days: // three days
                days = 3;
                break;
            case R.string.one_week: // one week
                days = 7;
                break;
            case R.string.one_month: // one month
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
