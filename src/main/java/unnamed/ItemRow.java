/*
 * A list row with a title, an optional subtitle and an optional right-hand arrow icon, built
 * lazily as a DelegatingFrameLayout. The constructor only stores resource ids, text and flags.
 * createView resolves the string resources, builds the views and keeps references to them.
 * setChecked and setSubtitle work both before and after createView: they always update the stored
 * state and touch the views only once those exist. createView reapplies the checked state at its
 * end.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Pattern;

public class ItemRow extends ListRow {
    public TextView titleView;
    public TextView subtitleView;
    /**
     * 0 means no resource, and createView then leaves title unchanged.
     */
    public final int titleResId;
    /**
     * Resolved into subtitle by createView when nonzero. setSubtitle sets it to 0 so that a later
     * createView does not overwrite the text it set.
     */
    public int subtitleResId;
    public String title;
    public String subtitle;
    public final boolean ripple;
    public final boolean hasIcon;
    public LinearLayout textContainer;
    public final View.OnClickListener clickListener;
    public DelegatingFrameLayout rowView;

    public boolean enabled;

    @Override
    public LinearLayout.LayoutParams createLayoutParams() {
        // -1 and -2 are the match-parent and wrap-content constants, so the row fills the width
        // and wraps its height.
        return LayoutParamsFactory.createLinearParams(-1, -2);
    }

    @Override
    public final void setChecked(boolean checked) {
        // The state is stored even when no view exists yet, and createView applies it later.
        this.checked = checked;
        DelegatingFrameLayout frameLayout = this.rowView;
        if (frameLayout != null) {
            frameLayout.setActivated(checked);
        }
    }

    public ItemRow(int titleResId, int subtitleResId, String subtitle, boolean ripple, boolean hasIcon, View.OnClickListener clickListener) {
        enabled = true;
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        title = null;
        this.subtitle = subtitle;
        this.ripple = ripple;
        this.clickListener = clickListener;
        this.hasIcon = hasIcon;
    }

    @Override
    public android.widget.FrameLayout createView(Context context) {
        int titleRes = titleResId;
        if (titleRes != 0) {
            // A nonzero resource id replaces any stored title or subtitle string each time
            // createView runs.
            title = context.getString(titleRes);
        }
        int subtitleRes = subtitleResId;
        if (subtitleRes != 0) {
            subtitle = context.getString(subtitleRes);
        }
        DelegatingFrameLayout frameLayout = new DelegatingFrameLayout(this, context, 2);
        rowView = frameLayout;
        SelectableBackground drawable = new SelectableBackground(this.ripple);
        Pattern pattern = Patterns.pattern;
        // Rows are at least 48 dp tall, even with a single line of text.
        frameLayout.setMinimumHeight(FormatUtils.dp(48));
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            rowView.setOnClickListener(onClickListener);
        }
        rowView.setBackground(DrawableUtils.wrapSelectable(drawable, true, this.ripple));
        TextView textView = new TextView(context);
        this.titleView = textView;
        textView.setTextSize(1, 16.0f);
        this.titleView.setTextColor(ColorRes.textPrimary);
        this.titleView.setText(title);
        TextView textView2 = new TextView(context);
        this.subtitleView = textView2;
        textView2.setTextSize(1, 14.0f);
        this.subtitleView.setTextColor(ColorRes.textSecondary);
        // With no subtitle, the second line is set to GONE (8), so it takes no space and the title
        // stands alone.
        if (this.subtitle != null) {
            this.subtitleView.setText(this.subtitle);
        } else {
            this.subtitleView.setVisibility(8);
        }
        LinearLayout linearLayout = new LinearLayout(context);
        this.textContainer = linearLayout;
        linearLayout.setOrientation(1);
        // The text column is added first, so the optional icon added later is drawn above it where
        // the two overlap.
        rowView.addView(this.textContainer, createTextParams());
        this.textContainer.addView(this.titleView, LayoutParamsFactory.createGravityParams(-2, -2, 48));
        this.textContainer.addView(this.subtitleView, LayoutParamsFactory.createGravityParams(-2, -2, 48));
        if (this.hasIcon) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.ic_nav_arrow_right);
            rowView.addView(imageView, LayoutParamsFactory.createMarginParams(24, 24, 21, 0, 0, 8, 0));
        }
        // Reapplies any checked state that was set before the view existed.
        setChecked(this.checked);
        return rowView;
    }

    public FrameLayout.LayoutParams createTextParams() {
        // One margin argument is 16 without the icon and 40 with it; the extra 24 matches the icon
        // view's width.
        return LayoutParamsFactory.createMarginParams(-1, -2, 48, 16, 12, (this.hasIcon ? 24 : 0) + 16, 14);
    }

    /**
     * The text is stored, a subtitle view that already exists is made visible and updated, and the
     * resource id is cleared so a later createView keeps this text instead of reloading the
     * resource.
     */
    public final void setSubtitle(String str) {
        TextView textView = this.subtitleView;
        if (textView != null) {
            textView.setVisibility(0);
            this.subtitleView.setText(str);
        }
        this.subtitle = str;
        this.subtitleResId = 0;
    }
}
