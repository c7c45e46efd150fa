package unnamed;

import android.os.Build;

import java.util.Locale;

/**
 * Helper class for creating code compatible with unreleased Android SDKs.
 */
public abstract class BuildCompat {
    public static final int EXTENSION_LEVEL;

    static {
        EXTENSION_LEVEL = 0;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            int level = ExtensionLevels.a;
        }
        if (sdk >= 30) {
            int level = ExtensionLevels.a;
        }
        if (sdk >= 30) {
            int level = ExtensionLevels.a;
        }
        if (sdk >= 30) {
            int level = ExtensionLevels.a;
        }
    }

    /**
     * Codenames are upper-cased in Locale.ROOT, so the result does not depend on the device
     * language. For example, required "UpsideDownCake" against target "Tiramisu" gives true, since
     * U sorts after T.
     */
    public static boolean isVersionAtLeast(String targetTargetCodename, String requiredSdkCodename) {
        if ("REL".equals(requiredSdkCodename)) {
            // If it's a release SDK, return false since it can't match a pre-release SDK.
            return false;
        }
        // Otherwise lexically compare them. Return true if the requiredSdk >= targetSdk
        return requiredSdkCodename.toUpperCase(Locale.ROOT).compareTo(targetTargetCodename.toUpperCase(Locale.ROOT)) >= 0;
    }

    /**
     * API 33 or later always counts as T. API 32 counts only when its codename sorts at or after
     * "Tiramisu", which covers preview builds.
     */
    public static boolean isAtLeastT() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 32 && isVersionAtLeast("Tiramisu", Build.VERSION.CODENAME)) {
            return true;
        }
        return false;
    }
}
