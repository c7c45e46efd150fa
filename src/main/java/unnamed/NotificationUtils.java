package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of the sync status notification, whose importance the notification settings show. */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    /** The status channel; made as SyncService makes it when the service has not made it yet. */
    public static NotificationChannel getChannel(NotificationManager manager) {
        String id = "Ralvovio Sync _normal";
        NotificationChannel channel = manager.getNotificationChannel(id);
        if (channel == null) {
            channel = ChannelFactory.createDefaultChannel(id);
            ChannelFactory.setupBadge(channel);
            ChannelFactory.setupLights(channel);
            ChannelFactory.setupVibration(channel);
            ChannelFactory.setupSound(channel);
            manager.createNotificationChannel(channel);
        }
        return channel;
    }
}
