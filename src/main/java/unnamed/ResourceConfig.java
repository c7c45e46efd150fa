package unnamed;

/**
 * How resources are looked up: 0 for the APK's own.
 */
public final class ResourceConfig {
    public static int mode = 0;

    private ResourceConfig() {
    }
}
