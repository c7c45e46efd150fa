/*
 * Shows an empty-list placeholder: a centred column with an icon, a title, a description and an
 * action button that starts hidden. The icon and title setters also write into the current
 * EmptyState, while description and button setters change only the views. setState replaces the
 * state only when it differs, then fades the column out. The FadeOutListener carries on with the
 * fadeOutListener action once that fade finishes.
 */
package com.ralvovio.syncbase.ui;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import unnamed.ClickListener;
import unnamed.EmptyListener;
import unnamed.EmptyState;
import unnamed.EmptyViewAction;
import unnamed.FadeOutListener;
import unnamed.FormatUtils;
import unnamed.LayoutParamsFactory;
import unnamed.Typefaces;

/**
 * Base view used to display information when the list is empty
 */
public class EmptyView extends FrameLayout {

    /**
     * setState compares with equals, so passing a state equal to this one does nothing.
     */
    public EmptyState state = new EmptyState(0, "", false, false, false);

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final AppCompatButton actionButton;
    public final LinearLayout contentLayout;

    public EmptyListener delegate;
    /**
     * Selector 0 binds the button action and selector 1 binds the step that runs after the fade.
     * The button itself is wired through ClickListener with selector 6.
     */
    public final EmptyViewAction buttonClickListener = new EmptyViewAction(this, 0);
    public final EmptyViewAction fadeOutListener = new EmptyViewAction(this, 1);

    public EmptyView(Context context) {
        super(context);

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, LayoutParamsFactory.withGravityMargins(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 40));

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        contentLayout.addView(iconView, LayoutParamsFactory.linearWithMargins(68, 68, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 16));

        titleView = new TextView(context);
        titleView.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-medium"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setTextColor(0xFF909090);
        titleView.setText("you_dont_have_folders_yet");
        contentLayout.addView(titleView, LayoutParamsFactory.linearWithMargins(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 8));

        descriptionView = new TextView(context);
        descriptionView.setTypeface(Typefaces.create(Typeface.NORMAL, "sans-serif-regular"));
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        descriptionView.setTextColor(0xFFB0B0B0);
        descriptionView.setText("but_you_can_fix_it");
        // With no transformation method, the description text is shown exactly as set.
        descriptionView.setTransformationMethod(null);
        contentLayout.addView(descriptionView, LayoutParamsFactory.linearWithGravity(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        actionButton = new AppCompatButton(context);
        actionButton.setText("send_file");
        ViewCompat.setBackgroundTintList(actionButton, ColorStateList.valueOf(0xFF0097EE));
        actionButton.setTextColor(0xFFFFFFFF);
        actionButton.setPadding(FormatUtils.dp(8), 0, FormatUtils.dp(8), 0);
        actionButton.setVisibility(GONE);
        actionButton.setMinWidth(FormatUtils.dp(192));
        actionButton.setOnClickListener(new ClickListener(this, 6));
        contentLayout.addView(actionButton, LayoutParamsFactory.linearWithMargins(WRAP_CONTENT, 56, Gravity.CENTER_HORIZONTAL, 0, 24, 0, 16));
    }

    public void setButtonText(int resId) {
        actionButton.setText(resId);
    }

    public void setButtonVisible(boolean visible) {
        actionButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDelegate(EmptyListener delegate) {
        this.delegate = delegate;
    }

    public void setDescription(CharSequence charSequence) {
        descriptionView.setText(charSequence);
    }

    public void setDescriptionVisible(boolean visible) {
        // INVISIBLE keeps the view's space in the column. The button uses GONE, so hiding it makes
        // the column shorter.
        descriptionView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setIcon(int resId) {
        state.icon = resId;
        iconView.setImageResource(resId);
    }

    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setState(EmptyState state) {
        if (!state.equals(this.state)) {
            this.state = state;

            // Fade the content out; the listener continues once the animation ends
            View view = contentLayout;
            // The old listener is removed before cancelling so the interrupted fade does not call
            // it back.
            view.animate().setListener(null).cancel();
            // The column starts from this view's own alpha, and the duration scales with it: alpha
            // 1 gives 250 ms and 0.5 gives 125 ms.
            view.setAlpha(getAlpha());
            view.animate().alpha(0).setDuration((long) (250.0f * view.getAlpha())).setListener(new FadeOutListener(this, fadeOutListener, 1, false)).start();
        }
    }

    public void setTitle(int resId) {
        // The string is resolved here so that the state holds the title text, not the resource id.
        state.title = getContext().getString(resId);
        titleView.setText(state.title);
    }

    /**
     * Unlike the title, the description is not written into the state.
     */
    public void setDescription(int resId) {
        descriptionView.setText(resId);
    }

    public void setTitle(String str) {
        state.title = str;
        titleView.setText(str);
    }
}
