package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Puts the sync service in the foreground with its status notification (id 3586). From API 29
 * the service type is given: data sync, as the manifest declares.
 */
public final class ForegroundCompat {
    public static final int NOTIFICATION_ID = 3586;

    private ForegroundCompat() {
    }

    public static void startForeground35(Service service, int id, Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void startForeground29(Service service, int id, Notification notification) {
        service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void showForeground35(Service service, Notification notification) {
        startForeground35(service, NOTIFICATION_ID, notification);
    }

    public static void showForeground29(Service service, Notification notification) {
        startForeground29(service, NOTIFICATION_ID, notification);
    }
}
