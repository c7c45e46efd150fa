/*
 * Shows a full-screen loading overlay: a solid dark-blue background with a spinner and a caption
 * centred in a column. Both setTitle overloads only replace the caption text.
 */
package com.ralvovio.syncbase.ui;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralvovio.syncbase.R;

import unnamed.LayoutParamsFactory;
import unnamed.Typefaces;

@SuppressLint("SetTextI18n")
public final class FullscreenProgress extends FrameLayout {

    public final AppCompatTextView titleView;

    public FullscreenProgress(Context context) {
        super(context);

        setBackgroundColor(0xFF00004C);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout, LayoutParamsFactory.withGravity(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));

        // The themed wrapper makes the spinner take its colours from LightAccentStyle instead of
        // the view's own theme.
        ProgressBar progressBar = new ProgressBar(new ContextThemeWrapper(context, R.style.LightAccentStyle));

        titleView = new AppCompatTextView(context);
        titleView.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-medium"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setTextColor(0xFFFAFAFA);
        titleView.setText("Loading...");

        layout.addView(progressBar, LayoutParamsFactory.linearWithGravity(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        // A top margin of 16 separates the caption from the spinner.
        layout.addView(titleView, LayoutParamsFactory.linearWithMargins(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 16, 0, 0));
    }

    /**
     * The int overload is used as a string resource id; the String overload sets the text as
     * given.
     */
    public final void setTitle(int stringResId) {
        titleView.setText(stringResId);
    }

    public final void setTitle(String text) {
        titleView.setText(text);
    }
}
