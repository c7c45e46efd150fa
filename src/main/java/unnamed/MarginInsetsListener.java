/*
 * Handles window insets by setting the left and right margins of the given margin layout params to
 * fixed base values plus the insets' b() and c() values. The insets are returned unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class MarginInsetsListener implements BI {
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int leftPadding;
    public final int rightPadding;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams layoutParams, int leftPadding, int rightPadding) {
        this.layoutParams = layoutParams;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public final B50 m(View view, B50 insets) {
        int ignored = SearchView.I;
        // Each margin is recomputed from its base value rather than added to, so repeated
        // callbacks do not pile up. Example: a leftPadding of 16 and b()=24 give a margin of 40.
        this.layoutParams.leftMargin = leftPadding + insets.b();
        this.layoutParams.rightMargin = rightPadding + insets.c();
        return insets;
    }
}
