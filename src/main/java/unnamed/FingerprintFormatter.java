package unnamed;

/** Facts of the install for the usage statistics. */
public final class FingerprintFormatter {
    public static final String TAG = CoroutineUtils.tag("Fingerprint");

    /** The fingerprint of this install's identity (element 2 of the core's identity), or null. */
    public static String getFingerprint() {
        String[] identity = com.ralvovio.synccore.uSyncLib.getIdentity();
        return identity != null && identity.length > 2 ? identity[2] : null;
    }
}
