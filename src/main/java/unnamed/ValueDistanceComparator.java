/*
 * Orders ScaledPoint objects by how far their strokeWidth lies from target. Mode 0 sorts by color
 * descending first, then nearest width first; any other mode sorts by width distance alone,
 * farthest first. With target 2, widths 1.5 and 4 give distances 0.5 and 2, so mode 0 with equal
 * colors puts 1.5 first and other modes put 4 first.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ValueDistanceComparator implements Serializable, Comparator {
    public final int mode;
    public final float target;

    public ValueDistanceComparator(int i, float f) {
        this.mode = i;
        this.target = f;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ScaledPoint scaledPoint = (ScaledPoint) obj;
                ScaledPoint scaledPoint2 = (ScaledPoint) obj2;
                int compare = Integer.compare(scaledPoint2.color, scaledPoint.color);
                return compare == 0 ? Float.compare(Math.abs(scaledPoint.strokeWidth - this.target), Math.abs(scaledPoint2.strokeWidth - this.target)) : compare;
            default:
                return Float.compare(Math.abs(((ScaledPoint) obj2).strokeWidth - this.target), Math.abs(((ScaledPoint) obj).strokeWidth - this.target));
        }
    }
}
