package unnamed;

/**
 * Notification channels exist from API 26; the code touching NotificationChannel runs only after
 * prepare() has confirmed it.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static void prepare() {
        if (!FormatUtils.isChannelSupported()) {
            throw new IllegalStateException("notification channels need API 26, this is " + android.os.Build.VERSION.SDK_INT);
        }
    }
}
