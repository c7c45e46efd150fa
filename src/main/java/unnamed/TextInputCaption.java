/*
 * Manages the caption row under a TextInputLayout: an error view (state 1), a helper view (state
 * 2) or neither (state 0), plus other indicator views. addIndicatorView builds the row lazily,
 * with a weighted FrameLayout that stacks types 0 and 1 and places other types after it.
 * refreshCaption and setCaptionState move from captionState to pendingCaptionState, either through
 * an AnimatorSet that fades and slides the views or by swapping visibility at once, and then call
 * back into the layout. Durations and interpolators are resolved from theme attributes once, in
 * the constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TextInputCaption {
    public Animator captionAnimator;
    public LinearLayout captionLayout;
    /**
     * Caption now shown: 0 none, 1 error, 2 helper, matching getCaptionView.
     */
    public int captionState;
    public final float captionTranslationY;
    /**
     * Number of added indicator views; the row is set GONE when removals bring it to 0.
     */
    public int captionViewCount;
    public final Context context;
    public FrameLayout captionFrame;
    public final int fadeDuration;
    public final TimeInterpolator fadeInInterpolator;
    public final TimeInterpolator linearInterpolator;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public ColorStateList errorColor;
    public int errorTextAppearance;
    public CharSequence errorText;
    public AppCompatTextView helperView;
    public CharSequence helperText;
    public int helperTextAppearance;
    public boolean helperTextEnabled;
    public ColorStateList helperTextColor;
    public CharSequence counterText;
    public int counterTextAppearance;
    /**
     * Target state that refreshCaption passes to setCaptionState.
     */
    public int pendingCaptionState;
    public final int showDuration;
    public final TimeInterpolator decelerateInterpolator;
    public final TextInputLayout textInputLayout;
    public Typeface typeface;
    public final int hideDuration;

    public TextInputCaption(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        this.captionTranslationY = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        Context context = this.context;
        // showDuration times the slide-in, hideDuration the fade-in of the incoming caption, and
        // fadeDuration both the fade-out and the start delay; see addAlphaAnimators.
        this.showDuration = CommonUtils.resolveDuration(context, R.attr.motionDurationShort4, 217);
        this.hideDuration = CommonUtils.resolveDuration(this.context, R.attr.motionDurationMedium4, 167);
        this.fadeDuration = CommonUtils.resolveDuration(this.context, R.attr.motionDurationShort4, 167);
        Context context2 = this.context;
        TimeInterpolator defaultInterpolator = AnimationUtils.EMPHASIZED_DECELERATE;
        this.fadeInInterpolator = CommonUtils.resolveInterpolator(context2, R.attr.motionEasingEmphasizedDecelerateInterpolator, defaultInterpolator);
        Context context3 = this.context;
        LinearInterpolator linearInterpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        this.decelerateInterpolator = CommonUtils.resolveInterpolator(context3, R.attr.motionEasingEmphasizedDecelerateInterpolator, linearInterpolator);
        this.linearInterpolator = CommonUtils.resolveInterpolator(this.context, R.attr.motionEasingLinearInterpolator, linearInterpolator);
    }

    public final void addIndicatorView(TextView view, int i) {
        // The row and frame are created on the first call only; removeIndicatorView never clears
        // them afterwards.
        if (this.captionLayout == null && this.captionFrame == null) {
            Context context = this.context;
            LinearLayout linearLayout = new LinearLayout(context);
            this.captionLayout = linearLayout;
            linearLayout.setOrientation(0);
            LinearLayout linearLayout2 = this.captionLayout;
            TextInputLayout textInputLayout = this.textInputLayout;
            // Full width with height wrapping its content (-1 and -2).
            textInputLayout.addView(linearLayout2, -1, -2);
            this.captionFrame = new FrameLayout(context);
            // Width 0 with weight 1 lets the frame take all the space the other row views leave.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
            this.captionLayout.addView(this.captionFrame, layoutParams);
            // Padding is aligned now only if textInputLayout.i is already set;
            // adjustCaptionPadding returns early otherwise.
            if (textInputLayout.i != null) {
                adjustCaptionPadding();
            }
        }
        // Types 0 and 1 share the frame, so they occupy the same slot; the frame is made VISIBLE
        // (0) each time one is added.
        if (i == 0 || i == 1) {
            this.captionFrame.setVisibility(0);
            this.captionFrame.addView(view);
        } else {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            this.captionLayout.addView(view, layoutParams2);
        }
        this.captionLayout.setVisibility(0);
        this.captionViewCount++;
    }

    public final void adjustCaptionPadding() {
        EditText editText;
        // Needs both the row and the EditText from textInputLayout.i; otherwise the padding is
        // left unchanged.
        if (this.captionLayout == null || (editText = this.textInputLayout.i) == null) {
            return;
        }
        Context context = this.context;
        boolean largeFont = CommonUtils.isLargeFontScale(context);
        LinearLayout linearLayout = this.captionLayout;
        WeakHashMap weakHashMap = ViewCompatCache.cache;
        int paddingStart = ViewCompatHelper.getPaddingStart(editText);
        // Start and end padding follow the EditText's own, replaced by a fixed dimension when the
        // font scale is large; the top uses the default or large-font dimension, and the bottom is
        // 0.
        if (largeFont) {
            paddingStart = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        }
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
        if (largeFont) {
            dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
        }
        int paddingEnd = ViewCompatHelper.getPaddingEnd(editText);
        if (largeFont) {
            paddingEnd = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
        }
        ViewCompatHelper.setPaddingRelative(linearLayout, paddingStart, dimensionPixelSize, paddingEnd, 0);
    }

    public final void cancelCaptionAnimator() {
        Animator animator = this.captionAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Adds fade animators, plus a slide when appearing, for one caption view. i is that view's
     * state code, i2 the state being left and i3 the state entered; a view that is in neither
     * state, disabled or null gets nothing.
     */
    public final void addAlphaAnimators(ArrayList arrayList, boolean enabled, TextView view, int i, int i2, int i3) {
        if (view == null || !enabled) {
            return;
        }
        if (i == i3 || i == i2) {
            // An appearing view fades to 1 over hideDuration with the decelerate interpolator; a
            // leaving one fades to 0 over fadeDuration, linearly and with no delay.
            boolean showing = i3 == i;
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, showing ? 1.0f : 0.0f);
            alphaAnimator.setDuration(showing ? this.hideDuration : this.fadeDuration);
            alphaAnimator.setInterpolator(showing ? this.decelerateInterpolator : this.linearInterpolator);
            // When another caption is being replaced (i2 != 0), the incoming view waits
            // fadeDuration so the outgoing one finishes fading first, and it also slides from
            // -captionTranslationY to 0. From error to helper (1 to 2), the helper waits and
            // slides while the error fades at once; from 0, a caption appears without delay or
            // slide.
            if (i == i3 && i2 != 0) {
                alphaAnimator.setStartDelay(this.fadeDuration);
            }
            arrayList.add(alphaAnimator);
            if (i3 == i && i2 != 0) {
                ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -this.captionTranslationY, 0.0f);
                translationAnimator.setDuration(this.showDuration);
                translationAnimator.setInterpolator(this.fadeInInterpolator);
                translationAnimator.setStartDelay(this.fadeDuration);
                arrayList.add(translationAnimator);
            }
        }
    }

    public final TextView getCaptionView(int i) {
        // 1 gives the error view and 2 the helper view; anything else, including 0, gives null.
        if (i == 1) {
            return this.errorView;
        }
        if (i != 2) {
            return null;
        }
        return this.helperView;
    }

    public final void refreshCaption() {
        // Drops the error text and cancels any running animation before the next state is chosen.
        this.errorText = null;
        cancelCaptionAnimator();
        // Leaving the error state falls back to the helper only if it is enabled and has text,
        // otherwise to 0; in other states pendingCaptionState is left as it was.
        if (this.captionState == 1) {
            this.pendingCaptionState = (!this.helperTextEnabled || TextUtils.isEmpty(this.helperText)) ? 0 : 2;
        }
        int i = this.captionState;
        int i2 = this.pendingCaptionState;
        AppCompatTextView appCompatTextView = this.errorView;
        // Whether to animate is judged against the error view and empty text.
        setCaptionState(i, shouldAnimateCaption(appCompatTextView, ""), i2);
    }

    public final void removeIndicatorView(TextView view, int viewType) {
        ViewGroup viewGroup = this.captionLayout;
        if (viewGroup == null) {
            return;
        }
        // Types 0 and 1 are removed from the frame and others from the row; the row is used if the
        // frame is missing.
        ViewGroup viewGroup2 = (viewType == 0 || viewType == 1) ? this.captionFrame : this.captionLayout;
        if (viewGroup2 != null) {
            viewGroup2.removeView(view);
        } else {
            viewGroup.removeView(view);
        }
        int i = this.captionViewCount - 1;
        this.captionViewCount = i;
        LinearLayout linearLayout = this.captionLayout;
        // The row becomes GONE (8) once no views remain.
        if (i == 0) {
            linearLayout.setVisibility(8);
        }
    }

    public final boolean shouldAnimateCaption(TextView view, CharSequence text) {
        WeakHashMap weakHashMap = ViewCompatCache.cache;
        TextInputLayout textInputLayout = this.textInputLayout;
        // Animates only when the layout is laid out and enabled and something would change: a
        // state switch, a missing view or different text.
        return ViewCompat2.isLaidOut(textInputLayout) && textInputLayout.isEnabled() && (this.pendingCaptionState != this.captionState || view == null || !TextUtils.equals(view.getText(), text));
    }

    /**
     * Moves from state i to state i2; equal states return at once, skipping the layout calls at
     * the end.
     */
    public final void setCaptionState(int i, boolean animate, final int i2) {
        int i3 = i2;
        if (i == i3) {
            return;
        }
        if (animate) {
            // Builds animators for both the helper and the error view; captionState is not
            // assigned here, and the listener receives both states and views.
            AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList arrayList = new ArrayList();
            addAlphaAnimators(arrayList, this.helperTextEnabled, this.helperView, 2, i, i2);
            addAlphaAnimators(arrayList, this.errorEnabled, this.errorView, 1, i, i2);
            AccessRequestUpdater.playTogether(animatorSet, arrayList);
            final TextView captionView = getCaptionView(i);
            final TextView captionView2 = getCaptionView(i2);
            animatorSet.addListener(new CaptionAnimatorListener(this, i2, captionView, i, captionView2));
            animatorSet.start();
        } else if (i != i3) {
            // Without animation, the new caption is shown at full alpha, the old one is made
            // INVISIBLE (4), and an outgoing error view loses its text.
            if (i3 != 0) {
                final TextView captionView3 = getCaptionView(i3);
                if (captionView3 != null) {
                    captionView3.setVisibility(0);
                    captionView3.setAlpha(1.0f);
                }
            }
            if (i != 0) {
                final TextView captionView4 = getCaptionView(i);
                if (captionView4 != null) {
                    captionView4.setVisibility(4);
                    if (i == 1) {
                        captionView4.setText((CharSequence) null);
                    }
                }
            }
            this.captionState = i3;
        }
        // Runs in both branches, right after the animation starts or the views are swapped.
        TextInputLayout textInputLayout = this.textInputLayout;
        textInputLayout.t();
        textInputLayout.w(animate, false);
        textInputLayout.z();
    }
}
