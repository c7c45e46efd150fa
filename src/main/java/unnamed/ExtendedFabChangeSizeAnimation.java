/*
 * Animates an extended floating action button between its collapsed and extended sizes, with the
 * direction fixed at construction. isNoOp skips the run when the button is already in the target
 * state or lacks an icon or text. createAnimator takes the button's current width, height and
 * start/end padding as start values and the size spec's values as end values, and fades the label
 * one way or the other. setCurrentAnimator cancels any animator still held by the shared host,
 * sets the target state and marks the button as transforming. applyEndLayout writes the target
 * size and padding, and resetLayout clears the host's animator and the transforming flag and
 * reapplies the target size.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabChangeSizeAnimation extends FabAnimationStrategy {
    public final ExtendedFloatingActionButton button;
    public final FabSizeSpec sizeProvider;
    /**
     * True animates toward extended and false toward collapsed; it picks the motion spec, the
     * label fade direction and whether applyEndLayout saves the button's size.
     */
    public final boolean extending;

    public ExtendedFabChangeSizeAnimation(ExtendedFloatingActionButton button2, AnimatorHost host, FabSizeSpec sizeProvider2, boolean extending2) {
        super(button2, host);
        this.button = button2;
        this.sizeProvider = sizeProvider2;
        this.extending = extending2;
    }

    @Override
    public final int getMotionSpecResId() {
        return this.extending ? R.animator.mtrl_extended_fab_change_size_expand_motion_spec : R.animator.mtrl_extended_fab_change_size_collapse_motion_spec;
    }

    @Override
    public final boolean isNoOp() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        boolean z = extendedFloatingActionButton.isExtended;
        // Nothing is animated when isExtended already equals the target, or when the icon is null
        // or the text is empty, e.g. collapsing a button that is already collapsed.
        return this.extending == z || extendedFloatingActionButton.icon == null || TextUtils.isEmpty(extendedFloatingActionButton.getText());
    }

    @Override
    public final AnimatorSet createAnimator() {
        // A builder set explicitly wins; otherwise the default one is loaded once from the motion
        // spec resource and cached in defaultBuilder, so later runs reuse and rewrite that same
        // builder.
        AnimatorBuilder animatorBuilder = this.builder;
        if (animatorBuilder == null) {
            if (defaultBuilder == null) {
                defaultBuilder = AnimatorBuilder.createFromResource(this.context, getMotionSpecResId());
            }
            animatorBuilder = defaultBuilder;
        }
        // Each property is rewritten only if the motion spec defines it, and only its first holder
        // gets new start and end values.
        if (animatorBuilder.hasPropertyValues("width")) {
            PropertyValuesHolder[] propertyValuesHolders = animatorBuilder.getPropertyValuesHolders("width");
            ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
            // The start value is the current measured width, so a run that begins mid-change
            // continues from the button's present size.
            propertyValuesHolders[0].setFloatValues(extendedFloatingActionButton.getWidth(), this.sizeProvider.getWidth());
            animatorBuilder.setPropertyValuesHolders("width", propertyValuesHolders);
        }
        if (animatorBuilder.hasPropertyValues("height")) {
            PropertyValuesHolder[] propertyValuesHolders2 = animatorBuilder.getPropertyValuesHolders("height");
            ExtendedFloatingActionButton extendedFloatingActionButton2 = this.button;
            propertyValuesHolders2[0].setFloatValues(extendedFloatingActionButton2.getHeight(), this.sizeProvider.getHeight());
            animatorBuilder.setPropertyValuesHolders("height", propertyValuesHolders2);
        }
        if (animatorBuilder.hasPropertyValues("paddingStart")) {
            PropertyValuesHolder[] propertyValuesHolders3 = animatorBuilder.getPropertyValuesHolders("paddingStart");
            ExtendedFloatingActionButton extendedFloatingActionButton3 = this.button;
            // Start and end padding come through ViewCompatHelper, so they follow layout direction
            // rather than left and right.
            propertyValuesHolders3[0].setFloatValues(ViewCompatHelper.getPaddingStart(extendedFloatingActionButton3), this.sizeProvider.getStartPadding());
            animatorBuilder.setPropertyValuesHolders("paddingStart", propertyValuesHolders3);
        }
        if (animatorBuilder.hasPropertyValues("paddingEnd")) {
            PropertyValuesHolder[] propertyValuesHolders4 = animatorBuilder.getPropertyValuesHolders("paddingEnd");
            ExtendedFloatingActionButton extendedFloatingActionButton4 = this.button;
            propertyValuesHolders4[0].setFloatValues(ViewCompatHelper.getPaddingEnd(extendedFloatingActionButton4), this.sizeProvider.getEndPadding());
            animatorBuilder.setPropertyValuesHolders("paddingEnd", propertyValuesHolders4);
        }
        if (animatorBuilder.hasPropertyValues("labelOpacity")) {
            PropertyValuesHolder[] propertyValuesHolders5 = animatorBuilder.getPropertyValuesHolders("labelOpacity");
            boolean z = this.extending;
            float f = 0.0f;
            // Opacity goes 0 to 1 when extending and 1 to 0 when collapsing.
            float f2 = z ? 0.0f : 1.0f;
            if (z) {
                f = 1.0f;
            }
            propertyValuesHolders5[0].setFloatValues(f2, f);
            animatorBuilder.setPropertyValuesHolders("labelOpacity", propertyValuesHolders5);
        }
        return buildAnimatorSet(animatorBuilder);
    }

    @Override
    public final void resetLayout() {
        // Clearing the host's reference leaves nothing for the next setCurrentAnimator to cancel.
        this.host.currentAnimator = null;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        extendedFloatingActionButton.isTransforming = false;
        extendedFloatingActionButton.setHorizontallyScrolling(false);
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        // Without layout params, such as before the button is attached, the size is left alone.
        if (layoutParams != null) {
            layoutParams.width = this.sizeProvider.getLayoutSize().width;
            layoutParams.height = this.sizeProvider.getLayoutSize().height;
        }
    }

    @Override
    public final void setCurrentAnimator(Animator animator) {
        AnimatorHost animatorHost = this.host;
        Animator animator2 = animatorHost.currentAnimator;
        // Animators from earlier changes share this host, so the one still held is cancelled
        // before the new one is stored.
        if (animator2 != null) {
            animator2.cancel();
        }
        animatorHost.currentAnimator = animator;
        boolean z = this.extending;
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        // isExtended takes the target value at the start, so while this run is active isNoOp
        // returns true for another change in the same direction.
        extendedFloatingActionButton.isExtended = z;
        extendedFloatingActionButton.isTransforming = true;
        // Horizontal scrolling keeps the label on one line instead of wrapping it to the changing
        // width.
        extendedFloatingActionButton.setHorizontallyScrolling(true);
    }

    @Override
    public final void applyEndLayout() {
        ExtendedFloatingActionButton extendedFloatingActionButton = this.button;
        extendedFloatingActionButton.isExtended = this.extending;
        ViewGroup.LayoutParams layoutParams = extendedFloatingActionButton.getLayoutParams();
        if (layoutParams != null) {
            // Only when collapsing is the size held before the change saved into originalWidth and
            // originalHeight, and this happens before it is overwritten.
            if (!this.extending) {
                extendedFloatingActionButton.originalWidth = layoutParams.width;
                int i = layoutParams.height;
                extendedFloatingActionButton.originalHeight = i;
            }
            layoutParams.width = this.sizeProvider.getLayoutSize().width;
            layoutParams.height = this.sizeProvider.getLayoutSize().height;
            int startPadding = this.sizeProvider.getStartPadding();
            ExtendedFloatingActionButton extendedFloatingActionButton2 = this.button;
            // Only start and end padding change; top and bottom keep the button's current values.
            ViewCompatHelper.setPaddingRelative(extendedFloatingActionButton2, startPadding, extendedFloatingActionButton2.getPaddingTop(), this.sizeProvider.getEndPadding(), this.button.getPaddingBottom());
            // A layout pass is requested so the new params and padding take effect.
            this.button.requestLayout();
        }
    }
}
