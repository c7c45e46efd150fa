/*
 * Forwards to another factory with every y reduced by offsetY: with offsetY 5, applyOffset(x, 12,
 * z, c) reaches delegate with y 7.
 */
package unnamed;

public final class YOffsetPathConsumer extends ConfigurableFactory {
    public final ConfigurableFactory delegate;
    public final float offsetY;

    public YOffsetPathConsumer(Path2 path, float yOffset) {
        super(0);
        this.delegate = path;
        this.offsetY = yOffset;
    }

    @Override
    public final boolean isSpecialType() {
        return delegate.isSpecialType();
    }

    @Override
    public final void applyOffset(float x, float y, float z, PathConsumer consumer) {
        delegate.applyOffset(x, y - this.offsetY, z, consumer);
    }
}
