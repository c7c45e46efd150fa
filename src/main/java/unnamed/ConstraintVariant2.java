/*
 * Reads one constraint-layout variant from XML attributes: optional width and height bounds and an
 * optional ConstraintSet copied from a layout resource. matches then tests a size against those
 * bounds. Each bound starts as NaN, which means unbounded, so a variant with no region attributes
 * accepts every size. The constraint set is only built when the referenced resource is a layout,
 * and it is cloned from a freshly inflated ConstraintLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.R;

public final class ConstraintVariant2 {
    public float mMinHeight = Float.NaN;
    public float mMaxHeight = Float.NaN;
    public float mMinWidth = Float.NaN;
    public float mMaxWidth = Float.NaN;
    /**
     * -1 stays here when no constraints attribute is present, and mConstraintSet then stays null.
     */
    public int mConstraintID = -1;
    public ConstraintSet mConstraintSet;

    public ConstraintVariant2(Context context, XmlResourceParser parser) {
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant);
        int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.Variant_constraints) {
                // The current value is passed as the fallback, so a missing reference keeps -1.
                mConstraintID = typedArray.getResourceId(attr, mConstraintID);
                String type = context.getResources().getResourceTypeName(mConstraintID);
                String name = context.getResources().getResourceName(mConstraintID);
                // Only a resource of type layout is inflated and cloned; a reference to any other
                // resource type records the id but leaves mConstraintSet null.
                if ("layout".equals(type)) {
                    ConstraintLayout layout;
                    mConstraintSet = new ConstraintSet();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflating with a null parent creates a detached layout whose constraints can
                    // be cloned without adding it to any view tree.
                    layout = (ConstraintLayout) inflater.inflate(mConstraintID, null);
                    mConstraintSet.clone(layout);
                }
            } else if (attr == R.styleable.Variant_region_heightLessThan) {
                // heightLessThan becomes the upper height bound, and heightMoreThan below becomes
                // the lower one; the same mapping applies to width.
                mMaxHeight = typedArray.getDimension(attr, mMaxHeight);
            } else if (attr == R.styleable.Variant_region_heightMoreThan) {
                mMinHeight = typedArray.getDimension(attr, mMinHeight);
            } else if (attr == R.styleable.Variant_region_widthLessThan) {
                mMaxWidth = typedArray.getDimension(attr, mMaxWidth);
            } else if (attr == R.styleable.Variant_region_widthMoreThan) {
                mMinWidth = typedArray.getDimension(attr, mMinWidth);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray must be recycled once all attributes are read; its values are not used
        // after this.
        typedArray.recycle();

    }

    /**
     * Each bound is checked only when it is not NaN, and the comparisons are inclusive. With
     * mMinWidth 300 and the other bounds NaN, width 200 fails, while widths 300 and 400 pass for
     * any height.
     */
    public final boolean matches(float width, float height) {
        if (!Float.isNaN(mMinWidth)) {
            if (width < mMinWidth) {
                return false;
            }
        }
        if (!Float.isNaN(mMinHeight)) {
            if (height < mMinHeight) {
                return false;
            }
        }
        if (!Float.isNaN(mMaxWidth)) {
            if (width > mMaxWidth) {
                return false;
            }
        }
        if (!Float.isNaN(mMaxHeight)) {
            if (height > mMaxHeight) {
                return false;
            }
        }
        return true;
    }
}
