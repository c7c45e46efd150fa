package unnamed;

/** Where external volumes are mounted: ROOTS[0] is the primary (app-visible) root. */
public final class ExternalStorage {
    public static final String TAG = CoroutineUtils.tag("ExternalStorage");
    public static final String[] ROOTS = {"/storage", "/mnt/media_rw"};
}
