package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The users known on this device, kept in the app preferences under "users" as a JSON array of
 * {name, active}; load() reads them anew.
 */
public final class UserRegistry {
    public static final String TAG = CoroutineUtils.tag("UserRegistry");
    private static UserRegistry instance;

    public final CopyOnWriteArrayList<UserEntry> users = new CopyOnWriteArrayList<>();

    public static synchronized UserRegistry getInstance() {
        if (instance == null) {
            instance = new UserRegistry();
        }
        return instance;
    }

    public void load() {
        users.clear();
        String stored = AppPrefs.prefs == null ? null : AppPrefs.prefs.getString("users", null);
        if (stored == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject user = array.getJSONObject(i);
                users.add(new UserEntry(user.getString("name"), user.optBoolean("active")));
            }
        } catch (JSONException e) {
            Logger.error(TAG, "unreadable users", e);
        }
    }
}
