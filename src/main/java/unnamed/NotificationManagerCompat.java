/*
 * Posts notifications under one fixed id with no tag. A notification goes straight to the system
 * NotificationManager, unless its extras ask for the side channel; then a NotifyTask is queued on
 * a lazily created SideChannelManager shared by the whole process.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;

public final class NotificationManagerCompat {

    public static final Object enabledListenersLock = new Object();

    public static HashSet enabledPackages = new HashSet<>();

    public static String enabledListeners;

    public static final Object sideChannelLock = new Object();

    public static SideChannelManager sideChannelManager;

    public final Context context;

    public final NotificationManager notificationManager;

    public NotificationManagerCompat(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void notify(Notification notification) {
        Bundle extras = notification.extras;

        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            NotifyTask task = new NotifyTask(context.getPackageName(), notification);
            synchronized (sideChannelLock) {
                // The lock gives every instance one shared manager, built from the application
                // context.
                if (sideChannelManager == null) {
                    sideChannelManager = new SideChannelManager(context.getApplicationContext());
                }
                sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
            }
            // The side-channel path also cancels any system notification posted under the same id.
            this.notificationManager.cancel(null, 3586);
        } else {
            // Reusing id 3586 makes each direct post replace the one before it.
            this.notificationManager.notify(null, 3586, notification);
        }
    }

}
