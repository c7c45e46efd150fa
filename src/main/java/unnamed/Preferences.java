package unnamed;

/**
 * The analytics identity the app reports with: the user id stored under "user_id" in the app's
 * preferences (null until one is stored).
 */
public final class Preferences {
    private static Preferences instance;

    public String userId;

    public static synchronized Preferences get() {
        if (instance == null) {
            instance = new Preferences();
            instance.userId = AppPrefs.prefs != null ? AppPrefs.prefs.getString("user_id", null) : null;
        }
        return instance;
    }
}
