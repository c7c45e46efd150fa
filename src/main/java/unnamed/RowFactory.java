package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;

/** The rows of the info screens, built in code: 48dp high, white, with a ripple. */
public final class RowFactory {

    private static FrameLayout rowLayout(Context context, boolean enabled) {
        FrameLayout layout = new FrameLayout(context);
        layout.setClickable(true);
        layout.setMinimumHeight(FormatUtils.dp(48.0f));
        layout.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(enabled), true, enabled));
        return layout;
    }

    private static TextView label(Context context, int textId, float size, int color) {
        TextView label = new TextView(context);
        label.setTextSize(1, size);
        label.setTextColor(color);
        if (textId != 0) {
            label.setText(textId);
        }
        return label;
    }

    private static AppCompatImageView icon(FrameLayout layout, int iconId) {
        AppCompatImageView iconView = new AppCompatImageView(layout.getContext());
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        layout.addView(iconView, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0));
        if (iconId != 0) {
            iconView.setImageResource(iconId);
        } else {
            iconView.setVisibility(View.GONE);
        }
        return iconView;
    }

    /** A title with a leading icon; the title starts after the icon when there is one. */
    public static IconTextRow createIconRow(Context context, int textId, int iconId, boolean enabled) {
        FrameLayout layout = rowLayout(context, enabled);
        TextView title = label(context, textId, 16.0f, ColorRes.textPrimary);
        layout.addView(title, LayoutParamsFactory.create(-2, -2, 16, iconId != 0 ? 56 : 16, 12, 0, 14));
        IconTextRow row = new IconTextRow();
        row.root = layout;
        row.titleView = title;
        row.iconView = icon(layout, iconId);
        return row;
    }

    /** A red centred text, for the rows that remove or leave something. */
    public static TextRow createTextRow(Context context, int textId) {
        FrameLayout layout = rowLayout(context, true);
        TextView label = label(context, textId, 18.0f, 0xFFE54545);
        layout.addView(label, LayoutParamsFactory.createSimple(-2, -2, 17));
        return new TextRow(layout, label);
    }

    /** A title over a subtitle (the summary), with an arrow at the end when withArrow is set. */
    public static TextRow createTextRow(Context context, int textId, int subtitleId, boolean withArrow) {
        FrameLayout layout = rowLayout(context, true);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        layout.addView(texts, LayoutParamsFactory.create(-1, -2, 48, 16, 12, withArrow ? 32 : 0, 14));
        texts.addView(label(context, textId, 18.0f, ColorRes.textPrimary), LayoutParamsFactory.createSimple(-2, -2, 48));
        TextView subtitle = label(context, subtitleId, 14.0f, ColorRes.textSecondary);
        texts.addView(subtitle, LayoutParamsFactory.createSimple(-2, -2, 48));
        if (withArrow) {
            arrow(layout);
        }
        return new TextRow(layout, subtitle);
    }

    /** A title with a leading icon, its value at the right (the summary) and an arrow. */
    public static TextRow createValueRow(Context context, int textId, int iconId, boolean enabled) {
        FrameLayout layout = rowLayout(context, enabled);
        layout.addView(label(context, textId, 16.0f, ColorRes.textPrimary),
                LayoutParamsFactory.create(-2, -2, 16, iconId != 0 ? 56 : 16, 0, 72, 0));
        icon(layout, iconId);
        TextView value = label(context, 0, 16.0f, 0xFF909090);
        layout.addView(value, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 36, 0));
        arrow(layout);
        return new TextRow(layout, value);
    }

    /** A title with a leading icon and a count or state at the right (the summary). */
    public static TextRow createActionRow(Context context, int textId, int iconId, boolean withRipple, boolean enabled) {
        FrameLayout layout = new FrameLayout(context);
        layout.setClickable(true);
        layout.setMinimumHeight(FormatUtils.dp(48.0f));
        SelectableBackground background = new SelectableBackground(enabled);
        layout.setBackground(withRipple ? DrawableUtils.wrapSelectable(background, true, enabled) : background);
        layout.addView(label(context, textId, 16.0f, ColorRes.textPrimary),
                LayoutParamsFactory.create(-2, -2, 16, iconId != 0 ? 56 : 16, 0, 64, 0));
        icon(layout, iconId);
        TextView info = label(context, 0, 16.0f, 0xFF909090);
        layout.addView(info, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 8, 0));
        return new TextRow(layout, info);
    }

    private static void arrow(FrameLayout layout) {
        ImageView arrow = new ImageView(layout.getContext());
        arrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        arrow.setImageResource(R.drawable.ic_arrow_forward_gray);
        arrow.setAlpha(0.6f);
        layout.addView(arrow, LayoutParamsFactory.create(12, 12, 21, 0, 0, 8, 0));
    }

    /** A title with a value at the right, where a spinner shows while work runs. */
    public static ProgressRow createProgressRow(Context context, int textId) {
        FrameLayout layout = rowLayout(context, true);
        layout.addView(label(context, textId, 16.0f, ColorRes.textPrimary), LayoutParamsFactory.create(-2, -2, 16, 16, 0, 64, 0));
        TextView value = label(context, 0, 16.0f, 0xFF909090);
        layout.addView(value, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 16, 0));
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        layout.addView(progressBar, LayoutParamsFactory.create(24, 24, 21, 0, 0, 16, 0));
        ProgressRow row = new ProgressRow();
        row.root = layout;
        row.valueView = value;
        row.progressBar = progressBar;
        return row;
    }

    /** A title with a switch at the end; a tap anywhere on the row flips the switch. */
    public static SwitchRow createSwitchRow(int textId, Context context, boolean enabled) {
        ClickableFrameLayout layout = new ClickableFrameLayout(context, 1);
        layout.setMinimumHeight(FormatUtils.dp(48.0f));
        layout.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(enabled), true, enabled));
        TextView title = label(context, textId, 16.0f, ColorRes.textPrimary);
        layout.addView(title, LayoutParamsFactory.create(-2, -2, 16, 16, 0, 0, 0));
        SyncSwitch toggle = new SyncSwitch(context);
        layout.addView(toggle, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 16, 0));
        layout.setOnClickListener(new SwitchClickListener(toggle, 1));
        SwitchRow row = new SwitchRow();
        row.root = layout;
        row.title = title;
        row.toggle = toggle;
        return row;
    }

    /** A small caption over a field to type in (the input, an AppCompatEditText). */
    public static InputRow createInputRow(Context context, int textId) {
        FrameLayout layout = rowLayout(context, false);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        layout.addView(column, LayoutParamsFactory.create(-1, -2, 16, 16, 8, 16, 8));
        column.addView(label(context, textId, 12.0f, ColorRes.textSecondary), LayoutParamsFactory.createSimple(-2, -2, 48));
        AppCompatEditText input = new AppCompatEditText(context);
        input.setSingleLine(true);
        input.setBackground(null);
        column.addView(input, LayoutParamsFactory.createSimple(-1, -2, 48));
        return new InputRow(layout, input);
    }
}
