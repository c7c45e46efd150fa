package unnamed;

import org.json.JSONObject;

/** String and JSON checks of the analytics client. */
public final class JsonUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** A copy fit to send (values cut to AnalyticsClient.MAX_STRING_LENGTH); null stays null. */
    public static JSONObject sanitizeJson(JSONObject json) {
        return json == null ? null : AnalyticsClient.sanitizeProperties(json);
    }
}
