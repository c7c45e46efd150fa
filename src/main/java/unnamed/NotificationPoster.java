package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posts the updated status notification under the foreground id 3586.
 */
public final class NotificationPoster {
    private final NotificationManagerCompat manager;

    public NotificationPoster(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public void post(Notification notification) {
        manager.notify(ForegroundCompat.NOTIFICATION_ID, notification);
    }
}
