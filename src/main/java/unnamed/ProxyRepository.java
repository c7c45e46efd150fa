package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.uSyncLib;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The proxy settings, one MediaEntry per network id (entry -5 is the global proxy, which every
 * network inherits while it is on). They are kept in the app's preferences as JSON; apply hands an
 * entry to the core.
 */
public final class ProxyRepository {

    public static final int GLOBAL = -5;
    public static final String PREF_KEY = "proxy_entries";
    private static ProxyRepository instance;

    public final ArrayList<MediaEntry> entries = new ArrayList<>();

    public static synchronized ProxyRepository getInstance() {
        if (instance == null) {
            instance = new ProxyRepository();
            instance.load();
        }
        return instance;
    }

    /**
     * The entry of that network id, or null. With orGlobal set, a network without an entry of its
     * own gets the global entry while that one is on (visible).
     */
    public synchronized MediaEntry getProxy(int networkId, boolean orGlobal) {
        for (MediaEntry entry : entries) {
            if (entry.id == networkId) {
                return entry;
            }
        }
        if (orGlobal && networkId != GLOBAL) {
            MediaEntry global = getProxy(GLOBAL, false);
            if (global != null && global.visible) {
                return global;
            }
        }
        return null;
    }

    /** Stores the entry in place of the one with its network id. */
    public synchronized void save(MediaEntry entry) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).id == entry.id) {
                entries.set(i, entry);
                save();
                return;
            }
        }
        entries.add(entry);
        save();
    }

    /** Writes every entry (as changed in place by its callers) to the preferences. */
    public synchronized void save() {
        JSONArray array = new JSONArray();
        try {
            for (MediaEntry entry : entries) {
                JSONObject json = new JSONObject();
                json.put("id", entry.id);
                json.put("name", entry.name);
                json.put("type", entry.type);
                json.put("server", entry.uri);
                json.put("port", entry.duration);
                json.put("auth", entry.enabled);
                json.put("user", entry.label);
                json.put("pass", entry.source);
                json.put("on", entry.visible);
                array.put(json);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        AppPrefs.prefs.edit().putString(PREF_KEY, array.toString()).apply();
    }

    public synchronized void load() {
        entries.clear();
        String stored = AppPrefs.prefs.getString(PREF_KEY, null);
        if (stored == null) {
            return;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                entries.add(new MediaEntry(json.optString("name", null), json.getInt("id"), json.getInt("type"),
                        json.optString("server", ""), json.optString("user", ""), json.getBoolean("auth"),
                        json.optString("pass", ""), json.getBoolean("on"), json.getInt("port")));
            }
        } catch (JSONException e) {
            Logger.warn("RSync_ProxyRepository", "unreadable proxy settings: " + e);
        }
    }

    /** Gives the entry to the core; an entry that is off sets no proxy (mode 0). */
    public static void apply(MediaEntry entry) {
        uSyncLib.setupProxy(entry.visible ? entry.type : 0, entry.uri, entry.duration, entry.enabled, entry.label, entry.source);
    }

    /** How a proxy row shows the entry: its type, then server:port. */
    public static String describe(Context context, MediaEntry entry) {
        String[] types = context.getResources().getStringArray(R.array.proxy_list);
        String type = entry.type >= 0 && entry.type < types.length ? types[entry.type] : "";
        return type + " " + entry.uri + ":" + entry.duration;
    }
}
