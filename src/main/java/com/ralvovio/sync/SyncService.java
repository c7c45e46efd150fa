/*
 * Keeps a foreground service alive while the sync core is not stopped and maintains its status
 * notification. The static init and refresh compare the core status with the static running flag
 * to start or stop the service, and init also registers a static default listener. While alive,
 * the service listens for dispatcher events. Some events adjust the sleep/wake-up action and the
 * transfer state. One event reapplies the notification settings. The rest lead to the notification
 * text being rebuilt from core status and traffic speeds and reposted under one fixed id only when
 * text or state changed.
 */
package com.ralvovio.sync;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.Iterator;

import unnamed.NetworkPolicy;
import unnamed.EventDispatcher;
import unnamed.EventListener;
import unnamed.NotificationBuilder;
import unnamed.DefaultEventListener;
import unnamed.TransferState;
import unnamed.TrafficStats;
import unnamed.Settings;
import unnamed.AppUtils;
import unnamed.CoreManager;
import unnamed.CoreStatus;

public class SyncService extends Service implements EventListener {

    /**
     * Cached from Settings at construction and re-read on event 84; while false,
     * updateNotification returns at once and the service leaves the foreground.
     */
    private boolean showNotification;
    /**
     * Static so init and refresh can read it; set true in onCreate and false in onDestroy, so a
     * running service is not started twice and a stopped one is not stopped.
     */
    private static boolean running;
    private NotificationManagerCompat compatNotificationManager;
    private NotificationManager notificationManager;
    private NotificationBuilder notificationBuilder;
    /**
     * Last state computed by updateTransferState and handed to the notification builder; starts as
     * IDLE.
     */
    private TransferState transferState;
    /**
     * Text of the last notification posted by updateNotification; null until then, which forces
     * the first post.
     */
    private String lastStatusText;
    private boolean keepAwake;

    /**
     * Registered for event 10 by init, independently of any service instance.
     */
    private static EventListener listener = new DefaultEventListener();

    /**
     * Settings are read once here; only event 84 re-reads them later.
     */
    public SyncService() {

        super();

        transferState = TransferState.IDLE;
        showNotification = Settings.isNotificationEnabled();
        keepAwake = Settings.isKeepAwake();
    }

    public static void refresh() {
        updateServiceState();
    }

    // Starts the service while the core is up and stops it once the core has stopped
    private static void updateServiceState() {

        boolean stop = false;

        boolean coreStopped = CoreManager.getStatus().isStopped();

        if (coreStopped) {
            if (running)
                stop = true;
        } else {
            if (!running) {

                Intent service = new Intent(SyncApplication.getInstance(), SyncService.class);
                // After startForegroundService the new service must call startForeground soon,
                // which onCreate does unconditionally.
                ContextCompat.startForegroundService(SyncApplication.getInstance(), service);
            }
        }

        if (stop)
            SyncApplication.getInstance().stopService(new Intent(SyncApplication.getInstance(), SyncService.class));
    }

    /**
     * Registers the static listener, then starts the service at once if the core is already up.
     */
    public static void init() {

        EventDispatcher.getInstance().addListener(listener, 10);

        updateServiceState();
    }

    /**
     * Uses id 3586, the same id passed to startForeground, so it replaces the foreground
     * notification; any exception from building or posting is dropped.
     */
    private void notifyStatus(String status) {
        try {
            compatNotificationManager.notify(3586, notificationBuilder.build(status, transferState));
        } catch (Exception e) {
        }
    }

