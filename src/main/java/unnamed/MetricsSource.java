/*
 * Read-only source of three ints: width, height and padding.
 */
package unnamed;

public interface MetricsSource {

    int getWidth();

    int getHeight();

    int getPadding();
}
