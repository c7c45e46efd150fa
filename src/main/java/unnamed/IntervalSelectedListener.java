package unnamed;

import com.ralvovio.syncbase.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * The deep sleep dialog's spinners: kind 0 describes the sleep check interval, kind 1 the interval
 * while charging, under the spinner.
 */
public final class IntervalSelectedListener implements AdapterView.OnItemSelectedListener {
    public final BackgroundSettingsFragment fragment;
    public final TextView description;
    public final int kind;

    public IntervalSelectedListener(BackgroundSettingsFragment fragment, TextView description, int kind) {
        this.fragment = fragment;
        this.description = description;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        IntervalItem item = (IntervalItem) parent.getItemAtPosition(position);
        switch (kind) {
            case 0:
                description.setText(item == IntervalItem.Never ? fragment.getStringOrEmpty(R.string.check_interval_never_message) : fragment.getStringFormatted(R.string.check_interval_format_message, item));
                break;
            default:
                description.setText(item == IntervalItem.Always ? fragment.getStringOrEmpty(R.string.check_interval_always_message) : fragment.getStringFormatted(R.string.check_interval_format_message_charging, item));
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
