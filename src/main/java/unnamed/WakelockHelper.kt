/*
 * Holds a partial CPU wake lock and a high-performance Wi-Fi lock together, so the CPU and Wi-Fi
 * stay active. acquire creates and acquires each lock only while its field is null, so repeated
 * calls hold at most one of each. release releases each non-null lock and clears its field, so a
 * later acquire makes fresh locks. Each lock has its own try block, so an error on one is logged
 * and the other is still handled.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.os.PowerManager

class WakelockHelper {
    companion object
    {
        val TAG = LogTag.create("WakelockHelper")
    }
    /**
     * Null means this helper holds no lock; acquire sets it and release clears it.
     */
    var wakeLock : PowerManager.WakeLock? = null
    var wifiLock : WifiManager.WifiLock? = null

    fun acquire() {
        Logger.debug(TAG, "acquiring the wake lock")
        try {
            if (wakeLock == null) {
                // If the context lookup or cast throws, the catch logs it and wakeLock stays null,
                // so the next acquire tries again.
                val pm = (AppHolder.holder.context as Context).getSystemService(Context.POWER_SERVICE) as PowerManager
                wakeLock = (pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExampleApp:WakeLock"))
                if (wakeLock != null)
                    wakeLock!!.acquire()
                Logger.debug(TAG, "Wake lock is acquired")
            } else {
                Logger.debug(TAG, "Wake lock already has been acquired")
            }
        } catch (e : Exception) {
            Logger.error(TAG, "Error while acquiring wake lock:", e)
        }
        try {
            if (wifiLock == null) {
                val wm = (AppHolder.holder.context as Context).getSystemService(Context.WIFI_SERVICE) as WifiManager
                wifiLock = (wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ExampleApp:WifiLock"))
                if (wifiLock != null)
                    wifiLock!!.acquire()
                Logger.info(TAG, "Wifi lock is acquired")
            } else {
                Logger.info(TAG, "Wifi lock already has been acquired")
            }
        } catch (e : Exception) {
            Logger.error(TAG, "Error while acquiring wifi lock:", e)
        }
    }

    fun release() {
        Logger.debug(TAG, "releasing the wake lock")
        try {
            if (wakeLock != null) {
                try {
                    wakeLock!!.release()
                    Logger.info(TAG, "Wake lock has been released")
                } catch (t: Throwable) {
                }
                // Cleared even when release threw, so the next acquire creates a new lock.
                wakeLock = null
            }
        } catch (e : Exception) {
            Logger.error(TAG, "Error while releasing wake lock:", e)
        }
        try {
            if (wifiLock != null) {
                try {
                    wifiLock!!.release()
                    Logger.info(TAG, "Wifi lock has been released")
                } catch (t: Throwable) {
                }
                wifiLock = null
            }
        } catch (e : Exception) {
            Logger.error(TAG, "Error while releasing wifi lock:", e)
        }
    }
}
