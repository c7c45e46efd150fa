package unnamed;

import com.ralvovio.synccore.PowerUserPreference;
import com.ralvovio.synccore.uSyncLib;

/** Puts every power user preference back to its default: the core's and the app's given ones. */
public final class ResetAllJob extends Job<Boolean> {
    public final PowerUserPreference[] preferences;

    public ResetAllJob(PowerUserPreference[] preferences) {
        this.preferences = preferences;
    }

    @Override
    public final Boolean perform() {
        uSyncLib.resetAllPowerUserPreferences();
        if (preferences != null) {
            for (PowerUserPreference preference : preferences) {
                if (!preference.isDefault()) {
                    preference.applyNewValue(preference.getDefaultValue().toString());
                }
            }
        }
        return Boolean.TRUE;
    }

    /** The screen shows the values again (event 86). */
    @Override
    public final void complete(Boolean result) {
        PreferenceStore.save(preferences);
    }
}
