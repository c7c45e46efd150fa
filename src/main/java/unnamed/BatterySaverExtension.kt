/*
 * Decides from battery state whether syncing is allowed and asks the network core to update when
 * that decision flips. start registers for event types 11 and 54 and checks at once; type 11
 * carries a BatteryState, and type 54 rereads the stored state. Each check runs through
 * onBatteryStatusChanged, which keeps the result in syncAllowed.
 */
package unnamed

class BatterySaverExtension : CoreExtension() {

    companion object {
        @JvmField
        val eventTypes = intArrayOf(
            11,
            54)
    }

    val tag = CoroutineUtils.tag("CoreBatterySaverExtension")
    /**
     * Stays null until the first check, so the first result always counts as a change and triggers
     * a network update.
     */
    var syncAllowed: Boolean? = null

    override fun isSyncAllowed(): Boolean {
        // Before any check, syncing is reported as allowed.
        return syncAllowed ?: true
    }

    override fun recheck() {
        AppLogger.log(logTag(), "recheck invoked")

        // With no stored battery state, nothing is checked and syncAllowed keeps its value.
        val batteryStatus = (StateHolder.DEFAULT_STATE.get() as StateHolder).state ?: return
        onBatteryStatusChanged(batteryStatus)
    }

    override fun onEvent(eventType: Int, vararg args: Any?) {
        when(eventType) {
            11 -> {
                val batteryStatus = args[0] as BatteryState
                onBatteryStatusChanged(batteryStatus)
            }
            54 -> {
                recheck()
            }
        }
    }

    override fun start(coreInterface: CoreInterface) {
        AppLogger.log(logTag(), "started")
        this.coreInterface = coreInterface

        EventBus.getInstance().register(this, *eventTypes)

        recheck()
    }

    override fun stop() {
        AppLogger.log(logTag(), "stopped")
        coreInterface = null
        EventBus.getInstance().unregister(this, *eventTypes)
    }

    fun logTag(): String {
        return tag
    }

    fun onBatteryStatusChanged(batteryStatus: BatteryState) {
        AppLogger.log(tag, "onBatteryStatusChanged: $batteryStatus")

        var syncCandidate = true

        // Syncing is blocked when not charging, the saver is on and the level is below its threshold
        if (!batteryStatus.isCharging() && SettingsStore.isBatterySaverEnabled()) {
            // For example, level 30 of scale 200 gives 15, which blocks syncing when the threshold
            // is 20.
            val batteryPercent = ((batteryStatus.level.toFloat() * 100) / batteryStatus.scale).toInt()
            if (batteryPercent < SettingsStore.getBatterySaverThreshold()) {
                syncCandidate = false
            }
        }

        if (syncCandidate != syncAllowed) {
            AppLogger.logFormat(tag, "syncing allowed changed: %b. updating network", syncCandidate)
            syncAllowed = syncCandidate
            coreInterface?.let {
                // The attached core must be a NetworkCore, or this cast throws.
                it as NetworkCore
                it.updateNetwork(updateNow = true)
            }
        }
    }
}
