/*
 * Immutable 2D float point with Euclidean distance, equality by exact coordinates across any
 * subclass, and a "(x,y)" text form.
 */
package unnamed;

public abstract class FloatPoint {

  public final float x;

  public final float y;

  public FloatPoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  public static float distance(FloatPoint a, FloatPoint b) {
    float dx = a.x - b.x;
    float dy = a.y - b.y;
    // For example, (0,0) and (3,4) give sqrt(9+16) = 5.
    return (float) Math.sqrt(dx * dx + dy * dy);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof FloatPoint) {
      FloatPoint other = (FloatPoint) o;
      return this.x == other.x && y == other.y;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the raw float bits as bits(x)*31 + bits(y).
    int hash = Float.floatToIntBits(x) * 31;
    hash += Float.floatToIntBits(y);
    return hash;
  }

  @Override
  public final String toString() {
    return "(" + x + "," + y + ")";
  }
}
