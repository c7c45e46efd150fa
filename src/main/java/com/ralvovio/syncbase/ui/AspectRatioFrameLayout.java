package com.ralvovio.syncbase.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that resizes its child to match a specified aspect ratio.
 */
public final class AspectRatioFrameLayout extends FrameLayout {
    public float aspectRatio;
    public int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives the natural size. If that size has to be adjusted, a second pass
        // forces the new size with EXACTLY specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (resizeMode == RESIZE_MODE_FILL) {
            return;
        }

        // aspectRatio defaults to 0, so no adjustment happens until a positive ratio is set.
        if (aspectRatio <= 0) {
            // Aspect ratio not set.
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Compute the aspect ratio of the view.
        float viewAspectRatio = (float) width / height;

        // Compute the aspect ratio delta.
        float aspectDeltaRatio = aspectRatio / viewAspectRatio - 1;
        // Differences up to 1% are left alone to avoid re-measuring.
        if (Math.abs(aspectDeltaRatio) <= 0.01f) {
            // We're within the allowed tolerance.
            return;
        }

        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / aspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * aspectRatio);
                break;
            case RESIZE_MODE_ZOOM:
                if (aspectDeltaRatio > 0) {
                    width = (int) (height * aspectRatio);
                } else {
                    height = (int) (width / aspectRatio);
                }
                break;
            case RESIZE_MODE_FIT:
            default:
                if (aspectDeltaRatio > 0) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (height * aspectRatio);
                }
                break;
        }

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float widthHeightRatio) {
        // An unchanged value does not trigger a layout pass.
        if (this.aspectRatio != widthHeightRatio) {
            this.aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    /**
     * The width or the height is reduced to match the aspect ratio.
     */
    public static final int RESIZE_MODE_FIT = 0;
    /**
     * The width is kept and the height is scaled to match the aspect ratio.
     */
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    /**
     * The height is kept and the width is scaled to match the aspect ratio.
     */
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    /**
     * The aspect ratio is ignored and the measured size is kept.
     */
    public static final int RESIZE_MODE_FILL = 3;
    /**
     * The width or the height is enlarged to match the aspect ratio.
     */
    public static final int RESIZE_MODE_ZOOM = 4;
}
