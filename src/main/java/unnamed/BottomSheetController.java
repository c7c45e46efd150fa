package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * State of the bottom sheet that shows the content container on small screens: the menu container
 * slides between closedTop (off-screen) and the top of the screen.
 */
public final class BottomSheetController {
    /** 0 closed, 1 dragged, 2 settling. */
    public int state;
    public DelegatingFrameLayout root;
    public ViewGroup content;
    public FrameLayout menuContainer;
    public FrameLayout overlay;
    public ViewDragHelper dragHelper;
    public ContainerOwner delegate;
    public Handler handler;
    public int closedTop;
    public int bottomPadding;
    public int topOffset;
    public boolean dragEnabled;
    public int[] location;

    /** Whether the touch falls on the visible menu container. */
    public static boolean isEventInside(BottomSheetController sheet, MotionEvent ev) {
        FrameLayout menu = sheet.menuContainer;
        if (menu.getVisibility() != 0) {
            return false;
        }
        menu.getLocationOnScreen(sheet.location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= sheet.location[0] && x < sheet.location[0] + menu.getWidth()
                && y >= sheet.location[1] && y < sheet.location[1] + menu.getHeight();
    }
}
