/*
 * Stateless singleton ordering that compares values by their own compareTo, with reverse handing
 * back the matching reverse singleton.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class NaturalOrdering extends Ordering implements Serializable {
   public static final NaturalOrdering INSTANCE = new NaturalOrdering();

   @Override
   public final Ordering reverse() {
      return ReverseNaturalOrdering.INSTANCE;
   }

   @Override
   public final int compare(Object left, Object right) {
      Comparable leftValue = (Comparable) left;
      Comparable rightValue = (Comparable) right;
      // Both arguments must be non-null Comparables; null throws NullPointerException and other
      // types ClassCastException.
      Objects.requireNonNull(leftValue);
      Objects.requireNonNull(rightValue);
      return leftValue.compareTo(rightValue);
   }

   @Override
   public final String toString() {
      return "Ordering.natural()";
   }
}
