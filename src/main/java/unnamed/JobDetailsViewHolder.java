package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvovio.synclib.utils.SyncTextUtils$TrimmedTextView;

/**
 * The header of a job's details (JobDetailsFragment), built in code by bind: the job's two status
 * lines with an action icon at the end, and under them either the progress bar or the job's
 * created and expiry dates. The screen reads the views through these fields (the kind is the
 * header's use; JobDetailsFragment's is 0).
 */
public final class JobDetailsViewHolder {
    public final int kind;
    public Object root;
    public Object primaryText;
    public Object secondaryText;
    public Object actionIcon;
    public Object progressContainer;
    public Object progressBar;
    public Object progressFrame;
    public Object actionLabel;
    public Object addedText;
    public Object statusLabel;
    public Object expiresText;

    public JobDetailsViewHolder(int kind) {
        this.kind = kind;
    }

    public final void bind(Context context) {
        ConstraintLayout layout = new ConstraintLayout(context);
        root = layout;

        LinearLayout column = new LinearLayout(context);
        column.setId(View.generateViewId());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(FormatUtils.dp(16), FormatUtils.dp(12), FormatUtils.dp(8), FormatUtils.dp(12));
        layout.addView(column, new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        ConstraintBuilder constraints = new ConstraintBuilder();
        constraints.clone(layout);
        constraints.connect(column, 1, null, 1, 0);
        constraints.connect(column, 2, null, 2, 0);
        constraints.connect(column, 3, null, 3, 0);
        constraints.constrainSize(column, 0, -2);
        constraints.applyTo(layout);

        // The status lines, with the action icon at the end of the first.
        FrameLayout top = new FrameLayout(context);
        column.addView(top, LayoutParamsFactory.createLinear(-1, -2));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        top.addView(texts, LayoutParamsFactory.create(-1, -2, Gravity.CENTER_VERTICAL, 0, 0, 48, 0));
        SyncTextUtils$TrimmedTextView primary = new SyncTextUtils$TrimmedTextView(context);
        primary.setSingleLine();
        primary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        primary.setTextColor(ColorRes.textPrimary);
        texts.addView(primary, LayoutParamsFactory.createLinear(-1, -2));
        primaryText = primary;
        SyncTextUtils$TrimmedTextView secondary = new SyncTextUtils$TrimmedTextView(context);
        secondary.setSingleLine();
        secondary.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        secondary.setTextColor(ColorRes.textSecondary);
        texts.addView(secondary, LayoutParamsFactory.createLinear(-1, -2));
        secondaryText = secondary;
        AppCompatImageView icon = new AppCompatImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        top.addView(icon, LayoutParamsFactory.create(48, 48, Gravity.END | Gravity.CENTER_VERTICAL));
        actionIcon = icon;

        // The bottom line: the progress bar while the job moves files, else the dates, in the
        // same place (the screen shows one of them).
        FrameLayout bottom = new FrameLayout(context);
        column.addView(bottom, LayoutParamsFactory.createLinear(-1, -2));
        FrameLayout barContainer = new FrameLayout(context);
        bottom.addView(barContainer, LayoutParamsFactory.create(-1, 24, Gravity.CENTER_VERTICAL));
        progressContainer = barContainer;
        ProgressView bar = new ProgressView(context);
        barContainer.addView(bar, LayoutParamsFactory.create(-1, 3, Gravity.CENTER_VERTICAL, 0, 0, 8, 0));
        progressBar = bar;

        LinearLayout dates = new LinearLayout(context);
        dates.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(dates, LayoutParamsFactory.create(-1, -2));
        progressFrame = dates;
        TextView[] created = dateColumn(context, dates);
        actionLabel = created[0];
        addedText = created[1];
        TextView[] expires = dateColumn(context, dates);
        statusLabel = expires[0];
        expiresText = expires[1];
    }

    /** A column of the dates line: a small caption over its date; half of the line wide. */
    private static TextView[] dateColumn(Context context, LinearLayout dates) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = LayoutParamsFactory.createLinear(0, -2);
        params.weight = 1.0f;
        dates.addView(column, params);
        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        label.setTextColor(ColorRes.textSecondary);
        column.addView(label, LayoutParamsFactory.createLinear(-2, -2));
        TextView value = new TextView(context);
        value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        value.setTextColor(ColorRes.textPrimary);
        column.addView(value, LayoutParamsFactory.createLinear(-2, -2));
        return new TextView[] {label, value};
    }
}
