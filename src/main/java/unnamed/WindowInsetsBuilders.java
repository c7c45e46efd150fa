/*
 * Static helper that creates a new, empty platform WindowInsets.Builder.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
   public static WindowInsets.Builder createInsetsBuilder() {
      return new WindowInsets.Builder();
   }
}
