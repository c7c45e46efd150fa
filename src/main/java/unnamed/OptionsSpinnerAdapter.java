package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A spinner of string-resource options (ShareOptionsFragment): closed, it shows its title over the
 * chosen option; open, one row per option, the chosen one with a check mark while showCheck.
 */
public final class OptionsSpinnerAdapter extends BaseAdapter {
    public final Context context;
    public final String title;
    public final int[] options;
    public final Drawable background;
    public boolean showCheck = true;
    /** The position the closed spinner shows last (the spinner's selection). */
    public int selected;

    public OptionsSpinnerAdapter(Context context, String title, int[] options, Drawable background) {
        this.context = context;
        this.title = title;
        this.options = options;
        this.background = background;
    }

    @Override
    public final int getCount() {
        return options == null ? 0 : options.length;
    }

    @Override
    public final Object getItem(int position) {
        return options[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /** The text of an option; 0 (an option without a label) is shown empty. */
    public final String getLabel(int position) {
        int res = options[position];
        return res == 0 ? "" : context.getString(res);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        selected = position;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(background);
        layout.setPadding(FormatUtils.dp(16), FormatUtils.dp(8), FormatUtils.dp(16), FormatUtils.dp(8));
        TextView titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setTextSize(1, 18.0f);
        titleView.setTextColor(ColorRes.textPrimary);
        titleView.setText(title);
        layout.addView(titleView, LayoutParamsFactory.createLinearLayoutParams(-1, -2));
        // The chosen option is shown under the title only while the check marks are shown: the
        // expiry spinner (showCheck false) shows its value in a text of its own.
        if (showCheck) {
            TextView valueView = new TextView(context);
            valueView.setSingleLine();
            valueView.setTextSize(1, 14.0f);
            valueView.setTextColor(ColorRes.textSecondary);
            valueView.setText(getLabel(position));
            layout.addView(valueView, LayoutParamsFactory.createLinearLayoutParams(-1, -2));
        }
        return layout;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView row = new TextView(context);
        row.setSingleLine();
        row.setTextSize(1, 16.0f);
        row.setTextColor(ColorRes.textPrimary);
        row.setPadding(FormatUtils.dp(16), FormatUtils.dp(12), FormatUtils.dp(16), FormatUtils.dp(12));
        row.setText(getLabel(position));
        if (showCheck && position == selected) {
            row.setTypeface(Typeface.DEFAULT_BOLD);
            row.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.ralvovio.syncbase.R.drawable.ic_fi_check, 0);
        }
        return row;
    }
}
