package unnamed;

import android.graphics.Typeface;

/**
 * Wrapper around {@link Typeface#create(Typeface, int, boolean)}.
 */
public abstract class TypefaceCreator {
  /**
   * The overload taking weight and italic exists only from API 28.
   */
  public static Typeface createTypeface(Typeface family, int weight, boolean italic) {
    return Typeface.create(family, weight, italic);
  }
}
