package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds the channels of the status notification: quiet channels named after their id, without
 * badge, light, vibration or sound.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel createMinChannel(String id) {
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_MIN);
    }

    public static NotificationChannel createDefaultChannel(String id) {
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_LOW);
    }

    public static void setupBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void setupLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void setupVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void setupSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
