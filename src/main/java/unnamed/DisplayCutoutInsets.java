/*
 * Exposes the platform WindowInsets' display-cutout calls as compat types. It inherits the stored
 * platform and root insets from WindowInsetsImpl. Equality needs both of them to match.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends WindowInsetsImpl {
   public DisplayCutoutInsets(WindowInsetsCompat insetsCompat, WindowInsets insets) {
      super(insetsCompat, insets);
   }

   @Override
   public WindowInsetsCompat consumeDisplayCutout() {
      // Consuming works on the platform insets and wraps the result as a new compat object; this
      // instance is left as it was.
      return WindowInsetsCompat.h(null, this.platformInsets.consumeDisplayCutout());
   }

   @Override
   public DisplayCutoutCompat getDisplayCutout() {
      DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
      // Returns null when the platform reports no cutout, instead of wrapping null.
      return displayCutout == null ? null : new DisplayCutoutCompat(displayCutout);
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof DisplayCutoutInsets)) {
         return false;
      }
      DisplayCutoutInsets other = (DisplayCutoutInsets) o;
      return Objects.equals(this.platformInsets, other.platformInsets) && Objects.equals(this.rootInsets, other.rootInsets);
   }

   @Override
   public int hashCode() {
      // Hashes only the platform insets, which equals also compares, so equal objects always share
      // a hash.
      return this.platformInsets.hashCode();
   }
}
