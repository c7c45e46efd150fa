package unnamed;

import com.ralvovio.syncbase.ui.NotificationView;

/**
 * What a tap on a NotificationView does for its owner; kind 20 is MainSyncActivity's "download
 * started" notice, which the tap dismisses.
 */
public final class NotificationDelegate {
    public final Object owner;
    public final int kind;

    public NotificationDelegate(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onClick(NotificationView view) {
        view.hide();
    }
}
