/*
 * Supplies size and padding for an extended floating action button in one of two layouts. Mode 0
 * uses a square of the button's j() size with p centred inside it. Any other mode uses the
 * measured size, with padding taken from fields F and G.
 */
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabLayout implements FabSizeSpec {

    public final int mode;
    public final ExtendedFloatingActionButton fab;

    public ExtendedFabLayout(ExtendedFloatingActionButton fab, int i) {
        this.mode = i;
        this.fab = fab;
    }

    @Override
    public final int getLayoutWidth() {
        switch (mode) {
            case 0:
                return fab.j();
            default:
                ExtendedFloatingActionButton extendedFloatingActionButton = fab;
                int j = extendedFloatingActionButton.j();
                int measuredWidth = extendedFloatingActionButton.getMeasuredWidth();
                int i = extendedFloatingActionButton.p;
                // Measured width minus twice the per-side inset (j - p)/2, plus F and G; measured
                // 300, j 56, p 24, F 16 and G 20 give 300 - 32 + 36 = 304. An odd j - p loses one
                // pixel to integer division.
                return measuredWidth - (j - i) / 2 * 2 + extendedFloatingActionButton.F + extendedFloatingActionButton.G;
        }
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        int i = mode;
        if (i != 0) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both dimensions wrap their content.
            return new ViewGroup.LayoutParams(-2, -2);
        }
        ExtendedFloatingActionButton extendedFloatingActionButton = fab;
        return new ViewGroup.LayoutParams(extendedFloatingActionButton.j(), extendedFloatingActionButton.j());
    }

    @Override
    public final int getLayoutHeight() {
        int i = mode;
        if (i != 0) {
            return fab.getMeasuredHeight();
        }
        return fab.j();
    }

    @Override
    public final int getPaddingStart() {
        switch (mode) {
            case 0:
                ExtendedFloatingActionButton extendedFloatingActionButton = fab;
                // Centres p inside j, so j 56 and p 24 give 16 on each side.
                return (extendedFloatingActionButton.j() - extendedFloatingActionButton.p) / 2;
            default:
                return fab.G;
        }
    }

    @Override
    public final int getPaddingEnd() {
        switch (mode) {
            case 0:
                ExtendedFloatingActionButton extendedFloatingActionButton = fab;
                return (extendedFloatingActionButton.j() - extendedFloatingActionButton.p) / 2;
            default:
                return fab.F;
        }
    }
}
