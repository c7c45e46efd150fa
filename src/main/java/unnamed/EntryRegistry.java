package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/** Saved entries (id, name), kept in the "entries" preferences, one "id\tname" line each. */
public final class EntryRegistry {
    private static EntryRegistry instance;
    public final ArrayList<SourceInfo> entries = new ArrayList<>();

    public static synchronized EntryRegistry getInstance() {
        if (instance == null) {
            instance = new EntryRegistry();
            instance.load();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return ((Context) AppHolder.holder.context).getSharedPreferences("entries", 0);
    }

    public final void load() {
        entries.clear();
        for (String line : prefs().getString("list", "").split("\n")) {
            int tab = line.indexOf('\t');
            if (tab > 0) {
                entries.add(new SourceInfo(Integer.parseInt(line.substring(0, tab)), line.substring(tab + 1)));
            }
        }
    }

    /** The entry with this id; with create set, a new unnamed one when there is none. */
    public final SourceInfo find(int id, boolean create) {
        for (SourceInfo entry : entries) {
            if (entry.id == id) {
                return entry;
            }
        }
        if (!create) {
            return null;
        }
        SourceInfo entry = new SourceInfo(id, "");
        entries.add(entry);
        return entry;
    }

    public final void save() {
        StringBuilder list = new StringBuilder();
        for (SourceInfo entry : entries) {
            list.append(entry.id).append('\t').append(entry.name).append('\n');
        }
        prefs().edit().putString("list", list.toString()).apply();
    }
}
