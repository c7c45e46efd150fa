/*
 * Animator evaluator that moves each edge of a Rect linearly from start to end by fraction f. The
 * Rect constructor sets mode 0, which overwrites and returns that same rect on every call; the
 * no-arg constructor sets mode 1, which reuses rect if one was assigned and otherwise allocates a
 * new Rect each time.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
   public final int mode;
   public Rect rect;

   public RectEvaluator() {
      this.mode = 1;
   }

   public RectEvaluator(Rect rect) {
      this.mode = 0;
      this.rect = rect;
   }

   @Override
   public final Object evaluate(float f, Object obj, Object obj2) {
      switch (this.mode) {
         case 0: {
            Rect start = (Rect) obj;
            Rect end = (Rect) obj2;
            int left = start.left;
            // The delta is truncated toward zero: left 10 to 20 at f 0.25 gives (int) 2.5 = 2, so
            // 12; 20 to 10 gives (int) -2.5 = -2, so 18.
            int leftDelta = (int) (f * ((float) (end.left - left)));
            int top = start.top;
            int topDelta = (int) (f * ((float) (end.top - top)));
            int right = start.right;
            int rightDelta = (int) (f * ((float) (end.right - right)));
            int bottom = start.bottom;
            int bottomDelta = (int) (f * ((float) (end.bottom - bottom)));
            // Callers get the shared rect back, so a value kept past the next call changes under
            // them.
            Rect result = this.rect;
            result.set(left + leftDelta, top + topDelta, right + rightDelta, bottom + bottomDelta);
            return result;
         }
         default: {
            Rect start = (Rect) obj;
            Rect end = (Rect) obj2;
            int left = start.left;
            int leftDelta = (int) (f * ((float) (end.left - left)));
            int top = start.top;
            int topDelta = (int) (f * ((float) (end.top - top)));
            int right = start.right;
            int rightDelta = (int) (f * ((float) (end.right - right)));
            int bottom = start.bottom;
            int bottomDelta = (int) (f * ((float) (end.bottom - bottom)));
            Rect result = this.rect;
            if (result == null) {
               result = new Rect(left + leftDelta, top + topDelta, right + rightDelta, bottom + bottomDelta);
            } else {
               result.set(left + leftDelta, top + topDelta, right + rightDelta, bottom + bottomDelta);
            }
            return result;
         }
      }
   }
}
