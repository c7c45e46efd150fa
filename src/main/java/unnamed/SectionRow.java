package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain table row: an optional icon and a one-line title; the whole row takes the click.
 */
public class SectionRow extends BaseTableSection {
    public final ImageView iconView;
    public final TextView titleView;

    public SectionRow(Context context) {
        super(new LinearLayout(context));
        LinearLayout row = (LinearLayout) view;
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(Formatters.dpToPx(48));
        row.setPadding(Formatters.dpToPx(16), 0, Formatters.dpToPx(16), 0);
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)) {
            row.setBackgroundResource(ripple.resourceId);
        }
        iconView = new ImageView(context);
        // 8 is View.GONE: the icon shows once one is set.
        iconView.setVisibility(8);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(Formatters.dpToPx(24), Formatters.dpToPx(24));
        iconParams.setMarginEnd(Formatters.dpToPx(24));
        row.addView(iconView, iconParams);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(-14606047);
        titleView.setSingleLine(true);
        row.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1f));
    }

    public final SectionRow setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    public final SectionRow setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(0);
        return this;
    }

    public final SectionRow setOnClick(android.view.View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
