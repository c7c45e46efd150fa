/*
 * Global layout listener with two kinds. Kind 0 measures the visible window frame into the
 * activity and reacts only when its size changes: it records the size, logs and reports the
 * height, and in dialog layout pads the dialog frame's bottom. Any other kind removes itself, then
 * reads the host content's measured width.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;

public final class VisibleFrameListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;

    public VisibleFrameListener(Object owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    public final Object owner;
    public final View view;

    @Override
    public final void onGlobalLayout() {
        if (this.kind == 0) {
            FragmentHostActivity activity = (FragmentHostActivity)this.owner;
            this.view.getWindowVisibleDisplayFrame(activity.insetsRect);
            int height = activity.insetsRect.height();
            int width = activity.insetsRect.width();
            // Layouts that leave both width and height unchanged cost only the measurement.
            if (height != activity.visibleHeight || width != activity.visibleWidth) {
                activity.visibleHeight = height;
                activity.visibleWidth = width;
                Object[] args = new Object[]{height};
                Logger.info(LogTags.UI, "[onVisibleDisplayFrameChanged] height = %d", args);
                Analytics.getInstance().setInt(90, activity.visibleHeight);
                if (DeviceConfig.getInstance().useDialogLayout) {
                    if (activity.dialogFrame == null) {
                        // createBottomSheet runs only while no dialog frame exists yet.
                        activity.createBottomSheet();
                    }
                    Point point = FormatUtils.getScreenSize();
                    // Example: on a 1080x2340 screen, (int)(1080*0.83)=896 and
                    // (int)(896*1.145)=1025. Half the screen is 1170, so with 1800 visible the
                    // overlap is 512+1170-1800=-118. At 3x density 4 dp is 12, which gives -106,
                    // so the padding is floored to 0.
                    int dialogHeight = (int)((int)(Math.min(point.x, point.y) * 0.83F) * 1.145F);
                    int halfScreen = point.y / 2;
                    int overlap = dialogHeight / 2 + halfScreen - activity.visibleHeight;
                    int bottomPadding = Math.max(FormatUtils.dpToPx(4.0F) + overlap, 0);
                    activity.dialogFrame.setPadding(0, 0, 0, bottomPadding);
                }
            }
        } else {
            // The listener removes itself first, so this branch runs once.
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            FragmentHost host = (FragmentHost) this.owner;
            host.contentView.getMeasuredWidth();
        }
    }
}
