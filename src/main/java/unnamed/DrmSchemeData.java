/*
 * Holds one DRM scheme's UUID, its data and whether secure decryption is required, plus a device
 * flag that is computed once when the class loads.
 */
package unnamed;

import java.util.UUID;

public final class DrmSchemeData implements DrmInitData {
    public static final boolean isAmazonFireTv;
    public final byte[] data;
    public final boolean requiresSecureDecryption;
    public final UUID schemeUuid;

    static {
        boolean z;
        // True only when the manufacturer is exactly "Amazon" and the model is AFTM or AFTB; any
        // other device gives false.
        if ("Amazon".equals(BuildInfo.manufacturer)) {
            String str = BuildInfo.model;
            if ("AFTM".equals(str) || "AFTB".equals(str)) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        isAmazonFireTv = z;
    }

    public DrmSchemeData(UUID uuid, byte[] bArr, boolean z) {
        this.schemeUuid = uuid;
        this.data = bArr;
        this.requiresSecureDecryption = z;
    }
}