    /**
     * Events 10, 12 and 13 first adjust the sleep/wake-up action and post the notification, then,
     * like event 49, reach updateNotification after the switch; event 84 reapplies settings and
     * returns; any other id is ignored.
     */
    @Override
    public final void onEvent(int id, Object... args) {

        switch (id) {

            case 10:
            case 12:
            case 13:
                if (showNotification && !CoreManager.getStatus().isStopped()) {
                    NotificationBuilder builder = notificationBuilder;
                    try {
                        NotificationCompat.Builder compatBuilder = builder.getBuilder();
                        // While the core runs, the action is toggled to match the sleeping flag
                        // and network policy; otherwise both actions are removed.
                        if (CoreManager.getStatus().running) {
                            // Swap the existing sleep/wake-up action, or add one if none is present
                            boolean actionFound = false;
                            Iterator iterator = compatBuilder.mActions.iterator();
                            while (iterator.hasNext()) {
                                NotificationCompat.Action action = (NotificationCompat.Action) iterator.next();
                                if (action.actionIntent.equals(builder.sleepIntent)) {
                                    actionFound = true;
                                    if (CoreManager.getStatus().sleeping) {
                                        action.actionIntent = builder.wakeupIntent;
                                        action.title = builder.wakeupTitle;
                                    } else if (NetworkPolicy.getInstance().restricted) {
                                        builder.removeAction(builder.sleepIntent);
                                    }
                                    // Each branch breaks at the first matching action, so
                                    // iteration never continues after an action is removed and at
                                    // most one action changes per event.
                                    break;
                                }
                                if (action.actionIntent.equals(builder.wakeupIntent)) {
                                    actionFound = true;
                                    if (!CoreManager.getStatus().sleeping) {
                                        // Awake again: the action turns back into sleep only if
                                        // the policy allows sleeping, otherwise it is removed.
                                        if (NetworkPolicy.getInstance().canSleep()) {
                                            action.actionIntent = builder.sleepIntent;
                                            action.title = builder.sleepTitle;
                                        } else {
                                            builder.removeAction(builder.wakeupIntent);
                                        }
                                    }
                                    break;
                                }
                            }
                            // No existing action: a sleeping core gets wake-up, an awake one gets
                            // sleep only when the policy allows it, otherwise none is added.
                            if (!actionFound) {
                                if (CoreManager.getStatus().sleeping) {
                                    compatBuilder.addAction(0, builder.wakeupTitle, builder.wakeupIntent);
                                } else if (NetworkPolicy.getInstance().canSleep()) {
                                    compatBuilder.addAction(0, builder.sleepTitle, builder.sleepIntent);
                                }
                            }
                        } else {
                            builder.removeAction(builder.wakeupIntent);
                            builder.removeAction(builder.sleepIntent);
                        }
                    } catch (Exception e) {
                    }

                    // Refreshed before posting so the builder gets the current state;
                    // updateNotification recomputes it afterwards, so a change detected here does
                    // not count as a change there.
                    updateTransferState();

                    // Posted with a null status and without updating lastStatusText, so the next
                    // text comparison still uses the previous text.
                    notifyStatus(null);
                }
                break;
            case 49:
                break;
            case 84:

                // Foreground mode follows the new notification flag, but only while the core is
                // not stopped.
                showNotification = Settings.isNotificationEnabled();
                boolean newKeepAwake = Settings.isKeepAwake();

                if (!CoreManager.getStatus().isStopped()) {
                    if (showNotification) {
                        startForeground(3586, notificationBuilder.getBuilder().build());

                        updateNotification();
                    } else {
                        stopForeground(true);
                    }
                }

                // keepAwake is stored only while notifications are shown; a differing value
                // reposts the notification.
                if (showNotification && keepAwake != newKeepAwake) {
                    keepAwake = newKeepAwake;
                    notifyStatus(null);
                }

                return;
            default:
                return;
        }

        // Reached only by events 10, 12, 13 and 49.
        if (!CoreManager.getStatus().isStopped()) {
            updateNotification();
        }
    }

