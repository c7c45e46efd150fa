package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.ui.common.SyncSwitch;

/**
 * A settings row with a switch: a tap anywhere on the row flips it (ClickListener kind 27), and
 * each change goes to the listener. The checked state is kept while the row has no view.
 */
public class SwitchPreferenceItem extends ListRow {
    public final int titleRes;
    public final int summaryRes;
    public String summary;
    public final boolean ripple;
    public final CompoundButton.OnCheckedChangeListener listener;
    public SyncSwitch switchView;
    public TextView titleView;
    public TextView summaryView;
    public FrameLayout rowView;

    public SwitchPreferenceItem(int titleRes, int summaryRes, boolean ripple, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
        this.ripple = ripple;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        if (summaryRes != 0) {
            summary = context.getString(summaryRes);
        }
        rowView = new FrameLayout(context);
        rowView.setMinimumHeight(FormatUtils.dp(48));
        rowView.setOnClickListener(rowClickListener());
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(1, 16.0f);
        titleView.setTextColor(ColorRes.textPrimary);
        if (titleRes != 0) {
            titleView.setText(titleRes);
        }
        summaryView = new TextView(context);
        summaryView.setTextSize(1, 14.0f);
        summaryView.setTextColor(ColorRes.textSecondary);
        summaryView.setText(summary);
        summaryView.setVisibility(summary != null ? View.VISIBLE : View.GONE);
        texts.addView(titleView);
        texts.addView(summaryView);
        rowView.addView(texts, LayoutParamsFactory.createMarginParams(-1, -2, 16, 12, 72, 12));
        switchView = new SyncSwitch(context);
        switchView.setChecked(checked);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                checked = isChecked;
                if (listener != null) {
                    listener.onCheckedChanged(button, isChecked);
                }
            }
        });
        rowView.addView(switchView, LayoutParamsFactory.createMarginParams(-2, -2, 21, 0, 0, 16, 0));
        return rowView;
    }

    /** What a tap on the row does: flip the switch. */
    public View.OnClickListener rowClickListener() {
        return new ClickListener(this, 27);
    }

    /** A tap anywhere goes to the row, not to the switch under the finger. */
    @Override
    public boolean interceptTouches() {
        return true;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (switchView != null) {
            switchView.setChecked(checked, false);
        }
    }

    public final void setSummary(String summary) {
        this.summary = summary;
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(View.VISIBLE);
        }
    }
}
