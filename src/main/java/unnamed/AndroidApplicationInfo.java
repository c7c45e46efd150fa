/*
 * Immutable value of an app's package name, version strings, device manufacturer and process
 * details, with field-by-field equality, a hash and a readable string form. equals compares all
 * six fields with Objects.equals, so two null fields count as equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;
    public final String appBuildVersion;
    public final String deviceManufacturer;
    public final ProcessInfo currentProcessDetails;
    /**
     * Raw list stored as the very ArrayList the constructor receives, so later changes by the
     * caller show through this object.
     */
    public final List appProcessDetails;

    public AndroidApplicationInfo(String packageName, String versionName, String appBuildVersion,
                                  String deviceManufacturer, ProcessInfo currentProcessDetails,
                                  ArrayList appProcessDetails) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.appBuildVersion = appBuildVersion;
        this.deviceManufacturer = deviceManufacturer;
        this.currentProcessDetails = currentProcessDetails;
        this.appProcessDetails = appProcessDetails;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AndroidApplicationInfo)) {
            return false;
        }
        AndroidApplicationInfo other = (AndroidApplicationInfo) o;
        if (!Objects.equals(packageName, other.packageName)) {
            return false;
        }
        if (!Objects.equals(versionName, other.versionName)) {
            return false;
        }
        if (!Objects.equals(appBuildVersion, other.appBuildVersion)) {
            return false;
        }
        if (!Objects.equals(deviceManufacturer, other.deviceManufacturer)) {
            return false;
        }
        if (!Objects.equals(currentProcessDetails, other.currentProcessDetails)) {
            return false;
        }
        if (!Objects.equals(appProcessDetails, other.appProcessDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode expects packageName, currentProcessDetails and appProcessDetails to be
        // non-null, since it calls their hashCode directly; versionName, appBuildVersion and
        // deviceManufacturer instead go through Config.mixHash with multiplier 31.
        int k = Config.mixHash(Config.mixHash(Config.mixHash(packageName.hashCode() * 31, 31, versionName), 31, appBuildVersion), 31, deviceManufacturer);
        // Each step multiplies the running value by 31 before the next field's hash is added, so
        // the order of fields changes the result.
        int i = (currentProcessDetails.hashCode() + k) * 31;
        return appProcessDetails.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "AndroidApplicationInfo(packageName=" + packageName + ", versionName=" + versionName
                + ", appBuildVersion=" + appBuildVersion + ", deviceManufacturer=" + deviceManufacturer
                + ", currentProcessDetails=" + currentProcessDetails + ", appProcessDetails=" + appProcessDetails + ")";
    }
}
