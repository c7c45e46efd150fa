package unnamed;

/** Facts of the install for the usage statistics. */
public final class FingerprintFormatter {
    public static final String TAG = CoroutineUtils.tag("Fingerprint");
}
