/*
 * Draws a horizontal progress bar: a filled segment from the left edge to animatedProgress percent
 * of the width, and a lighter track for the rest. setProgress records a target and an anchor
 * (currentProgress). Each draw moves animatedProgress toward the target at a speed proportional to
 * target minus anchor, and requests another frame until it gets there. All instances share one
 * static Paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class AnimatedProgressDrawable extends BaseDrawable {
    /**
     * Created by the first constructor to run, and given a new color twice in each draw.
     */
    public static Paint paint;

    public int targetProgress = 0;
    public int currentProgress = 0;
    /**
     * -1 means nothing has been shown yet; with this value the filled segment ends one percent of
     * the width left of the bounds.
     */
    public float animatedProgress = -1;
    public long lastDrawTime;
    public long frameDelta;

    public AnimatedProgressDrawable() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    public void setProgress(int progress, boolean animated) {
        // A lower value jumps back at once; progress is never animated downward.
        if (progress < currentProgress) {
            currentProgress = progress;
            animatedProgress = progress;
        }
        else if (progress > 100){
            // Past 100, the anchor moves up to the drawn position only when the new step beyond
            // the old target is larger than the old span.
            if(progress - targetProgress > targetProgress - currentProgress) {
                currentProgress = (int) animatedProgress;
            }
        }
        else {
            currentProgress = (int) animatedProgress;
        }
        targetProgress = progress;
        if (!animated) {
            animatedProgress = progress;
            currentProgress = progress;
        }
        invalidateSelf();
    }

    /** True while a bar is shown that has not reached 100 yet; a reset bar (-1) is not. */
    public boolean isInProgress() {
        return animatedProgress >= 0 && targetProgress < 100;
    }

    public void draw(Canvas canvas) {
        long newTime = System.currentTimeMillis();
        frameDelta = newTime - lastDrawTime;
        // lastDrawTime starts at 0, so the first frame's delta would be huge; the 50 ms cap limits
        // any one step to 50*0.00089*span.
        if (frameDelta > 50) {
            frameDelta = 50;
        }
        lastDrawTime = newTime;
        if (animatedProgress < targetProgress) {
            // With anchor 0, target 100 and a 16 ms frame, this adds 16*0.00089*100 ≈ 1.42, so a
            // full run from 0 to 100 needs about 1124 ms of frame time.
            animatedProgress += frameDelta * 0.00089 * (targetProgress - currentProgress);
            invalidateSelf();
        } else if(targetProgress == 100) {
            animatedProgress = 100;
            targetProgress = 100;
            currentProgress = 100;
        }
        Rect bounds = getBounds();
        paint.setColor(0xff4b8eea);
        canvas.save();
        float progressX = bounds.left + (bounds.right - bounds.left) * animatedProgress / 100;
        canvas.drawRect(bounds.left, bounds.top, progressX, bounds.bottom, paint);
        paint.setColor(0xffcfdffa);
        canvas.drawRect(progressX, bounds.top, bounds.right, bounds.bottom, paint);
        canvas.restore();
    }
}
