/*
 * Accepts a Material ShapeAppearanceModel through a single setter.
 */
package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceHolder {
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
