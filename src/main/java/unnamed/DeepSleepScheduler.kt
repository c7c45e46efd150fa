package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralvovio.sync.core.DownCoreReceiver
import com.ralvovio.sync.core.StartCoreReceiver
import com.ralvovio.synccore.uSyncLib

/**
 * Deep sleep, the core manager's lifecycle: while it is active (the UI is away, the core loaded),
 * an alarm puts the core down once it has nothing to sync (DownCoreReceiver, event 62), and an
 * alarm after the check interval starts it again (StartCoreReceiver, event 63). It reads the
 * settings the deep sleep dialog stores: settingsDeepSleep, checkInterval, and while charging
 * settingsEnableSleepWhenCharging and syncWhenChargingCheckInterval.
 */
class DeepSleepScheduler {
    var active = false

    fun activate() {
        active = true
        if (checkInterval() < 0) cancel(DownCoreReceiver::class.java) else set(DownCoreReceiver::class.java, DOWN_DELAY)
    }

    fun deactivate() {
        active = false
        cancel(DownCoreReceiver::class.java)
    }

    /** Event 62: true when the core goes down now (nothing to sync); the start alarm is then set. */
    fun onDownCore(): Boolean {
        val minutes = checkInterval()
        if (!active || minutes < 0) return false
        if (uSyncLib.hasActiveDownloads() || uSyncLib.hasActiveFolders()) {
            set(DownCoreReceiver::class.java, DOWN_DELAY)
            return false
        }
        if (minutes > 0) set(StartCoreReceiver::class.java, minutes * 60_000L)
        return true
    }

    /** Event 63: the core starts now, its start alarm is done. */
    fun onStartCore() = cancel(StartCoreReceiver::class.java)

    /** Minutes between checks while the core is down: 0 never, -1 no deep sleep now. */
    fun checkInterval(): Int {
        if (!AppPrefs.isDeepSleepEnabled()) return -1
        val charging = (StateHolder.DEFAULT_STATE.get() as StateHolder).state?.isCharging() == true
        if (!charging) return AppPrefs.prefs.getInt("checkInterval", IntervalItem.Default.minutes)
        // While charging, Always (-1) keeps the core up.
        if (!AppPrefs.prefs.getBoolean("settingsEnableSleepWhenCharging", false)) return -1
        return AppPrefs.prefs.getInt("syncWhenChargingCheckInterval", IntervalItem.Default.minutes)
    }

    private fun intent(receiver: Class<*>): PendingIntent {
        val context = AppHolder.holder.context as Context
        return PendingIntent.getBroadcast(context, 0, Intent(context, receiver),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun alarms() = (AppHolder.holder.context as Context).getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun set(receiver: Class<*>, delay: Long) {
        Logger.log(TAG, "alarm for ${receiver.simpleName} in ${delay / 1000} s")
        alarms().set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay, intent(receiver))
    }

    private fun cancel(receiver: Class<*>) = alarms().cancel(intent(receiver))

    companion object {
        @JvmField
        val TAG = CoroutineUtils.tag("DeepSleep")

        /** The core works 90 s before the first check, as the older version gave it. */
        const val DOWN_DELAY = 90_000L
    }
}
