package unnamed;

/**
 * What to do when a bundled resource cannot be found (the APK was installed without its
 * resources, e.g. a partial split install).
 */
public interface FallbackHandler {
    void onResourcesMissing(Throwable error);
}
