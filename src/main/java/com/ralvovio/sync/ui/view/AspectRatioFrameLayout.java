/*
 * A FrameLayout that forces its measured size toward a target width-to-height ratio. onMeasure
 * measures normally first. Unless mode 3 is set or the ratio is not positive, it compares the
 * target ratio with the measured one, and if they differ by more than 1% it picks new sizes by
 * resize mode and measures again. Both setters request layout only when the value actually
 * changes.
 */
package com.ralvovio.sync.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AspectRatioFrameLayout extends FrameLayout {

    private float aspectRatio;
    private int resizeMode = 0;

    public AspectRatioFrameLayout(final Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAspectRatio(final float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public final void setResizeMode(final int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    protected final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // mode 3 keeps the measured size as is
        if (resizeMode == 3 || aspectRatio <= 0) {
            return;
        }

        int newWidth;
        int newHeight;

        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        final float viewRatio = (float) width / (float) height;
        // Example: target 16/9 ≈ 1.778 on a measured 1000x1000 view gives viewRatio 1 and
        // deformation 0.778; a positive value means the view is too tall for the target.
        final float aspectDeformation = aspectRatio / viewRatio - 1;

        // A mismatch within 1% is accepted, which avoids a second measure pass for rounding-level
        // differences.
        if (Math.abs(aspectDeformation) <= 0.01f) {
            return;
        }

        switch (resizeMode) {
            // keep the height, derive the width
            case 2:
                newWidth = (int) (height * aspectRatio);
                newHeight = height;
                break;

            // keep the width, derive the height
            case 1:
                newWidth = width;
                newHeight = (int) (width / aspectRatio);
                break;

            // cover the view, the other side may overflow
            case 4:
                // For 1000x1000 at 1.778 the deformation is positive, so the height is kept and
                // the width grows to 1777.
                newWidth = aspectDeformation > 0 ? (int) (height * aspectRatio) : width;
                newHeight = aspectDeformation > 0 ? height : (int) (width / aspectRatio);
                break;

            default:
                // Fit inside: for 1000x1000 at 1.778 the width is kept and the height shrinks to
                // 562; a negative deformation keeps the height and shrinks the width instead.
                newWidth = aspectDeformation > 0 ? width : (int) (height * aspectRatio);
                newHeight = aspectDeformation > 0 ? (int) (width / aspectRatio) : height;
                break;
        }

        // Measuring again with EXACTLY specs lays the children out at the corrected size rather
        // than the first-pass size.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
        );
    }
}
