/*
 * A distribution whose forward and inverse mappings both go to a swappable delegate, which must be
 * set before use.
 */
package unnamed;

public final class ScaleConverter extends Distribution {
    public ScaleFunction delegate;

    @Override
    public final double forward(double value) {
        return delegate.forward(value);
    }

    @Override
    public final double inverse(double value) {
        return delegate.inverse(value);
    }
}