    /**
     * Sleeping takes precedence over speeds; otherwise the speeds pick the state, e.g. download
     * 1200 and upload 0 gives DOWN, both above zero gives UP_DOWN, both zero gives IDLE. Stores
     * the result and returns whether it differs from the previous state.
     */
    private boolean updateTransferState() {

        TransferState newTransferState;
        newTransferState = TransferState.IDLE;
        if (CoreManager.getStatus().sleeping) {
            newTransferState = TransferState.SLEEP;
        } else {

            long download = TrafficStats.getInstance().downloadSpeed;
            long upload = TrafficStats.getInstance().uploadSpeed;

            if (download > 0 && upload > 0) {
                newTransferState = TransferState.UP_DOWN;
            } else if (download > 0) {
                newTransferState = TransferState.DOWN;
            } else if (upload > 0) {
                newTransferState = TransferState.UP;
            }
        }

        boolean stateChanged = newTransferState != transferState;

        transferState = newTransferState;
        return stateChanged;
    }

    private void updateNotification() {

        if (!showNotification)
            return;

        String status = buildStatusText();
        boolean stateChanged = updateTransferState();

        // Posts when the text differs from the last posted one or the transfer state changed; with
        // both unchanged nothing is posted.
        if ((lastStatusText == null || !status.equals(lastStatusText)) | stateChanged) {

            notifyStatus(status);
            lastStatusText = status;
        }
    }

    /**
     * Checks running, then starting, then stopping, returning an empty string when none holds. For
     * example, a running, awake core with upload 0 and download 500 counts as syncing and gets the
     * status text with both speeds, upload passed first.
     */
    private String buildStatusText() {

        String transferStatus = "";

        CoreStatus coreStatus = CoreManager.getStatus();
        if (coreStatus.running) {
            if (coreStatus.sleeping) {
                transferStatus = getString(R.string.text_syncing_paused);
            } else {
                long download = TrafficStats.getInstance().downloadSpeed;
                long upload = TrafficStats.getInstance().uploadSpeed;

                boolean isSyncing = download > 0 || upload > 0;
                if (isSyncing) {

                    transferStatus = getString(R.string.text_syncing_status, AppUtils.formatSpeeds(upload, download));
                } else {
                    transferStatus = getString(R.string.text_synced);
                }
            }
        } else if (coreStatus.starting) {
            transferStatus = getString(R.string.text_starting_sync) + "…";
        } else if (coreStatus.stopping) {
            transferStatus = getString(R.string.text_stopping_sync);
        }

        return transferStatus;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Set before anything else so a refresh during creation does not start the service again.
        running = true;

        // Posts event 85 when the core is not yet running as the service comes up.
        if (!CoreManager.getStatus().running) {
            EventDispatcher.getInstance().postEvent(85);
        }

        notificationBuilder = new NotificationBuilder();

        compatNotificationManager = NotificationManagerCompat.from(SyncApplication.getInstance());
        notificationManager = (NotificationManager) SyncApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0; two are created, one at minimum and
        // one at low importance, both without lights, vibration or badge.
        if (AppUtils.isAtLeastOreo())
        {
            NotificationChannel channelLow = new NotificationChannel("Ralvovio Sync _min", "Ralvovio Sync", NotificationManager.IMPORTANCE_MIN);
            channelLow.setDescription("Ralvovio Sync notifications");
            channelLow.enableLights(false);
            channelLow.enableVibration(false);
            channelLow.setShowBadge(false);
            notificationManager.createNotificationChannel(channelLow);

            NotificationChannel channel = new NotificationChannel("Ralvovio Sync _normal", "Ralvovio Sync", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("Ralvovio Sync notifications");
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        // With notifications disabled, the service still enters the foreground and then leaves it
        // right away, removing the notification.
        startForeground(3586, notificationBuilder.build(buildStatusText(), TransferState.IDLE));
        if (!showNotification)
            stopForeground(true);

        // Registered last, once notificationBuilder exists, because onEvent dereferences it.
        EventDispatcher.getInstance().addListener(this, 12, 13, 10, 49, 84);
    }

    @Override
    public void onDestroy() {

        // Unregisters exactly the ids registered in onCreate.
        EventDispatcher.getInstance().removeListener(this, 12, 13, 10, 49, 84);

        stopForeground(true);

        // Cleared so a later init or refresh can start the service again.
        running = false;

        super.onDestroy();
    }

    /**
     * The service is only started, never bound, so binding returns null.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
