package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

/**
 * User properties to send as one "$identify" event: each addProperty goes under the operation
 * (op 5: set), once per key.
 */
public final class SettingsField {
    public final int op;
    public final boolean once;
    public Object json;
    public Set keys;

    public SettingsField(int op, boolean once) {
        this.op = op;
        this.once = once;
    }

    public void addProperty(Object value, String key) throws JSONException {
        if (keys.contains(key)) {
            return;
        }
        keys.add(key);
        JSONObject all = (JSONObject) json;
        JSONObject set = all.optJSONObject("$set");
        if (set == null) {
            set = new JSONObject();
            all.put("$set", set);
        }
        set.put(key, value);
    }
}
