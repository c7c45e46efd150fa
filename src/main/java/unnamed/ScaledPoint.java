/*
 * A point that also carries a stroke width and a colour, both stored unchanged from the
 * constructor.
 */
package unnamed;

public final class ScaledPoint extends FloatPoint {
   public final float strokeWidth;
   public final int color;

   public ScaledPoint(float f, float f2, float f3, int i) {
      super(f, f2);
      this.strokeWidth = f3;
      this.color = i;
   }
}
