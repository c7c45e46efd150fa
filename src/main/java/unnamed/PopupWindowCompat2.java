/*
 * Static pass-through to PopupWindow.showAsDropDown, anchoring the popup to a view with offsets
 * and a gravity.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat2 {

    public static void showAsDropDown(PopupWindow popupWindow,
                                      View anchor, int xoff, int yoff,
                                      int gravity) {
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }

}
