package unnamed;

/**
 * The core's state the user chose in this run: paused is set while the core sleeps because the
 * user said so (the notification's Sleep now), so nothing else wakes it or puts it down.
 */
public final class PackagePrefs {
    private static final PackagePrefs INSTANCE = new PackagePrefs();

    public boolean paused;

    private PackagePrefs() {
    }

    public static PackagePrefs getInstance() {
        return INSTANCE;
    }
}
