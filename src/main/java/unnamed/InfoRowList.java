package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A "details" list: one row per label, each with a value at the right; rows can be hidden. */
public final class InfoRowList {
    public final FrameLayout root;
    public final View[] rows;
    public final TextView[] values;

    public InfoRowList(Context context, String[] labels) {
        root = new FrameLayout(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, LayoutParamsFactory.create(-1, -2));
        rows = new View[labels.length];
        values = new TextView[labels.length];
        for (int i = 0; i < labels.length; i++) {
            FrameLayout row = new FrameLayout(context);
            row.setMinimumHeight(FormatUtils.dp(40.0f));
            TextView label = new TextView(context);
            label.setTextSize(1, 16.0f);
            label.setTextColor(ColorRes.textSecondary);
            label.setText(labels[i]);
            row.addView(label, LayoutParamsFactory.frameWithMargins(-2, -2, 19, 16, 8, 16, 8));
            TextView value = new TextView(context);
            value.setTextSize(1, 16.0f);
            value.setTextColor(ColorRes.textPrimary);
            row.addView(value, LayoutParamsFactory.frameWithMargins(-2, -2, 21, 16, 8, 16, 8));
            list.addView(row, LayoutParamsFactory.linear(-1, -2));
            rows[i] = row;
            values[i] = value;
        }
    }

    public void setValue(int index, String value) {
        values[index].setText(value);
    }

    public void setRowVisible(int index, boolean visible) {
        ViewHelpers.setVisible(rows[index], visible);
    }
}
