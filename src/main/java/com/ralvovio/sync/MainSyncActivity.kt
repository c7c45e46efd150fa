/*
 * Hosts the main sync screen: it adds a hidden notification banner at the bottom, runs a ping task
 * at most once every 24 hours, and passes the launch intent and every later intent to
 * SyncUIController. When content is ready it either shows a fullscreen FragmentHost or, once the
 * identity_2.0 flag is set, the main navigation fragment, and then starts the core. Bus message 61
 * (an AddTransferResult) shows the banner or an error toast, and message 10 reads the core state
 * to toast, show progress or finish. The registration for 61 in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.ralvovio.sync

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.ralvovio.syncbase.R
import com.ralvovio.syncbase.ui.NotificationView
import com.ralvovio.sync.ui.activity.FoldersFragmentListener
import com.ralvovio.synccore.AddTransferResult
import unnamed.AppContainer
import unnamed.DeviceConfig
import unnamed.EventBus
import unnamed.FolderTextFormatter
import unnamed.FragmentHost
import unnamed.FragmentHostActivity
import unnamed.LayoutParamsFactory
import unnamed.MainNavigationFragment
import unnamed.NotificationDelegate
import unnamed.PermissionManager
import unnamed.PermissionType
import unnamed.PingConfig
import unnamed.AdvertisingIdPingTask
import unnamed.SettingsStore
import unnamed.SyncUIController
import unnamed.ToastHelper
import unnamed.TransferManager

class MainSyncActivity : FragmentHostActivity(), FoldersFragmentListener {

    /**
     * Assigned in onCreate; onConfigurationChanged and the message-61 branch of onEvent use it, so
     * reaching them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var notificationView: NotificationView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribes this activity to message 61, which onEvent handles below.
        EventBus.getInstance().register(this, 61)

        notificationView = NotificationView(this)
        notificationView.visibility = View.GONE
        notificationView.setDelegate(NotificationDelegate(this, 20))
        // Starts hidden (GONE) until a transfer result shows it; tablets pass -2 as the width
        // instead of -1, and the height is -2 on all devices.
        rootLayout.addView(
            notificationView,
            LayoutParamsFactory.create(
                if (DeviceConfig.getInstance().isTablet()) -2 else -1,
                -2,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            )
        )

        val pingUrl = PingConfig.url
        // Ping at most once a day
        val lastPingTime = SettingsStore.pref.getLong("last_ping_time", 0L)
        if (System.currentTimeMillis() > lastPingTime + 86400000L) {
            // The timestamp is stored before the task runs, so a failed ping still waits a full
            // day; with the default of 0 the first launch always pings, since the current time is
            // far past 0 + 86,400,000 ms.
            SettingsStore.putLong(System.currentTimeMillis(), "last_ping_time")
            AdvertisingIdPingTask().execute()
        }

        // The intent that starts the window (a link, files sent to the app, TYPE 100) is handled
        // as one that reaches it while open; before the config is loaded it waits for event 2. A
        // window made again (after a configuration change) has handled it already.
        if (savedInstanceState == null) {
            SyncUIController.getInstance().processNewIntent(intent)
        }
    }

    override fun initializeLayout() {
        // The runtime notification permission exists only from API 33 (Android 13).
        if (Build.VERSION.SDK_INT >= 33) {
            val preferences = SettingsStore.pref
            if (!preferences.getBoolean("notifications_permissions_asked", false)) {
                // The flag is set before the request, so the user is asked only once, even if the
                // dialog is dismissed.
                SettingsStore.putBoolean("notifications_permissions_asked", true)
                PermissionManager.getInstance().requestPermission(PermissionType.NOTIFICATIONS, null)
            }
        }
    }

    override fun onContentReady() {
        // Without the identity_2.0 flag the fullscreen fragment is shown, the first-time folder
        // flag is cleared, and the core is not started.
        if (!SettingsStore.pref.getBoolean("identity_2.0", false)) {
            showFullscreenFragment(FragmentHost(), null)
            SettingsStore.putBoolean("add_folder_first_time", false)
            return
        }

        // Existing containers are cleared first so the navigation fragment is not stacked on an
        // earlier one in container 1.
        tearDownContainers()

        addFragmentToContainer(MainNavigationFragment(), null, 1)

        // Storage permission is requested before the core starts; the result goes to the inherited
        // permissionCallback.
        PermissionManager.getInstance().requestPermissionWithCallback(PermissionType.STORAGE, false, permissionCallback)
        val appContainer = AppContainer.instance.get() as AppContainer
        val core = appContainer.core
        core.start()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        notificationView.updateLayoutForConfiguration()
    }

    public override fun onEvent(msgId: Int, vararg params: Any?) {
        if (msgId == 10) {
            val result = AppContainer.instance.get() as AppContainer
            val status = result.core.state
            if (status.isStarted) {
                // A started core shows toast 12 only while the activity is in the started state.
                if (started) {
                    ToastHelper.show(12)
                }
            } else if (status.isIdle() && !result.core.startPending) {
                // An idle core closes the activity; a restart's pending start does not.
                finish()
            } else if (status.isStarting) {
                showProgressMessage(R.string.startup)
            } else if (status.isStopping) {
                showProgressMessage(R.string.shutdown)
            }
        }

        if (msgId == 61) {
            // Throws ClassCastException if the first parameter is not an AddTransferResult; an
            // errorCode of 0 means success.
            val firstParam = params[0] as AddTransferResult
            val errorCode = firstParam.errorCode
            if (errorCode == 0) {
                val transfer = (TransferManager.instance.get() as TransferManager).getTransfer(firstParam.transferId)
                // If the transfer id is not found, nothing is shown.
                if (transfer != null) {
                    notificationView.setDescriptionAndShow(transfer.getUiName())
                }
            } else {
                ToastHelper.showError(FolderTextFormatter.formatError(errorCode))
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate and uses the same message id.
        EventBus.getInstance().unregister(this, 61)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later intents follow the same path as the first intent in onCreate.
        SyncUIController.getInstance().processNewIntent(intent)
    }

    /**
     * Messages that arrive while the activity is not started are dropped.
     */
    public override fun showProgressMessage(text: Int) {
        if (started) {
            ToastHelper.showMessage(12, this, null, getString(text))
        }
    }
}
