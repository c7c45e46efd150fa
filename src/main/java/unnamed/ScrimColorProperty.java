/*
 * Property adapter exposing a CircularRevealScrimView's scrim color as an Integer named
 * circularRevealScrimColor, so property animators can read and write it through the shared
 * SCRIM_COLOR instance.
 */
package unnamed;

import android.util.Property;

public final class ScrimColorProperty extends Property {
   public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

   public ScrimColorProperty(Class type, String name) {
      super(type, name);
   }

   @Override public final Object get(Object view) {
      return ((CircularRevealScrimView) view).getCircularRevealScrimColor();
   }

   @Override public final void set(Object view, Object color) {
      ((CircularRevealScrimView) view).setCircularRevealScrimColor((Integer) color);
   }
}
