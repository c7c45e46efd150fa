package unnamed;

import android.view.ViewTreeObserver;

/**
 * Layout of the sheet's content: the closed position follows the height of the sheet, so a closed
 * menu stays just below the bottom edge.
 */
public final class SheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BottomSheetController sheet;

    public SheetLayoutListener(BottomSheetController sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onGlobalLayout() {
        int height = sheet.root.getHeight();
        if (height > 0 && height != sheet.closedTop) {
            boolean closed = sheet.menuContainer.getTop() >= sheet.closedTop;
            sheet.closedTop = height;
            if (closed) {
                sheet.menuContainer.offsetTopAndBottom(height - sheet.menuContainer.getTop());
            }
        }
    }
}
