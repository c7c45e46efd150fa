package unnamed;

import android.content.SharedPreferences;

/**
 * Other name of the app preferences (AppPrefs): pref and prefs are the same SharedPreferences,
 * set with AppPrefs.setPrefs at start. As in AppPrefs, putLong / putInt take the value before the
 * key, putBoolean / putString the key first.
 */
public final class SettingsStore {
    public static SharedPreferences pref;
    public static SharedPreferences prefs;

    private SettingsStore() {
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public static void putInt(int value, String key) {
        prefs.edit().putInt(key, value).commit();
    }

    public static void putLong(long value, String key) {
        prefs.edit().putLong(key, value).commit();
    }

    public static boolean isCellularDataAllowed() {
        return AppPrefs.isCellularDataAllowed();
    }

    public static boolean isBatterySaverEnabled() {
        return AppPrefs.isBatteryLimitEnabled();
    }

    public static int getBatterySaverThreshold() {
        return AppPrefs.getBatteryLimit();
    }

    public static boolean isSimpleMode() {
        return AppPrefs.isSimpleMode();
    }
}
