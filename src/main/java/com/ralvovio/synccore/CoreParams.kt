/*
 * Holds the settings handed to the sync core: working, temp, download, profile and home
 * directories, version and device strings, the local IP and locale, a logcat flag, a callbacks
 * object, move support and extra core arguments. Equality and hashing are written by hand because
 * a data class's generated versions compare the coreArgs array by reference; here the array is
 * compared by content.
 */
package com.ralvovio.synccore

/**
 * Every property is a var, so changing one after the object is used as a hash key changes its
 * hashCode and breaks lookups.
 */
data class CoreParams(
    var workingDirectory: String,
    var tempDirectory: String,
    var defaultDownloadDirectory: String,
    var defaultUserProfileDir: String,
    var defaultHomeDir: String,
    var uiVersion: String,
    var androidVersion: String,
    var deviceName: String,
    var localIP: String,
    var locale: String,
    var useLogcat: Boolean,
    var callbacks: ServiceCallbacks,
    var moveSupported: Boolean,
    var coreArgs: Array<String>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CoreParams

        if (workingDirectory != other.workingDirectory) return false
        if (tempDirectory != other.tempDirectory) return false
        if (defaultDownloadDirectory != other.defaultDownloadDirectory) return false
        if (defaultUserProfileDir != other.defaultUserProfileDir) return false
        if (defaultHomeDir != other.defaultHomeDir) return false
        if (uiVersion != other.uiVersion) return false
        if (androidVersion != other.androidVersion) return false
        if (deviceName != other.deviceName) return false
        if (localIP != other.localIP) return false
        if (locale != other.locale) return false
        if (useLogcat != other.useLogcat) return false
        // Callbacks are compared with the equals that ServiceCallbacks defines.
        if (callbacks != other.callbacks) return false
        if (moveSupported != other.moveSupported) return false
        // Arrays match only with the same strings in the same order: ["-a","-b"] equals another
        // ["-a","-b"] but not ["-b","-a"].
        if (!coreArgs.contentEquals(other.coreArgs)) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, combining them with the usual multiply-by-31
     * chain; contentHashCode keeps equal arrays with the same content giving the same hash.
     */
    override fun hashCode(): Int {
        var result = workingDirectory.hashCode()
        result = 31 * result + tempDirectory.hashCode()
        result = 31 * result + defaultDownloadDirectory.hashCode()
        result = 31 * result + defaultUserProfileDir.hashCode()
        result = 31 * result + defaultHomeDir.hashCode()
        result = 31 * result + uiVersion.hashCode()
        result = 31 * result + androidVersion.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + localIP.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + useLogcat.hashCode()
        result = 31 * result + callbacks.hashCode()
        result = 31 * result + moveSupported.hashCode()
        result = 31 * result + coreArgs.contentHashCode()
        return result
    }
}
