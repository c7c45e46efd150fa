package unnamed;

/**
 * Accepts a new shape appearance model.
 */
public interface ShapeAppearanceHolder {
    public void setShapeAppearanceModel(XR shapeAppearanceModel);
}
