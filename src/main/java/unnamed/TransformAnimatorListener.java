/*
 * Keeps a view's transform properties consistent while a ChangeTransform animation runs. On pause
 * it stores a copy of the state's current matrix in the transition_transform tag and puts
 * translation, alpha, scale and rotation back from values. On resume it resets those properties to
 * identity, and on end it clears the transform matrix and restores values again. Whether a matrix
 * is kept in the tag at the end depends on usesParentMatrix, the transform's D field, and whether
 * onAnimationCancel ran first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;
import androidx.transition.R;

import java.util.WeakHashMap;

public final class TransformAnimatorListener extends AnimatorListenerAdapter {
    public final boolean usesParentMatrix;
    public final TransformState state;
    public final ChangeTransform transform;
    public final View view;
    public final TransformValues values;
    public final Matrix startMatrix;
    /**
     * One Matrix object is reused for the tag on both pause and end. Because the tag holds this
     * same object, each later set call changes what the tag refers to.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Set only by onAnimationCancel. Animator delivers onAnimationEnd after a cancel, so the end
     * handler sees this flag and skips updating the tags.
     */
    public boolean canceled;

    public TransformAnimatorListener(ChangeTransform changeTransform, boolean usesParent, Matrix startMatrix, View view,
                                      TransformValues values, TransformState state) {
        super();
        this.transform = changeTransform;
        this.usesParentMatrix = usesParent;
        this.startMatrix = startMatrix;
        this.view = view;
        this.values = values;
        this.state = state;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        String[] properties;
        if (!this.canceled) {
            // A copy of startMatrix is kept in the tag only when usesParentMatrix and transform.D
            // are both true. Otherwise both the transition_transform and parent_matrix tags are
            // cleared.
            if (this.usesParentMatrix && this.transform.D) {
                Matrix matrix = this.matrix;
                matrix.set(this.startMatrix);
                this.view.setTag(R.id.transition_transform, matrix);
                // Dereferences values so that a null values fails here, before any property is
                // changed.
                this.values.getClass();
                // Установка свойств трансформации из values
                properties = ChangeTransform.G;
                this.view.setTranslationX(this.values.translationX);
                this.view.setTranslationY(this.values.translationY);
                WeakHashMap weakMap = ViewCompatCache.tags;
                ViewUtils.setTransitionAlpha(this.view, this.values.alpha);
                this.view.setScaleX(this.values.scaleX);
                this.view.setScaleY(this.values.scaleY);
                this.view.setRotationX(this.values.rotationX);
                this.view.setRotationY(this.values.rotationY);
                this.view.setRotation(this.values.rotation);
            } else {
                this.view.setTag(R.id.transition_transform, null);
                this.view.setTag(R.id.parent_matrix, null);
            }
        }
        // Runs whether or not the animation was canceled. The transform matrix is cleared with
        // null and the stored property values are put back, so the view ends on its own
        // properties.
        ViewTransformHolder.impl.setTransformMatrix(this.view, null);
        this.values.getClass();
        // Установка свойств трансформации из values после анимации
        properties = ChangeTransform.G;
        this.view.setTranslationX(this.values.translationX);
        this.view.setTranslationY(this.values.translationY);
        WeakHashMap weakMap = ViewCompatCache.tags;
        ViewUtils.setTransitionAlpha(this.view, this.values.alpha);
        this.view.setScaleX(this.values.scaleX);
        this.view.setScaleY(this.values.scaleY);
        this.view.setRotationX(this.values.rotationX);
        this.view.setRotationY(this.values.rotationY);
        this.view.setRotation(this.values.rotation);
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        Matrix matrix = this.state.matrix;
        Matrix moveMatrix = this.matrix;
        // Matrix.set copies the contents, so later changes to state.matrix do not alter the tagged
        // matrix.
        moveMatrix.set(matrix);
        this.view.setTag(R.id.transition_transform, moveMatrix);
        this.values.getClass();
        // Установка свойств трансформации из values на паузе анимации
        String[] properties = ChangeTransform.G;
        this.view.setTranslationX(this.values.translationX);
        this.view.setTranslationY(this.values.translationY);
        WeakHashMap weakMap = ViewCompatCache.tags;
        ViewUtils.setTransitionAlpha(this.view, this.values.alpha);
        this.view.setScaleX(this.values.scaleX);
        this.view.setScaleY(this.values.scaleY);
        this.view.setRotationX(this.values.rotationX);
        this.view.setRotationY(this.values.rotationY);
        this.view.setRotation(this.values.rotation);
    }

    /**
     * When the animation resumes, translation, alpha, scale and rotation go back to their identity
     * values (0, 1, 1, 0). Pause and end restore them from values.
     */
    @Override
    public final void onAnimationResume(Animator animation) {
        // Установка свойств трансформации на начальных значениях
        String[] properties = ChangeTransform.G;
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        WeakHashMap weakMap = ViewCompatCache.tags;
        ViewUtils.setTransitionAlpha(view, 1.0F);
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
        view.setRotationX(0.0F);
        view.setRotationY(0.0F);
        view.setRotation(0.0F);
    }
}
