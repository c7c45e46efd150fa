package unnamed;

import com.ralvovio.synccore.AccessType;

/**
 * The access that share links of folders give, as last chosen in the share options (pref
 * "so_access_type", by ordinal; read-only until a choice is made). Screens cap it by what the
 * folder allows.
 */
public final class ShareAccess {
    public static final String KEY = "so_access_type";

    public static AccessType getAccessType() {
        int ordinal = SettingsStore.prefs == null ? -1 : SettingsStore.prefs.getInt(KEY, -1);
        AccessType[] values = AccessType.values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : AccessType.READ_ONLY;
    }

    public static void setAccessType(AccessType accessType) {
        SettingsStore.prefs.edit().putInt(KEY, accessType.ordinal()).apply();
    }
}
