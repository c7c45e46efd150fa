package unnamed

import com.ralvovio.synccore.SyncFolder
import org.json.JSONArray
import org.json.JSONObject

class SyncCoreManager : Observer() {
    @JvmField
    val lifecycle = AppLogger()

    init {
        addListener(CoreController())
        addListener(Extension2())

        // Events 10 and 96 are handled in the third block below.
        Analytics.getInstance().registerForEvents(this, 10, 96)
    }

        @Suppress("UNCHECKED_CAST")
        override fun onEvent(what: Int, vararg args: Any?) {
            when (what) {
                1 -> {
                    // core shutdown complete
                    val errorCode = args[0] as Int
                    Logger.logFormat(Observer.LOG_TAG, "CORE_ON_SHUTDOWN_COMPLETE %d", errorCode)
                    mState.starting = false
                    mState.stopping = false
                    mState.loaded = false
                    mState.errorCode = errorCode
                    mState.notifyChanged()
                    // A pending restart proceeds only after a shutdown with error code 0. The flag
                    // is cleared before start().
                    if (stopPending && errorCode == 0) {
                        stopPending = false
                        start()
                    }
                    // Iterated under the list's lock so concurrent registration cannot disturb the
                    // loop.
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.onCoreStopped()
                        }
                    }
                    val folders = FolderManager.instance.value.getSyncFolders()
                    // A failure is only logged and leaves the previously saved folder list in
                    // place.
                    try {
                        val array = JSONArray()
                        for (folder in folders as List<SyncFolder>) {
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
                        AppPreferences.putString("folders", array.toString())
                    } catch (e: Exception) {
                        Logger.logError(AppPreferences.TAG, "error while deserializing folders", e)
                    }
                }
                2 -> {
                    // core config loaded
                    Logger.log(Observer.LOG_TAG, "CORE_ON_CONFIG_LOADED")
                    mState.loaded = true
                    mState.starting = false
                    mState.stopping = false
                    mState.errorCode = 0
                    mState.notifyChanged()
                    // A request made during startup is honoured once the config is loaded.
                    // Otherwise the network state is pushed with forced = true.
                    if (startPending) {
                        startPending = false
                        stop()
                    } else notifyNetworkChanged(forced = true)
                }
                12 -> Logger.log(Observer.LOG_TAG, "ui opened")
                13 -> Logger.log(Observer.LOG_TAG, "ui closed.")
                55 -> {
                    val network: Network = args[0] as Network
                    notifyNetworkChanged(network)
                }
                85 -> start()
                91 -> stop()
                94 -> {
                    Logger.log(Observer.LOG_TAG, "Got \"restart\" event")
                    // Restarts only a running core; otherwise the event is ignored.
                    if (mState.isRunning()) {
                        stop()
                        start()
                    }
                }
            }

            // One event may pass through all three blocks. State updates come first, then posted
            // tasks, then lifecycle changes.
            when (what) {
                2 -> post(ConfigLoadedTask.INSTANCE)
                10 -> {
                    // Event 10 posts task 3 when loaded, otherwise the idle task. Task 4 is always
                    // posted.
                    if (mState.loaded) post(CoreTask(this, 3))
                    else post(IdleTask.INSTANCE)
                    post(CoreTask(this, 4))
                }
            }

            when (what) {
                10 -> {
                    // Active only when loaded, not paused and with no view visible.
                    if (mState.loaded && !PackagePrefs.getInstance().paused) {
                        if (mState.isAnyViewVisible) lifecycle.deactivate()
                        else lifecycle.activate()
                    } else lifecycle.deactivate()
                }
                96 -> {
                    Logger.log(TAG, "got an ON_DEVICE_IS_ABOUT_TO_SHUTDOWN event. stopping core")
                    stop()
                }
                12 -> lifecycle.deactivate()
                // Closing the UI reactivates only a loaded core.
                13 -> if (mState.loaded) lifecycle.activate()
            }
        }

    companion object {
        @JvmField
        val TAG = ResourceStrings.tag("SyncCore")
    }
}
