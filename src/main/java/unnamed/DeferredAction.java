package unnamed;

import com.ralvovio.syncbase.ui.NotificationView;

/** A posted action whose target and behaviour are picked by kind. Kind 15 redraws a FileInfoFragment, 16 a FolderAdvancedFragment, 17 an adapter, 18 a FolderInfoFragment, 27 hides a NotificationView,
 * 28 scrolls a PathView to its last segment. */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
                ((FileInfoFragment) target).refreshViews();
                return;
            case 16:
                ((FolderAdvancedFragment) target).refreshSettings();
                return;
            case 17:
                ((RecyclerAdapterBase) target).refresh();
                return;
            case 18:
                ((FolderInfoFragment) target).updateFolderInfo();
                return;
            case 27:
                ((NotificationView) target).hide();
                return;
            case 28:
                // Scrolls a PathView's segments to the last one, unless it is in action mode.
                com.ralvovio.syncbase.ui.PathView pathView = (com.ralvovio.syncbase.ui.PathView) target;
                if (pathView.autoScroll) {
                    pathView.scrollView.fullScroll(android.view.View.FOCUS_RIGHT);
                }
                return;
            default:
                throw new IllegalStateException("no action of kind " + kind);
        }
    }
}
