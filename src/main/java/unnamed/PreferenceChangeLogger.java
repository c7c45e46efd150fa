package unnamed;

import android.content.SharedPreferences;

/**
 * Logs each change of the app's preferences (key and new value), so a settings change shows in
 * the log next to what it caused.
 */
public final class PreferenceChangeLogger implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = CoroutineUtils.tag("Preferences");

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key == null) {
            return;
        }
        Object value = preferences.getAll().get(key);
        Logger.debug(TAG, "changed " + key + " = " + value);
    }
}
