/*
 * Gives a MotionLabel a rounded-rectangle outline that covers its own width and height. Kind 0
 * scales the radius by the label's shorter side, while any other kind uses the label's l value
 * directly as the radius.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public final class MotionLabelOutlineProvider extends ViewOutlineProvider {
  public final int kind;
  
  public final MotionLabel label;
  
  public MotionLabelOutlineProvider(MotionLabel label, int kind) {
    this.kind = kind;
    this.label = label;
  }
  
  @Override
  public final void getOutline(View view, Outline outline) {
    switch (this.kind) {
      default:
        {
          MotionLabel label = this.label;
          outline.setRoundRect(0, 0, label.getWidth(), label.getHeight(), label.l);
          return;
        }
      case 0:
        break;
    } 
    // Corner radius is a fraction of the shorter side.
    MotionLabel label = this.label;
    int width = label.getWidth();
    int height = label.getHeight();
    // For example, width 200, height 100 and k of 0.5 give a radius of 100 × 0.5 / 2 = 25.
    outline.setRoundRect(0, 0, width, height, Math.min(width, height) * label.k / 2.0F);
  }
}
