/*
 * Shows either a row of download and upload speed readouts or a single error line, stacked in the
 * same frame so only one is visible at a time. The constructor builds both and leaves the speed
 * row showing. setSpeed formats both rates through the speed_format resource and brings the row
 * back, while setError hides the row and shows the message. Callers can alternate between the two
 * freely, since each method swaps visibility only when its own view is currently hidden.
 */
package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LayoutParamsFactory;
import unnamed.Patterns;
import unnamed.SpeedBackground;
import unnamed.Typefaces;

public final class SpeedView extends FrameLayout {

    public static final int INITIAL_VALUE = 0;

    /**
     * Holds the two speed containers; its visibility is the flag setSpeed checks to decide whether
     * the error view must be swapped out.
     */
    public final LinearLayout speedRow;
    public final TextView downloadSpeedView;
    public final TextView uploadSpeedView;
    public final TextView errorView;

    public final String speedFormat;

    public SpeedView(Context context) {
        super(context);
        setBackground(new SpeedBackground());

        this.speedRow = new LinearLayout(context);
        speedRow.setOrientation(LinearLayout.HORIZONTAL);
        // With a weight sum of 1.0 and each container weighted 0.5, the download and upload halves
        // split the row width evenly.
        speedRow.setWeightSum(1.0f);
        addView(speedRow, LayoutParamsFactory.sizedParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        this.downloadSpeedView = new TextView(context);
        downloadSpeedView.setTypeface(Typefaces.create(0, "sans-serif-medium"));
        downloadSpeedView.setTextColor(0xFF4A4A4A);
        downloadSpeedView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        // Read only for its class-initialization side effect.
        Pattern pattern = Patterns.PATTERN;
        downloadSpeedView.setCompoundDrawablePadding(FormatUtils.dpToPx(4));
        downloadSpeedView.setGravity(Gravity.CENTER);
        downloadSpeedView.setMinimumWidth(FormatUtils.dpToPx(108));
        downloadSpeedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_speed_arrow_down, 0, 0, 0);

        ViewGroup downloadContainer = new FrameLayout(context);
        speedRow.addView(downloadContainer,
                LayoutParamsFactory.weightedParams(LayoutParams.MATCH_PARENT, 0.5f, 0, 0, 16, 0));
        // Download text hugs the right edge of its half and upload text the left edge of its half,
        // so the two readouts sit toward the middle of the row.
        downloadContainer.addView(downloadSpeedView, LayoutParamsFactory.gravityParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        this.uploadSpeedView = new TextView(context);
        uploadSpeedView.setTypeface(Typefaces.create(0, "sans-serif-medium"));
        uploadSpeedView.setTextColor(0xFF4A4A4A);
        uploadSpeedView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        uploadSpeedView.setCompoundDrawablePadding(FormatUtils.dpToPx(4));
        uploadSpeedView.setGravity(Gravity.CENTER);
        uploadSpeedView.setMinimumWidth(FormatUtils.dpToPx(108));
        uploadSpeedView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_speed_arrow_up, 0, 0, 0);
        // Upload starts dimmed to 0.4, the same alpha setSpeed gives a zero rate.
        uploadSpeedView.setAlpha(0.4f);

        ViewGroup uploadContainer = new FrameLayout(context);
        speedRow.addView(uploadContainer,
                LayoutParamsFactory.weightedParams(LayoutParams.MATCH_PARENT, 0.5f, 16, 0, 0, 0));
        uploadContainer.addView(uploadSpeedView, LayoutParamsFactory.gravityParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));

        this.errorView = new TextView(context);
        errorView.setTypeface(Typefaces.create(0, "sans-serif-medium"));
        errorView.setTextColor(0xFF4A4A4A);
        errorView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        errorView.setCompoundDrawablePadding(FormatUtils.dpToPx(4));
        errorView.setGravity(Gravity.CENTER);
        errorView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_error, 0, 0, 0);
        // Starts hidden so the speed row is what shows first; setError reveals it.
        errorView.setVisibility(INVISIBLE);

        addView(errorView, LayoutParamsFactory.marginParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 8, 0, 0, 0));

        // Resolved once here and reused by every setSpeed call, which passes it exactly one
        // argument, so a template needing more arguments would make String.format throw.
        String string = context.getString(R.string.speed_format);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        speedFormat = string;
    }

    public final void setSpeed(long downloadSpeed, long uploadSpeed) {
        // The visibilities need swapping back only after setError has hidden the row; otherwise
        // this is skipped.
        if (speedRow.getVisibility() == INVISIBLE) {
            speedRow.setVisibility(VISIBLE);
            errorView.setVisibility(INVISIBLE);
        }

        TextView textView = downloadSpeedView;
        // Locale.US fixes how the template is formatted regardless of the device locale, and both
        // readouts share it.
        Locale locale = Locale.US;
        Object[] objArr = {FormatUtils.formatSpeed(downloadSpeed)};
        textView.setText(String.format(locale, speedFormat, Arrays.copyOf(objArr, 1)));

        TextView textView2 = uploadSpeedView;
        Object[] objArr2 = {FormatUtils.formatSpeed(uploadSpeed)};
        textView2.setText(String.format(locale, speedFormat, Arrays.copyOf(objArr2, 1)));

        // A zero rate dims its readout to 0.4 and any other value, negative included, shows at
        // full opacity; for example setSpeed(0, 2048) dims download and lights upload.
        downloadSpeedView.setAlpha(downloadSpeed != 0 ? 1.0f : 0.4f);
        uploadSpeedView.setAlpha(uploadSpeed != 0 ? 1.0f : 0.4f);
    }

    public final void setError(String errorStr) {
        // A null message is rejected here before any view changes.
        Intrinsics.checkNotNullParameter(errorStr, "error");
        TextView view = errorView;
        // Visibility is swapped only on the first error after speeds were shown; repeated errors
        // just replace the text.
        if (view.getVisibility() == INVISIBLE) {
            speedRow.setVisibility(INVISIBLE);
            view.setVisibility(VISIBLE);
        }
        view.setText(errorStr);
    }
}
