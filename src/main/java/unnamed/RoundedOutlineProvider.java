/*
 * Gives a view a rounded outline in one of two shapes, chosen by variant. Variant 0 rounds every
 * corner by 4 dp and ends the outline above the bottom padding. Any other variant stretches the
 * outline below the view.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ralvovio.syncbase.ui.NotificationView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
   public final int variant;

   public RoundedOutlineProvider(int variant) {
      super();
      this.variant = variant;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      switch(this.variant) {
      case 0:
         float radius = FormatUtils.dpToPx(4.0F);
         int width = view.getWidth();
         int height = view.getHeight() - view.getPaddingBottom();
         outline.setRoundRect(0, 0, width, height, radius);
         break;
      default:
         float cornerRadius = NotificationView.CORNER_RADIUS;
         int outlineWidth = view.getWidth();
         // A 100 px tall view gets a 150 px outline, so the lower rounded corners lie outside the
         // view and only the top corners show rounded.
         int outlineHeight = (int)((float)view.getHeight() * 1.5F);
         outline.setRoundRect(0, 0, outlineWidth, outlineHeight, cornerRadius);
      }

   }
}
