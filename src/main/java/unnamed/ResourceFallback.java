package unnamed;

/**
 * The handler used when the app's resources are missing; it logs the error.
 */
public final class ResourceFallback {
    public static final FallbackHandler handler = new FallbackHandler() {
        @Override
        public void onResourcesMissing(Throwable error) {
            Logger.error("RSync_Resources", "app resources are missing", error);
        }
    };

    private ResourceFallback() {
    }
}
