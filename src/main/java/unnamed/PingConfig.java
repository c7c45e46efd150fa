package unnamed;

/** Where the daily ping of MainSyncActivity (AdvertisingIdPingTask) goes. */
public final class PingConfig {
    public static final String url = "https://www.googleadservices.com/pagead/conversion/YOUR_CONVERSION_ID/";
}
