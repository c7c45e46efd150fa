package unnamed;

/** The app's settings, one per process (DialogActionListener kind 11 fetches it). */
public final class SettingsRepository {
    public static final ServiceLocator2 holder = new ServiceLocator2(SettingsRepository::new);
}
