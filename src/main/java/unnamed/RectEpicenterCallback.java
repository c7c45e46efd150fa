/*
 * Supplies a stored rectangle as a transition's epicenter. Mode 0 returns it unchanged; any other
 * mode returns null when the rectangle is null or empty.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {
  public final int mode;
  public final Rect epicenter;

  public RectEpicenterCallback(int mode, Rect epicenter) {
    super();
    this.mode = mode;
    this.epicenter = epicenter;
  }

  @Override
  public final Rect onGetEpicenter(Transition transition) {
    switch (this.mode) {
        case 0:
            return this.epicenter;
        default:
            Rect rect = this.epicenter;
            if (rect == null || rect.isEmpty()) {
                return null;
            }
            return rect;
    }
  }
}
