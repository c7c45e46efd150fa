/*
 * Mutable record for one media item with a shared DEFAULT instance: id -1, null name, empty uri,
 * label and source, enabled false, visible true, duration 0.
 */
package unnamed;

import android.util.Pair;

public final class MediaEntry {
    public int id;
    public String name;
    public int type;
    public String uri;
    public boolean enabled;
    public int duration;
    public String label;
    public String source;
    public boolean visible;
    /**
     * DEFAULT is a single mutable object, so writing to its fields changes it for every user.
     */
    public static final MediaEntry DEFAULT = new MediaEntry(null, -1, 0, "", "", false, "", true, 0);

    public MediaEntry() {
    }

    public MediaEntry(String name, int id, int type, String uri, String label, boolean enabled, String source, boolean visible, int duration) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.uri = uri;
        this.duration = duration;
        this.enabled = enabled;
        this.label = label;
        this.source = source;
        this.visible = visible;
    }

    /**
     * Builds an entry from an (id, name) Pair whose first must be an Integer and second a String;
     * visible is always true, and a null first throws when unboxed.
     */
    public MediaEntry(int type, Pair idAndName, String uri, int duration, boolean enabled, String label, String source) {
        this((String) idAndName.second, (Integer) idAndName.first, type, uri, label, enabled, source, true, duration);
    }
}
