package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Drag rules of the bottom sheet (kind 0): only the menu container moves, vertically, between the
 * top of the sheet and closedTop; released, it settles open or closed by where it is and how fast
 * it goes.
 */
public final class DragCallback extends ViewDragHelper.Callback {
    public final BottomSheetController sheet;
    public final int kind;

    public DragCallback(BottomSheetController sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return child == sheet.menuContainer;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        return Math.max(0, Math.min(top, sheet.closedTop));
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        return sheet.closedTop;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        sheet.state = state;
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        boolean close = yvel > 0 || (yvel == 0 && child.getTop() > sheet.closedTop / 2);
        sheet.dragHelper.settleCapturedViewAt(child.getLeft(), close ? sheet.closedTop : 0);
        sheet.root.postInvalidate();
        if (close && sheet.delegate != null) {
            sheet.handler.post(new ActionRunnable(sheet, 1));
        }
    }
}
