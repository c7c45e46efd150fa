package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The usage-statistics client Analytics2 drives: events and user properties are queued on its own
 * thread. A plain stand-in for the analytics service: it keeps what it would send (events) and
 * sends nothing anywhere.
 */
public final class AnalyticsClient {
    public static final String TAG = CoroutineUtils.tag("AnalyticsClient");
    /** The client's log; it logs through android.util.Log under the service's tag. */
    public static final Object logger = new Object();
    /** Property values longer than this are cut. */
    public static final int MAX_STRING_LENGTH = 1024;

    public Context appContext;
    public String apiKey;
    public String deviceInfo;
    public String deviceIdSource = "random";
    public String deviceId;
    public boolean foregroundTracking;
    public boolean optOut;
    public boolean inForeground;
    public final List<JSONObject> events = new ArrayList<>();
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "AnalyticsClient");
        t.setDaemon(true);
        return t;
    });

    /** The device as the events describe it. */
    public static String readDeviceInfo(Context context, String deviceIdSource) {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ")";
    }

    /** Calls need initialize first (an api key); others are logged and dropped. */
    public synchronized boolean checkAllowed(String method) {
        if (appContext == null || JsonUtils.isEmpty(apiKey)) {
            Logger.error(TAG, "Cannot call " + method + " before calling initialize()");
            return false;
        }
        return true;
    }

    public void enqueue(Runnable task) {
        thread.execute(task);
    }

    /** Reads or makes the id of this install. Runs on the client's thread. */
    public synchronized void initializeDevice(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("SyncStatistics", 0);
        deviceId = prefs.getString("analytics_device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("analytics_device_id", deviceId).apply();
        }
    }

    public synchronized void logEvent(String eventType, JSONObject eventProperties, JSONObject apiProperties,
                                      JSONObject userProperties, JSONObject groups, long timestamp) {
        if (optOut) {
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event_type", eventType);
            event.put("timestamp", timestamp);
            event.put("device_id", deviceId);
            event.put("event_properties", eventProperties == null ? new JSONObject() : eventProperties);
            event.put("user_properties", userProperties == null ? new JSONObject() : userProperties);
        } catch (JSONException e) {
            Logger.error(TAG, "unreadable event", e);
            return;
        }
        events.add(event);
        Logger.debug(TAG, "event " + eventType);
    }

    /** A copy with values cut to MAX_STRING_LENGTH. */
    public static JSONObject sanitizeProperties(JSONObject properties) {
        JSONObject copy = new JSONObject();
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = properties.get(key);
                if (value instanceof String && ((String) value).length() > MAX_STRING_LENGTH) {
                    value = ((String) value).substring(0, MAX_STRING_LENGTH);
                }
                copy.put(key, value);
            } catch (JSONException e) {
                Logger.error(TAG, "unreadable property " + key, e);
            }
        }
        return copy;
    }
}
