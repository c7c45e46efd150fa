package unnamed;

/** Log tag of the daily ping (AdvertisingIdPingTask). */
public final class PingLogTags {
    public static final String TAG = CoroutineUtils.tag("PingTask");
}
