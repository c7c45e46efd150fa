package unnamed;

import com.ralvovio.synccore.PowerUserPreference;

public abstract class PreferenceTypeSwitchMap {
    /**
     * Sized to the number of Type constants at class load; entries not listed below stay 0.
     */
    public static final int[] $SwitchMap$com$ralvovio$synccore$PowerUserPreference$Type = new int[PowerUserPreference.Type.values().length];

    static {
        try {
            $SwitchMap$com$ralvovio$synccore$PowerUserPreference$Type[PowerUserPreference.Type.STR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$PowerUserPreference$Type[PowerUserPreference.Type.INT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$PowerUserPreference$Type[PowerUserPreference.Type.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$PowerUserPreference$Type[PowerUserPreference.Type.BOOL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$PowerUserPreference$Type[PowerUserPreference.Type.INT64.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
