/*
 * Holds one size-bounded variant read from a ConstraintLayout states XML element and tests whether
 * a given width and height fall inside it. The constructor reads the element's Variant attributes,
 * which are the constraints resource id and up to four dimension bounds. matches then checks each
 * bound and treats a bound left at NaN as absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

public final class ConstraintVariant {
    /**
     * Each bound stays NaN unless the XML sets it, and NaN means no limit on that side.
     */
    public float widthMoreThan = Float.NaN;
    public float heightMoreThan = Float.NaN;
    public float widthLessThan = Float.NaN;
    public float heightLessThan = Float.NaN;
    /**
     * Holds -1 until a constraints attribute supplies a resource id.
     */
    public int constraintsId = -1;

    public ConstraintVariant(Context context, XmlResourceParser xmlResourceParser) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R.styleable.Variant);
        int indexCount = obtainStyledAttributes.getIndexCount();
        // Only attributes actually present on the element are visited, so unset bounds keep their
        // NaN defaults.
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == R.styleable.Variant_constraints) {
                this.constraintsId = obtainStyledAttributes.getResourceId(index, this.constraintsId);
                // getResourceTypeName and getResourceName throw if the id does not resolve to a
                // resource.
                String resourceTypeName = context.getResources().getResourceTypeName(this.constraintsId);
                context.getResources().getResourceName(this.constraintsId);
                "layout".equals(resourceTypeName);
            } else if (index == R.styleable.Variant_region_heightLessThan) {
                this.heightLessThan = obtainStyledAttributes.getDimension(index, this.heightLessThan);
            } else if (index == R.styleable.Variant_region_heightMoreThan) {
                this.heightMoreThan = obtainStyledAttributes.getDimension(index, this.heightMoreThan);
            } else if (index == R.styleable.Variant_region_widthLessThan) {
                this.widthLessThan = obtainStyledAttributes.getDimension(index, this.widthLessThan);
            } else if (index == R.styleable.Variant_region_widthMoreThan) {
                this.widthMoreThan = obtainStyledAttributes.getDimension(index, this.widthMoreThan);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray must be recycled after the last read from it.
        obtainStyledAttributes.recycle();
    }

    /**
     * Bounds are inclusive, so a width equal to widthMoreThan or widthLessThan passes. For
     * example, with widthMoreThan at 600 and all other bounds NaN, width 600 matches, width 599.5
     * fails, and any height passes.
     */
    public final boolean matches(float width, float height) {
        float minWidth = this.widthMoreThan;
        if (!Float.isNaN(minWidth) && width < minWidth) {
            return false;
        }
        float minHeight = this.heightMoreThan;
        if (!Float.isNaN(minHeight) && height < minHeight) {
            return false;
        }
        float maxWidth = this.widthLessThan;
        if (!Float.isNaN(maxWidth) && width > maxWidth) {
            return false;
        }
        float maxHeight = this.heightLessThan;
        // A NaN height passes these checks too, because every comparison with NaN is false.
        return Float.isNaN(maxHeight) || !(height > maxHeight);
    }
}
