/*
 * Popup dismiss listener chosen by a type code: type 0 calls dismiss on its target as a
 * DismissTarget, every other type ignores the dismissal.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissAction2 implements PopupWindow.OnDismissListener {
    public final int type;
    /**
     * Cast only for type 0, so other types may hold any object.
     */
    public final Object target;

    public DismissAction2(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss() {
        switch (this.type) {
            case 0: {
                ((DismissTarget) this.target).dismiss();
                break;
            }
            default: {
                // nothing to do when the holder's popup is dismissed
                break;
            }
        }
    }
}
