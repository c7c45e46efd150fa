/*
 * Maps elapsed time x to a position under constant deceleration from initialVelocity plus
 * startOffset, and stores the current velocity in layout.A, which getProgress returns. The class
 * never sets deceleration itself, so the caller must set it before the first call.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class DecelerateInterpolator2 extends ProgressInterpolator {
  public float initialVelocity;
  public float startOffset;
  public float deceleration;
  public final MotionLayout layout;

  public DecelerateInterpolator2(MotionLayout layout) {
    this.layout = layout;
    initialVelocity = 0.0F;
    startOffset = 0.0F;
  }

  @Override
  public final float getInterpolation(float x) {
    float progress;
    if (initialVelocity > 0) {
      // The motion stops at time v/d. Past that point x is clamped, so the position holds and the
      // stored velocity is 0. For example, v=2 and d=4 stop at 0.5, where the position is
      // 2·0.5−4·0.25/2 = 0.5 plus startOffset.
      progress = initialVelocity / deceleration;
      if (x < progress) progress = x;
      layout.A = (initialVelocity - deceleration * progress);
      return initialVelocity * progress - deceleration * progress * progress / 2
          + startOffset;
    } else {
      progress = -initialVelocity / deceleration;
      if (x < progress) progress = x;
      layout.A = deceleration * progress + initialVelocity;

      return deceleration * progress * progress / 2 + initialVelocity * progress + startOffset;
    }
  }

  @Override
  public final float getProgress() {
    return layout.A;
  }
}
