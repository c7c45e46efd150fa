package unnamed;

import com.ralvovio.synccore.PowerUserPreference;

/**
 * A power-user preference of the app's own (not the core's), of the given type; it starts off and
 * takes "true"/"false" as its new value.
 */
public final class BoolPreference extends PowerUserPreference {
    public BoolPreference(PowerUserPreference.Type type) {
        this.name = "";
        this.type = type;
        this.value = Boolean.FALSE;
        this.defaultValue = Boolean.FALSE;
    }

    @Override
    public void applyNewValue(String newValue) {
        this.value = Boolean.parseBoolean(newValue);
    }
}
