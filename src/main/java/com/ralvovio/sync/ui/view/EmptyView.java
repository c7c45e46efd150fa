/*
 * A placeholder for empty lists: a centered vertical column with an icon, title, description and
 * an action button that starts hidden. setState does something only when the new state is not
 * equal to the current one. It then stores the state and fades the column out, attaching a
 * listener that carries the fade-out-end runnable. setTitle and setIcon write into the current
 * state object as well as the views; the other setters touch only views. Static getters expose the
 * delegate, container, state and hide runnable to code outside the class.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.AppCompatButton;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.TypefaceUtils;
import unnamed.LayoutUtils;
import unnamed.ActionButtonClickListener;
import unnamed.HideRunnable;
import unnamed.FadeOutEndRunnable;
import unnamed.FadeOutListener;
import unnamed.EmptyViewDelegate;
import unnamed.EmptyViewState;
import unnamed.AppUtils;

public class EmptyView extends FrameLayout {

    private LinearLayout container;
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    private AppCompatButton actionButton;

    private EmptyViewDelegate delegate;
    /**
     * The initial state holds zeros and false flags; setState with an equal value leaves the view
     * untouched.
     */
    private EmptyViewState state = new EmptyViewState(0, 0, false, false, false);

    /**
     * Both runnables are created once per view and hold this view.
     */
    private final Runnable hideAction = new HideRunnable(this);
    private final Runnable fadeOutEnd = new FadeOutEndRunnable(this);

    public static EmptyViewDelegate getDelegate(EmptyView view) {
        return view.delegate;
    }

    public static LinearLayout getContainer(EmptyView view) {
        return view.container;
    }

    public static EmptyViewState getState(EmptyView view) {
        return view.state;
    }

    public static Runnable getHideAction(EmptyView view) {
        return view.hideAction;
    }

    public EmptyView(final Context context) {
        super(context);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The bottom margin of 40 lifts the column slightly above the exact center.
        addView(container, LayoutUtils.createFrameWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER, 0, 0, 0, 40));

        iconView = new ImageView(context);
        iconView.setImageResource(2131230916);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        container.addView(iconView, LayoutUtils.createLinearWithMargins(68, 68, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 16));

        titleView = new TextView(context);
        titleView.setTypeface(TypefaceUtils.get("sans-serif-medium"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setTextColor(0xFF909090);
        titleView.setText(2131755987);
        container.addView(titleView, LayoutUtils.createLinearWithMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 8));

        descriptionView = new TextView(context);
        descriptionView.setTypeface(TypefaceUtils.get("sans-serif-regular"));
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        descriptionView.setTextColor(0xFFB0B0B0);
        descriptionView.setText(2131755149);
        descriptionView.setTransformationMethod(null);
        container.addView(descriptionView, LayoutUtils.createLinear(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        actionButton = new AppCompatButton(context);
        actionButton.setText(2131755770);
        ViewCompat.setBackgroundTintList(actionButton, ColorStateList.valueOf(0xFF0097EE));
        actionButton.setTextColor(0xffffffff);
        actionButton.setPadding(AppUtils.dpToPx(8), 0, AppUtils.dpToPx(8), 0);
        // GONE means the button takes no space until setButtonVisible(true).
        actionButton.setVisibility(GONE);
        actionButton.setMinWidth(AppUtils.dpToPx(192));
        actionButton.setOnClickListener(new ActionButtonClickListener(this));
        container.addView(actionButton, LayoutUtils.createLinearWithMargins(LayoutParams.WRAP_CONTENT, 56,
                Gravity.CENTER_HORIZONTAL, 0, 24, 0, 16));
    }

    public void setState(EmptyViewState value) {
        if (!value.equals(state)) {
            state = value;

            final Runnable action = fadeOutEnd;

            // Clearing the listener before cancel keeps the previous FadeOutListener from reacting
            // to the cancelled animation.
            container.animate().setListener(null).cancel();
            // The fade starts from this view's alpha, and the duration scales with it: alpha 1
            // gives 250 ms, while alpha 0.4 gives 100 ms.
            container.setAlpha(getAlpha());
            container.animate().alpha(0).setDuration((long) (250.0f * container.getAlpha()))
                    .setListener(new FadeOutListener(this, action)).start();
        }
    }

    public void setTitle(@StringRes int value) {
        // Writing into state keeps the stored title id in step with the text shown.
        state.titleResId = value;
        titleView.setText(state.titleResId);
    }

    public void setDescription(SpannableStringBuilder value) {
        descriptionView.setText(value);
    }

    public void setDescription(@StringRes int value) {
        descriptionView.setText(value);
    }

    public void setDescriptionVisibility(boolean visible) {
        // INVISIBLE keeps the description's space, so the column does not shift; the button
        // instead uses GONE.
        descriptionView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setIcon(@DrawableRes int value) {
        state.iconResId = value;
        iconView.setImageResource(state.iconResId);
    }

    public void setButtonVisible(boolean visible) {
        actionButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setButtonText(@StringRes int value) {
        actionButton.setText(value);
    }

    public void setDelegate(EmptyViewDelegate value) {
        delegate = value;
    }
}
