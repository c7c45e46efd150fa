/*
 * A list row with a ListIcon, a divider view laid along the bottom edge (gravity 80 is
 * Gravity.BOTTOM) and an opaque white background (color -1). The two overrides place the icon and
 * the title with fixed margin parameters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvovio.syncbase.ui.list.cells.SimpleListItem;

public final class DividedListItem extends SimpleListItem {
   public final View divider;
   public final ListIcon icon2;

   @Override
   public final FrameLayout.LayoutParams getIconLayoutParams() {
      return LayoutParamsFactory.createMarginParams(10, 10, 19, 16, 0, 0, 0);
   }

   @Override
   public final FrameLayout.LayoutParams getTitleLayoutParams() {
      return LayoutParamsFactory.createMarginParams(-2, -2, 19, 42, 0, 0, 1);
   }

   public DividedListItem(Context context) {
      super(context);
      this.setBackgroundColor(-1);
      this.setLayoutParams(LayoutParamsFactory.createHeightParams(42));
      this.divider = new View(context);
      this.divider.setBackgroundColor(-1052689);
      this.addView(this.divider, LayoutParamsFactory.createFrameParams(-1, 1, 80));
      this.icon2 = new ListIcon();
      this.setIcon(this.icon2);
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the title text is 16 dp.
      this.title.setTextSize(1, 16.0F);
   }
}
