/*
 * Supplies a clip rectangle chosen by mode.
 */
package unnamed;

import android.graphics.Rect;

public final class BoundsProvider extends AccessRepository {
   public final int mode;
   public final Rect rect;

   public BoundsProvider(int i, Rect rect) {
      super();
      this.mode = i;
      this.rect = rect;
   }

   @Override
   public final Rect getClipBounds() {
       switch (mode) {
           case 0:
               return this.rect;
           // Any nonzero mode treats a null or empty rectangle as no clip and returns null, while
           // mode 0 returns the rectangle as given, even if empty.
           default:
               if (this.rect == null || this.rect.isEmpty()) {
                   return null;
               }
               break;

       }
       return this.rect;
   }
}
