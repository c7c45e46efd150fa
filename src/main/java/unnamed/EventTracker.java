package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the usage statistics' super properties in step with the app (Analytics2.eventListener):
 * 15 identity changed, 23 users refreshed, 49 the stats tick while the core runs.
 */
public final class EventTracker implements EventCallback {
    @Override
    public void onEvent(int id, Object... args) {
        if (!Analytics2.isInitialized()) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            switch (id) {
                case 15:
                    properties.put("Flags.Linked", true);
                    break;
                case 49:
                    properties.put("Flags.HasActiveTransfer", args.length > 0 && args[0] != null);
                    break;
                default:
                    properties.put("Flags.Engaged", Analytics2.engagement != null && Analytics2.engagement.isEngaged());
                    break;
            }
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        Analytics2.addSuperProperties(properties);
    }
}
