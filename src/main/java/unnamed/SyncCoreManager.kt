/*
 * Drives the sync core's lifecycle from numeric app events. It keeps the shared state flags and
 * the app-wide loaded flag in step, and it honours a start or stop that was queued while a
 * transition was in progress. On shutdown it saves the folder list as JSON in preferences. Three
 * when blocks run in sequence for each event: state changes first, then posted follow-up work,
 * then activation or deactivation of the deep-sleep scheduler.
 */
package unnamed

import com.ralvovio.synccore.SyncFolder
import org.json.JSONArray
import org.json.JSONObject

class SyncCoreManager : CoreController() {
    @JvmField
    val lifecycle = DeepSleepScheduler()

    init {
        addListener(BatterySaverExtension())
        addListener(WakelockExtension())

        // Event 10 is handled only by the second and third when blocks. Events 94 and 96 are
        // handled by the first and third blocks respectively.
        Analytics.getInstance().registerForEvents(this, 10, 96, 94, 75, 64, 62, 63)
    }

        @Suppress("UNCHECKED_CAST")
        override fun onEvent(what: Int, vararg args: Any?) {
            when (what) {
                1 -> {
                    // core shutdown complete
                    val errorCode = args[0] as Int
                    Logger.logFormat(CoreController.TAG, "CORE_ON_SHUTDOWN_COMPLETE %d", errorCode)
                    state.isStarting = false
                    state.isStopping = false
                    state.isStarted = false
                    state.isSuspended = false
                    state.resultCode = errorCode
                    AppHolder.coreLoaded = false
                    state.notifyChanged()
                    // A start queued during stopping runs only after a clean shutdown with code 0.
                    // After a failed shutdown, startPending stays set.
                    if (startPending && errorCode == 0) {
                        startPending = false
                        start()
                    }
                    // Listeners are notified while holding the list's lock, so the list cannot
                    // change during the loop.
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.onCoreStopped()
                        }
                    }
                    // Each folder becomes one JSON object holding its path, its type ordinals, its
                    // flags, its last sync time, its on-disk size and its id.
                    val folders = (FolderRepository.instance.get() as FolderRepository).getFolders()
                    try {
                        val array = JSONArray()
                        for (folder in folders) {
                            val item = JSONObject()
                            item.put("path", folder.path)
                            item.put("type", folder.type.ordinal)
                            item.put("access_type", folder.typeFlag)
                            item.put("selective", folder.selective)
                            item.put("managed", folder.isManaged)
                            item.put("last_sync_time", folder.totalLastSyncCompleted)
                            item.put("local_size", folder.size.currentCapacityOnDisk.size)
                            item.put("folder_id", folder.id)
                            item.put("transfer_type", folder.fcInfo.type.ordinal)
                            array.put(item)
                        }
                        AppPrefs.putString("folders", array.toString())
                    } catch (e: Exception) {
                        Logger.logError(AppPrefs.TAG, "error while deserializing folders", e)
                    }
                }
                2 -> {
                    // core config loaded
                    Logger.log(CoreController.TAG, "CORE_ON_CONFIG_LOADED")
                    state.isStarted = true
                    state.isStarting = false
                    state.isStopping = false
                    state.resultCode = 0
                    AppHolder.coreLoaded = true
                    state.notifyChanged()
                    // A stop requested while the core was still loading runs now, instead of
                    // sending the network update.
                    if (stopPending) {
                        stopPending = false
                        stop()
                    } else notifyNetworkChanged(this, null, true, 1)
                }
                12 -> Logger.log(CoreController.TAG, "ui opened")
                13 -> Logger.log(CoreController.TAG, "ui closed.")
                55 -> {
                    val network: NetworkStatus = args[0] as NetworkStatus
                    // 55 comes only for a new network or a changed setting (PrefsHolder.update): the core is told each time.
                    notifyNetworkChanged(this, network, true, 0)
                }
                // Sleep now (the notification's action): the core sleeps until Sync now.
                75 -> if (state.isRunning()) {
                    PackagePrefs.getInstance().paused = true
                    suspend()
                }
                // Sync now / wake up: a sleeping core wakes, one that is down starts.
                64 -> {
                    PackagePrefs.getInstance().paused = false
                    if (state.isSuspended) resume() else start()
                }
                // Deep sleep: the down-core alarm puts a core with nothing to sync down, the start alarm starts it.
                62 -> if (state.isRunning() && lifecycle.onDownCore()) stop()
                63 -> {
                    lifecycle.onStartCore()
                    start()
                }
                85 -> start()
                91 -> stop()
                94 -> {
                    Logger.log(CoreController.TAG, "Got \"restart\" event")
                    // Restart applies only to a running core. A core that is down stays down.
                    if (state.isRunning()) {
                        stop()
                        start()
                    }
                }
            }

            when (what) {
                // This runs after the first block, so the recheck is posted only once the started
                // flags and resultCode are set.
                2 -> post(RecheckFunction.RECHECK)
                10 -> {
                    // State function 4 is posted on every event 10. Function 3 or the extension
                    // notification comes first, depending on whether the core has started.
                    if (state.isStarted) post(StateFunction(this, 3))
                    else post(notifyExtensions)
                    post(StateFunction(this, 4))
                }
            }

            when (what) {
                10 -> {
                    // The scheduler stays active only while the core is started, not paused, and
                    // no view is visible. Every other combination deactivates it.
                    if (state.isStarted && !PackagePrefs.getInstance().paused) {
                        if (state.isAnyViewVisible) lifecycle.deactivate()
                        else lifecycle.activate()
                    } else lifecycle.deactivate()
                }
                96 -> {
                    Logger.log(TAG, "got an ON_DEVICE_IS_ABOUT_TO_SHUTDOWN event. stopping core")
                    stop()
                }
                12 -> lifecycle.deactivate()
                // When the UI closes, the scheduler is re-armed only for a started core. It is not
                // checked here whether the core is paused.
                13 -> if (state.isStarted) lifecycle.activate()
            }
        }

    companion object {
        /**
         * The tag used by this class's log calls, including the shutdown log for event 96.
         */
        @JvmField
        val TAG = CoroutineUtils.tag("SyncCore")
    }
}
