package unnamed;

import android.view.View;

/**
 * Layout changes of the sheet's menu container (kind 0): it is shown only while it holds a screen.
 */
public final class BottomMenuLayoutListener implements View.OnLayoutChangeListener {
    public final BottomSheetController sheet;
    public final int kind;

    public BottomMenuLayoutListener(BottomSheetController sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ContainerOwner owner = sheet.delegate;
        boolean hasScreen = owner != null && !owner.host.contentContainer.fragments.isEmpty();
        int visibility = hasScreen ? View.VISIBLE : View.GONE;
        if (sheet.menuContainer.getVisibility() != visibility) {
            sheet.menuContainer.setVisibility(visibility);
        }
    }
}
