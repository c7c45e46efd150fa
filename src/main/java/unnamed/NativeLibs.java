package unnamed;

/** The program's native libraries: load() loads the sync core's library once per process. */
public final class NativeLibs {
    public static boolean loaded;

    public static synchronized void load() {
        if (!loaded) {
            System.loadLibrary("rslsync");
            loaded = true;
        }
    }
}
