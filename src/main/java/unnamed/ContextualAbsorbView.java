/*
 * AbsorbViewBase subclass that passes the qwerty-mode flag to its absorber as well as to the base
 * view.
 */
package unnamed;

import android.content.Context;

public final class ContextualAbsorbView extends AbsorbViewBase {
    @Override
    public final void setQwertyMode(boolean paintChild) {
        // The base class applies the flag first; the absorber then gets the same value.
        super.setQwertyMode(paintChild);
        this.absorber.setQwertyMode(paintChild);
    }

    public ContextualAbsorbView(Context context, MenuBuilder menu, ViewStyle style) {
        super(context, menu, style);
    }
}
