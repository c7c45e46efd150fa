/*
 * Runs the native sync core inside a foreground Android service and coordinates its start and stop
 * with static state flags. onCreate shows the ongoing notification, prepares the alarm intents,
 * starts the core through StartCoreTask and arms the down-core alarm. The callbacks
 * handleCoreStarted and handleCoreShutdown update the flags and replay any start or stop request
 * deferred in pendingStart or pendingShutdown. Alarm broadcasts reach receivers that this service
 * registers, and static wrappers expose timers, executors and uSyncLib folder, link and session
 * calls to other classes. Replies to bound clients travel through Messenger objects.
 */
package com.ralvovio.sync.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.provider.MediaStore;
import androidx.core.app.NotificationCompat;
import android.util.Pair;

import com.amazon.device.messaging.ADM;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.ralvovio.sync.SyncApplication;
import com.ralvovio.sync.tree.SyncEntry;
import com.ralvovio.sync.tree.SyncFolder;
import com.ralvovio.sync.ui.activity.StartActivity;
import com.ralvovio.sync.utils.IPUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.BackgroundTask;
import unnamed.BatteryReceiver;
import unnamed.CheckInterval;
import unnamed.ConnectivityReceiver;
import unnamed.CoreStartHandler;
import unnamed.CoreTask;
import unnamed.DeviceRefreshTask;
import unnamed.DownCoreReceiver;
import unnamed.DownCoreTask;
import unnamed.ExecutorTask;
import unnamed.Identity;
import unnamed.IncomingHandler;
import unnamed.IncomingMessageProcessor;
import unnamed.LinkType;
import unnamed.MediaObserver;
import unnamed.MediaType;
import unnamed.NativeCoreRunnable;
import unnamed.NotificationHelper;
import unnamed.PlatformUtils;
import unnamed.ServiceTask;
import unnamed.StartCoreTask;
import unnamed.StatsHolder;
import unnamed.SyncSettings;
import unnamed.WakeUpReceiver;
import unnamed.WakeUpTask;
import unnamed.WorkerTask;

@SuppressLint("NewApi")
public class CoreService extends Service {
	public static final String TAG = PlatformUtils.makeLogTag("CoreService");
	private static int libLoadState = 0; // 0 = not loaded; 1 = load succeeded; 2 = load failed
	private static boolean messagesEnabled = false;
	private static boolean coreStarting = false;
	/**
	 * Only this flag is volatile, so its writes become visible to other threads without locking;
	 * the other state flags are plain statics.
	 */
	private static volatile boolean coreStarted = false;
	private static boolean coreShuttingDown = false;
	/**
	 * Starts true, so a stopCore call before any start takes the deferring branch and does not
	 * terminate anything.
	 */
	private static boolean coreShutdown = true;
	/**
	 * Records a stop request that arrived while the core was starting.
	 * handleCoreStarted acts on it once startup completes.
	 */
	private static boolean pendingShutdown = false;
	/**
	 * Records a start request that arrived while the core was shutting down. handleCoreShutdown
	 * acts on it once shutdown completes.
	 */
	private static boolean pendingStart = false;
	/**
	 * Static, so handleCoreStarted and handleCoreShutdown can check it when deciding whether to
	 * message the reply messenger.
	 */
	private static boolean serviceActive = false;
	/**
	 * Read and changed only through the static increment, reset and get helpers.
	 */
	private static int retryCount = 0;

	private static Thread syncThread;

	@SuppressWarnings("rawtypes")
	private static Class activityClass = StartActivity.class;
	private String localIp;
	/// Variables
	public int idleSeconds ;
	/**
	 * Reported to clients by replyConfigLoaded under the "config_loaded" key.
	 */
	public boolean configLoaded = false;
	private AlarmManager alarmManager;
	private boolean powerConnected = false;

	private PowerManager powerManager;

	/**
	 * Stays null until setReplyMessenger is called; the start and shutdown callbacks skip sending
	 * while it is null.
	 */
	private Messenger replyMessenger = null;
	/**
	 * Bound to the looper of the thread that constructs the service; disableServiceActive removes
	 * downCoreTask from it.
	 */
	private Handler handler = new Handler();
	/**
	 * The messenger below wraps this handler, and onBind hands out its binder, so every bound
	 * client message is processed here.
	 */
	private IncomingHandler messageHandler = new IncomingHandler(this, new IncomingMessageProcessor(this, (byte) 0));
	private Messenger messenger = new Messenger(messageHandler);

	/// Receivers
	private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

	private PendingIntent downCoreIntent; // is the pending intent to start timer to down core
	private BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
	private ContentObserver mediaObserver = new MediaObserver();
	/**
	 * Cleared by unsuspend, which calls uSyncLib only when this is true.
	 */
	public boolean suspended = false;
	private BroadcastReceiver downCoreReceiver = new DownCoreReceiver(this);
	public PowerManager.WakeLock wakeLock = null;
	private NotificationHelper notificationHelper;
	@SuppressWarnings("FieldCanBeLocal")
	private long shutdownIntervalMs = 90000L;
	
	private boolean hasActiveFolders = false;
	private boolean hasActiveDownloads = false;

	private Runnable wakeUpTask = new WakeUpTask(this);

	private PendingIntent wakeUpIntent; // is the pending intent to start timer to wake up the core
	public BroadcastReceiver wakeUpReceiver = new WakeUpReceiver(this);
	private StatsHolder statsHolder = new StatsHolder((byte) 0);
	@SuppressWarnings("FieldCanBeLocal")
	private Runnable downCoreTask = new DownCoreTask(this);

	/**
	 * Init
	 */
	static {
		// Runs once when the class loads. Throwable is caught because a missing library raises an
		// Error, and the result is stored so hasLoadFailed can report it instead of the class
		// failing to load.
		try {
			System.loadLibrary("btsync");
			libLoadState = 1; // library successfully loaded
		} catch (Throwable t) {
			t.getMessage();
			libLoadState = 2; // library failed to load
		}

	}

	/**
	 * Helpers
	 */

	public final void unregisterSafely(BroadcastReceiver r) {
		// unregisterReceiver throws for a receiver that is not registered; swallowing that lets
		// callers such as onDestroy unregister every receiver without tracking which ones are
		// live.
		try {
			unregisterReceiver(r);
		} catch (Exception ex) {
			new StringBuilder("[safeDeleteReceiver] exception: ").append(ex.toString());
		}
	}

	/**
	 * With false only the connectivity receiver is removed, as stopCore does; with true the
	 * down-core, wake-up and battery receivers go too, as in onDestroy.
	 */
	private void unregisterReceivers(boolean allReceivers) {
		unregisterSafely(connectivityReceiver);
		if (allReceivers) {
			unregisterSafely(downCoreReceiver);
			unregisterSafely(wakeUpReceiver);
			unregisterSafely(batteryReceiver);
		}
	}

	/**
	 * Services
	 */

	@Override
	public IBinder onBind(Intent intent) {
		// Every bound client talks to the service through this messenger and thus through
		// messageHandler.
		return messenger.getBinder();
	}

	@Override
	public void onCreate() {
		AppUtils.logLevel(3, TAG, "[CoreService#oncreate]");

		super.onCreate();

		notificationHelper = new NotificationHelper(this, activityClass);

		boolean fgs = SyncSettings.isNotificationEnabled();
		// The same 777 is used as the request code of the notification's content intent below.
		int fgsId = fgs ? 777 : 0;
		Notification notification;
		if (fgs) {
			NotificationHelper helper = notificationHelper;
			// the ongoing notification is built once and reused
			if (helper.notification == null) {
				String text = helper.service.getString(2131099932);
				String title = helper.context.getString(2131100342);
				Intent intent = new Intent(helper.context, helper.activityClass);
				intent.putExtra("from_notification", true);
				intent.setFlags(805306368);
				intent.setAction("android.intent.action.MAIN");
				intent.addCategory("android.intent.category.LAUNCHER");
				PendingIntent contentIntent = PendingIntent.getActivity(helper.service.getApplicationContext(), 777, intent, 0);
				helper.notification = new NotificationCompat.Builder(helper.context).setContentTitle(title).setContentText(text)
						.setSmallIcon(2130837831).setOngoing(true).setContentIntent(contentIntent).setPriority(-2).build();
			}
			notification = helper.notification;
		} else {
			notification = null;
		}
		startForeground(fgsId, notification);

		powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
		alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		// The request codes 10 and 20 keep the two broadcasts distinct; cancelWakeUpAlarm and
		// cancelDownCoreAlarm cancel through these same PendingIntent objects.
		wakeUpIntent = PendingIntent.getBroadcast(getApplicationContext(), 10, new Intent("ralvovio_sync.wake_up_action"), PendingIntent.FLAG_CANCEL_CURRENT);
		downCoreIntent = PendingIntent.getBroadcast(getApplicationContext(), 20, new Intent("ralvovio_sync.down_core_action"), PendingIntent.FLAG_CANCEL_CURRENT);
		// Set before startCore so that handleCoreStarted can send its reply once the core is up.
		serviceActive = true;

		this.startCore();
		// Arms the down-core alarm right after starting, so with deep sleep enabled the core is
		// scheduled to go down after the adaptive interval.
		this.startDownCoreTimer();

		// Google Play services registration is preferred; the ADM path is tried only when Play
		// services are not available and the ADM class can be loaded.
		boolean needAdm = true;
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
			startService(new Intent(this, RegistrationIntentService.class));
			needAdm = false;
		}
		if (needAdm && isAdmAvailable()) {
			ADM adm = new ADM(this);
			final String registrationId = adm.getRegistrationId();
			// With no stored ADM registration id a new registration is started; an existing id is
			// sent straight to the server.
			if (null == registrationId) {
				adm.startRegister();
			} else {
				sendRegIdToServer(registrationId);
			}
		}

		// Watches external images without descendants; onDestroy unregisters this observer.
		getApplicationContext().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mediaObserver);
	}

	public final void unsuspend() {
		if (suspended) {
			AppUtils.logIf(true, TAG, "[CoreService#unsuspend] unsuspend core");
			uSyncLib.unsuspend();
			suspended = false;
		}
	}

	public final void startCore() {
		AppUtils.logIf(true, TAG, "[startCore] isCoreStarting:%s  isCoreStarted:%s  isCoreShuttingDown:%s  isCoreShutdown:%s", Boolean.toString(coreStarting), Boolean.toString(coreStarted), Boolean.toString(coreShuttingDown), Boolean.toString(coreShutdown));
		// Called before the guard, so a suspended core is resumed even when the start request
		// itself is refused.
		unsuspend();
		// Start is refused while the core is running, starting or stopping. Any deferred stop is
		// cleared, and if it is stopping, the start is deferred through pendingStart.
		if (coreStarted || coreStarting || coreShuttingDown) {
			pendingShutdown = false;
			pendingStart = coreShuttingDown;
		} else {
			// Resets every flag so the state is exactly "starting" until handleCoreStarted runs.
			coreStarted = false;
			coreStarting = true;
			coreShutdown = false;
			coreShuttingDown = false;
			// Both the storage and work directories are the same fixed path.
			File extStorage = new File("/mnt/sdcard");
			File appWorkDir = new File("/mnt/sdcard");
			localIp = IPUtils.getFormattedLocalIpAddress(this);
			new StringBuilder("Local IP is ").append(localIp);

			// Built on the main looper so the start result is handled on the main thread,
			// whichever thread StartCoreTask finishes on.
			CoreStartHandler callback = new CoreStartHandler(this, Looper.getMainLooper());
			StartCoreTask startCore = new StartCoreTask(this, extStorage, appWorkDir, callback);
			startCore.execute();
		}

	}

	public static void enableServiceActive() {
		serviceActive = true;
	}

	private void disableServiceActive() {
		// Removing downCoreTask from the handler stops a queued shutdown run from firing after the
		// service goes inactive.
		serviceActive = false;
		handler.removeCallbacks(downCoreTask);
	}

	private void stopCore() {
		AppUtils.logIf(true, TAG, "[stopCore] isCoreStarting:%s  isCoreStarted:%s  isCoreShuttingDown:%s  isCoreShutdown:%s", Boolean.toString(coreStarting), Boolean.toString(coreStarted), Boolean.toString(coreShuttingDown), Boolean.toString(coreShutdown));
		// Acts only while the core is running. If it is still starting, pendingShutdown is set and
		// handleCoreStarted stops it later; if it is already stopping or stopped, both deferred
		// requests are cleared.
		if (!coreShuttingDown && !coreShutdown && !coreStarting) {
			// Only connectivity is removed here; the battery, wake-up and down-core receivers stay
			// registered until onDestroy.
			unregisterReceivers(false);
			coreStarted = false;
			coreStarting = false;
			coreShutdown = false;
			coreShuttingDown = true;
			// coreShutdown is not set here; handleCoreShutdown sets it when shutdown completes,
			// and until then startCore defers through pendingStart.
			uSyncLib.terminateAllThreads();
		} else {
			pendingShutdown = coreStarting;
			pendingStart = false;
		}
	}

	private void setWakeUpAlarm(long delay) {
		// Converts the relative delay to an absolute wall-clock time for RTC_WAKEUP; a delay of 10
		// fires 10 ms from now.
		long time = System.currentTimeMillis() + delay;
		String msg = "[setWakeUpAlarm] alarm sets at " + new SimpleDateFormat("HH:mm:ss:SSS").format(new Date(time));
		AppUtils.logIf(true, TAG, msg);
		uSyncLib.log(msg);
		// Uses the inexact set, so the system may deliver it later than requested.
		alarmManager.set(AlarmManager.RTC_WAKEUP, time, wakeUpIntent);
	}

	public final void cancelWakeUpAlarm() {
		AppUtils.logIf(true, TAG, "[cancelWakeUpAlarm] alarm cancelled");
		alarmManager.cancel(wakeUpIntent);
	}

	private void startCoreCheckDownloadsTimer(boolean immediately) {
		AppUtils.logIf(true, TAG, "[startCoreCheckDownloadsTimer] current interval = " + SyncSettings.getCheckInterval());
		// No alarm is set when deep sleep is disabled or the interval is Never, and in those cases
		// any existing alarm is left as it is.
		if (!SyncSettings.isDeepSleepEnabled()) {
			AppUtils.logIf(true, TAG, "[startCoreCheckDownloadsTimer] Deep sleep disabled. Cancelled.");
		} else if (SyncSettings.getCheckInterval() == CheckInterval.Never) {
			AppUtils.logIf(true, TAG, "[startCoreCheckDownloadsTimer] CheckInterval = Never. Cancelled.");
		} else {
			cancelWakeUpAlarm();
			// An immediate check fires after 10 ms; otherwise the interval is minutes times 60000,
			// so 15 minutes gives 900000 ms.
			setWakeUpAlarm(immediately ? 10L : SyncSettings.getCheckInterval().minutes * 60 * 1000);
			registerReceiver(wakeUpReceiver, new IntentFilter("ralvovio_sync.wake_up_action"));
		}
	}

	public final void cancelDownCoreAlarm() {
		AppUtils.logIf(true, TAG, "[cancelDownCoreAlarm] alarm cancelled");
		alarmManager.cancel(downCoreIntent);
		// The receiver is unregistered with the alarm so setDownCoreAlarm can register it again
		// without a duplicate.
		unregisterSafely(downCoreReceiver);
	}

	private void startDownCoreTimer() {
		// Always cancels first, so turning deep sleep off leaves no down-core alarm pending.
		cancelDownCoreAlarm();
		if (!SyncSettings.isDeepSleepEnabled()) {
			AppUtils.logIf(true, TAG, "[startDownCoreTimer] Deep sleep disabled. Cancelled.");
		} else {
			setDownCoreAlarm();
		}
	}

	private void setDownCoreAlarm() {
		long time = getAdaptiveCoreShutdownInterval() + System.currentTimeMillis();
		String msg = "[setDownCoreAlarm] alarm sets first time at " + new SimpleDateFormat("HH:mm:ss:SSS").format(new Date(time));
		AppUtils.logIf(true, TAG, msg);
		uSyncLib.log(msg);
		// From KitKat on, set may batch or defer alarms, so setExact is used to hold the shutdown
		// time.
		if (PlatformUtils.hasKitKat()) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, downCoreIntent);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, time, downCoreIntent);
		}
		registerReceiver(downCoreReceiver, new IntentFilter("ralvovio_sync.down_core_action"));
	}

	// 90 seconds plus the idle time, capped at 6 minutes
	private long getAdaptiveCoreShutdownInterval() {
		long interval;
		try {
			// Recomputed only while the core is started: idleSeconds 120 gives 90000 + 120000 =
			// 210000 ms, and idleSeconds 300 gives 390000, capped to 360000.
			if (coreStarted) {
				shutdownIntervalMs = 90000L;
				shutdownIntervalMs += (long) (idleSeconds * 1000);
				shutdownIntervalMs = Math.min(shutdownIntervalMs, 360000L);
			}
			new StringBuilder("[getAdaptiveCoreShutdownInterval] ").append(shutdownIntervalMs);
			interval = shutdownIntervalMs;
		} catch (Exception e) {
			new StringBuilder("[getAdaptiveCoreShutdownInterval] ").append(e.getMessage());
			interval = shutdownIntervalMs;
		}
		return interval;
	}

	public final void deactivate() {
		AppUtils.logIf(true, TAG, "[deactivate]");
		// Marks the service inactive and removes the queued downCoreTask, then re-arms the
		// down-core alarm from now.
		disableServiceActive();
		startDownCoreTimer();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Asks the system to recreate the service after it is killed; the intent itself is not
		// read.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		AppUtils.logLevel(3, TAG, "[CoreService#onDestroy]");
		// The core is stopped first while the flags still show it running, then alarms and
		// receivers are removed so no broadcast reaches the destroyed service.
		stopCore();
		cancelDownCoreAlarm();
		cancelWakeUpAlarm();
		unregisterReceivers(true);
		stopForeground(true);
		disableServiceActive();
		getContentResolver().unregisterContentObserver(mediaObserver);
		super.onDestroy();
	}

	/**
	 * Core
	 */

	@SuppressWarnings("WeakerAccess")
	public static boolean hasLoadFailed() {
		// Only state 2 counts as failure; state 0, not yet loaded, is reported as not failed.
		return libLoadState == 2;
	}

	@SuppressWarnings("WeakerAccess")
	public static boolean isCoreShutdown() {
		return coreShuttingDown;
	}

	@SuppressWarnings("WeakerAccess")
	public static boolean isCoreStarted() {
		return coreStarted;
	}

	public static boolean isCoreRunning() {
		return coreStarted;
	}

	@SuppressWarnings("WeakerAccess")
	public static boolean isCoreStarting() {
		return coreStarting;
	}

	@SuppressWarnings("SameParameterValue")
	public static boolean isConnected(CoreService o) {
		// Reads the power state stored through setConnected.
		return o.powerConnected;
	}

	public static boolean isServiceActive() {
		return serviceActive;
	}

	public static boolean isStartingFlag() {
		return coreStarting;
	}

	@SuppressWarnings("WeakerAccess")
	public static void startNativeThread(String extStoragePath, String externMountsPath, String eternalMediaPath, String intStoragePath, ServiceCallbacks cb) {
		// The thread is built from NativeCoreRunnable with the internal storage path first, so the
		// runnable receives its arguments in a different order from this method's parameters.
		String plat = Build.PRODUCT;

		syncThread = new Thread(new NativeCoreRunnable(intStoragePath, externMountsPath, extStoragePath, eternalMediaPath, cb));
		syncThread.setName("Sync Native Core");
		try {
			// If setting the priority fails, the error is reported and the thread is still
			// started.
			syncThread.setPriority(Thread.MIN_PRIORITY);
		} catch (Exception e) {
			AppUtils.reportException(e);
		}
		syncThread.start();
	}

	public static boolean setConnected(CoreService o, boolean value) {
		// Returns the value that was passed in, so the call can be used inside an expression.
		o.powerConnected = value;
		return value;
	}

	/**
	 * Notifications / Advertise
	 */

	public static NotificationHelper getNotificationHelper(CoreService o) {
		return o.notificationHelper;
	}

	@SuppressWarnings("WeakerAccess")
	public static void applyCheckInterval(boolean fromGcmLogic) {
		// Has no effect unless the automatic interval setting is on; then true selects the
		// charging interval and false the battery interval.
		if(SyncSettings.isAutoCheckInterval()){
			if(fromGcmLogic){
				SyncSettings.setCheckInterval(SyncSettings.getChargingCheckInterval());	
			}
			else{
				SyncSettings.setCheckInterval(SyncSettings.getBatteryCheckInterval());	
			}
		}
		
	}

	
	
	/**
	 * Alarms 
	 */
	
	@SuppressWarnings("WeakerAccess")
	public static boolean hasActiveFolders(CoreService o){
		// The cached field is refreshed only while the core is started; otherwise the last known
		// value is returned, which is false before the first refresh.
		if (isCoreStarted()){
			o.hasActiveFolders = uSyncLib.hasActiveFolders();
		}
		return o.hasActiveFolders;
	}
	
	@SuppressWarnings("WeakerAccess")
	public static void startCheckTimer(CoreService o)
	{
		o.startCoreCheckDownloadsTimer(false);
	}
	
	public static void stopCoreService(CoreService o) {
		o.stopCore();
	}
	
	// returns true when there are no active downloads
	public static boolean hasActiveDownloads(CoreService o)
	{
		// Cached in the same way as hasActiveFolders, so a stopped core reports the value from the
		// last refresh.
		if (isCoreStarted()){
			o.hasActiveDownloads = uSyncLib.hasActiveDownloads();
		}
		String.format("[hasActiveDownloads] hasActiveDownloads:%s  isCoreStarted:%s",
				Boolean.toString(o.hasActiveDownloads), Boolean.toString(isCoreStarted()));
		return !o.hasActiveDownloads;
	}
	/**
	 * Messages
	 */

	public static Messenger getMessenger(CoreService o) {
		return o.replyMessenger;
	}

	public static StatsHolder getStatsHolder(CoreService o) {
		return o.statsHolder;
	}

	public static IncomingHandler getMessageHandler(CoreService o) {
		return o.messageHandler;
	}

	public static void sendRegistrationId(final String registrationId) {
		sendRegIdToServer(registrationId);
	}

	public static PowerManager getPowerManager(CoreService o) {
		return o.powerManager;
	}

	public static Handler getHandler(CoreService o) {
		return o.handler;
	}

	public static Runnable getCheckTask(CoreService o) {
		return o.wakeUpTask;
	}

	public static Runnable getDownCoreTask(CoreService o) {
		return o.downCoreTask;
	}

	@SuppressWarnings({"SameParameterValue", "UnusedReturnValue"})
	public static int incrementRetryCount() {
		// Post-increment, so the value before the increase is returned; the first call returns 0.
		return retryCount++;
	}

	@SuppressWarnings("UnusedReturnValue")
	public static int resetRetryCount() {
		return retryCount = 0;
	}

	public static int getRetryCount() {
		return retryCount;
	}
	
	public static void postRunnable(final Runnable task){
		
		// Goes through runInExecutor, so a task posted while the core is not started is reported
		// and never runs.
		runInExecutor(task);
	}

	@SuppressWarnings("UnusedReturnValue")
	public static Messenger setReplyMessenger(CoreService o, Messenger messenger) {
		o.replyMessenger = messenger;
		return messenger;
	}

	public static void replyConfigLoaded(CoreService o, Message msg) {
		try {
			// Replies with what = 133 to the sender's own replyTo messenger; a RemoteException
			// from a client that has gone away is ignored.
			Message replyMsg = Message.obtain(null, 133, 0, 0);
			Bundle params = new Bundle();
			params.putBoolean("config_loaded", o.configLoaded);
			replyMsg.setData(params);
			msg.replyTo.send(replyMsg);
		} catch (RemoteException E) {
		}
	}

	public static void replyIfStarted(Message msg) {
		// Answers with what = 25, the same code handleCoreStarted sends, and only after
		// handleCoreStarted has enabled messages; before that no reply is sent.
		if (messagesEnabled) {
			try {
				Message replyMsg = Message.obtain(null, 25, 0, 0);
				msg.replyTo.send(replyMsg);
			} catch (RemoteException E) {
			}
		}
	}

	/**
	 * Core events handling
	 */
	public static void handleCoreShutdown(CoreService o) {
		Intent intent = new Intent("CORE_SHUTDOWN_BROADCAST");
		// setPackage limits the shutdown broadcast to this application's own package.
		intent.setPackage(SyncApplication.getInstance().getPackageName());
		o.sendBroadcast(intent);
		coreShuttingDown = false;
		coreShutdown = true;
		try {
			// Code 27 marks the shutdown for the client; it is sent only while the service is
			// active and a reply messenger is set.
			Message replyMsg = Message.obtain(null, 27, 0, 0);
			replyMsg.setTarget(null);
			if (isServiceActive() && getMessenger(o) != null) {
				getMessenger(o).send(replyMsg);
			}
		} catch (RemoteException ignored) {
		}

		// A start requested during shutdown runs now that the core is fully stopped.
		if (pendingStart) {
			pendingStart = false;
			o.startCore();
		}
	}

	@SuppressWarnings("SameParameterValue")
	public static void onPowerChanged(CoreService o, boolean connected) {

		boolean doIt = true;
		// On connect with the core not started, a wake-up check is scheduled after 10 ms.
		if (connected) {

			AppUtils.logIf(doIt, TAG, "Power connected. Starting core...");
			if (!coreStarted) {
				o.startCoreCheckDownloadsTimer(true);
			}


		} else {
			AppUtils.logIf(doIt, TAG, "Power disconnected. update interval");
			CheckInterval checkInterval = SyncSettings.getBatteryCheckInterval();
			// On disconnect while the core is idle, the battery interval decides: Never cancels
			// the wake-up alarm, and any other value re-arms it using the current check interval.
			if (!coreStarted && !coreStarting) {
				if (checkInterval == CheckInterval.Never) {
					AppUtils.logIf(doIt, TAG, "Power disconnected. cancel CheckDownloadTimer");
					o.cancelWakeUpAlarm();
				} else {
					AppUtils.logIf(doIt, TAG, "Power disconnected. update CheckDownloadTimer");
					o.startCoreCheckDownloadsTimer(false);
				}
			}
		}
	}

	/**
	 * BroadCasts
	 */
	@SuppressWarnings("SameParameterValue")
	public static void handleMediaFile(CoreService o, String path, boolean remove) {

		MediaType mediaType = MediaType.fromPath(path);
		// Only music, photo and video paths are handled; every other media type is ignored.
		if (mediaType == MediaType.Music || mediaType == MediaType.Photo || mediaType == MediaType.Video) {

			if (remove) {
				Uri uri;
				switch (mediaType) {
				case Music:
					uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
					break;
				case Photo:
					uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					break;
				case Video:
					uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
					break;
				default:
					return;
				}
				try {
					// Deletes the media store row whose data column equals the path; failures are
					// reported and not thrown to the caller.
					o.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { path });
				} catch (Exception ex) {
					ex.printStackTrace();
					AppUtils.reportException(ex);
				}
			} else {
				Uri contentUri = Uri.fromFile(new File(path));
				// For an added file, a scan broadcast asks the media scanner to index it.
				o.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
			}
		}
	}

	////////////////////////////////
	/// Alarms
	////////////////////////////////

	private static void runInExecutor(final Runnable task) {
		// Tasks run only once the core has started; otherwise an IllegalStateException is reported
		// and the task is dropped.
		if (isCoreStarted()) {
			AppUtils.executor().execute(task);
		} else {
			AppUtils.reportException(new IllegalStateException("[CoreService#runInExecutor] run task while core is not started"));
		}
	}

	@SuppressWarnings("SameParameterValue")
	public static void runBackgroundTask(final CoreService o){
		// Unlike runInExecutor, this and the run helpers below submit their task without checking
		// whether the core has started.
		AppUtils.executor().execute(new BackgroundTask(o));		
	}
	
	@SuppressWarnings("SameParameterValue")
	public static void runWorkerTask(final CoreService o){
		AppUtils.executor().execute(new WorkerTask(o));		
		
	}
	
	public static void runExecutorTask(final CoreService o){
		AppUtils.executor().execute(new ExecutorTask(o));		

	}
	
	@SuppressWarnings("SameParameterValue")
	public static void runCoreTask(final CoreService o){
		
		AppUtils.executor().execute(new CoreTask(o));		

	}
	
	@SuppressWarnings("SameParameterValue")
	public static void runServiceTask(final CoreService o){
		
		
		AppUtils.executor().execute(new ServiceTask(o));		

	}
	
	@SuppressWarnings("SameParameterValue")
	public static void scheduleDownCoreAlarm(final CoreService o){
		o.setDownCoreAlarm();
	}
	
	
	
	public static void postDeviceRefresh(final CoreService o){
	
		// Goes through runInExecutor, so the refresh only runs while the core is started.
		runInExecutor(new DeviceRefreshTask(o));		
		
	}
	
	public static void cancelDownCoreAlarmStatic(final CoreService o){
		
		o.cancelDownCoreAlarm();		
	}
	
	public static void cancelWakeUpAlarmStatic(final CoreService o){
		o.cancelWakeUpAlarm();
		
	}
	
	public static void setWakeUpAlarmDelay(final CoreService o, final long delay){
		o.setWakeUpAlarm(delay);	
	}
	
	public static void unregisterReceiver2(final CoreService o, final BroadcastReceiver rec){
		o.unregisterSafely(rec);
	}
	
	public static void registerReceivers(final CoreService o){
		// BATTERY_CHANGED is a sticky broadcast, so the battery receiver gets the current state as
		// soon as it registers.
		o.registerReceiver(o.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
		o.registerReceiver(o.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
	}
	
	/// Helpers
	public static void handleCoreStarted(CoreService o) {
		// Clearing coreStarting here is what lets the deferred stopCore below pass its guard.
		coreStarting = false;
		coreStarted = true;
		messagesEnabled = true;
		messagesEnabled = true;

		try {
			Message replyMsg = Message.obtain(null, 25, 0, 0);
			// Code 25 tells the client that the core is up; it is sent only while the service is
			// active and a reply messenger is set.
			replyMsg.setTarget(null);
			if (isServiceActive() && getMessenger(o) != null) {
				getMessenger(o).send(replyMsg);
			}
		} catch (RemoteException ignored) {
		}

		if (pendingShutdown) {
			pendingShutdown = false;
			o.stopCore();
		}
	}

	/**
	 * Core Interface
	 */
	public static String createInviteLink(FolderId folderId, LinkType typeLink, long ttl, int maxNumDevices, int accessLevel, String comment, boolean available) {

		new StringBuilder("create invite link: ").append(typeLink);

		// The link type is sent as its ordinal, and the access level is shifted down by one, so an
		// accessLevel of 2 reaches the native call as 1.
		return uSyncLib.createInviteLink(folderId, typeLink.ordinal(), ttl, maxNumDevices, accessLevel - 1, comment, available);
	}

	private static boolean isAdmAvailable() {
		boolean result = false;
		try {
			// Probes for the ADM class by reflection, so devices without it return false instead
			// of failing.
			Class.forName("com.amazon.device.messaging.ADM");
			result = true;
		} catch (java.lang.ClassNotFoundException ex) {
		}
		return result;
	}

	private static void sendRegIdToServer(String reg) {
		try {
			// Throwable is caught so that a native failure is reported instead of crashing the
			// caller.
			uSyncLib.sendRegIdToServer(reg);
		} catch (Throwable e) {
			AppUtils.reportException(e);
			new StringBuilder("can't send registration id for gcm to server: ").append(e.getMessage());
		}
	}

	public static Pair getSpeedPair() {
		// The first element is the send speed and the second is the receive speed.
		return new Pair<>(uSyncLib.getSendSpeed(), uSyncLib.getRecvSpeed());
	}

	public static String getReadOnlySecret(String secret) {
		return uSyncLib.getReadOnlySecret(secret);
	}

	public static long[] getTotalSize(FolderId folderId) {
		return uSyncLib.getTotalSize(folderId);

	}

	public static long[] getNodeSize(FolderId folderId, String pathRel) {

		return uSyncLib.getNodeSize(folderId, pathRel);

	}

	public static void enableDebugLogs(boolean enable) {
		uSyncLib.enableDebugLogs(enable);
	}

	public static void sendFeedback(String email, String ticketId, int maxLogFiles, int level, boolean comPressLogs) {
		uSyncLib.SendFeedback(email, ticketId, maxLogFiles, 0, comPressLogs);
	}

	public static String getMasterFolderConnectLink() {
		return uSyncLib.getMasterFolderConnectLink();
	}

	public static SyncEntry[] goTo(FolderId filter, String dirPath) {
		return uSyncLib.goTo(filter, dirPath);
	}

	public static void crashMe() {
		uSyncLib.crashMe();
	}

	public static void setTestLock(boolean lock) {
		uSyncLib.setTestLock(lock);
	}

	// session

	public static Boolean isFirstRun() {
		return uSyncLib.isFirstRun();
	}

	public static Identity getIdentity() {
		String[] resultArray = uSyncLib.getIdentity();
		Identity result = null;
		// A null result from uSyncLib gives a null identity; otherwise the first three strings
		// build it.
		if (resultArray != null) {
			result = new Identity(resultArray[0], resultArray[1], resultArray[2]);
		}
		return result;
	}

	public static void setFirstRun() {
		uSyncLib.setFirstRun();
	}

	public static Object[] getProxyParams() {
		return uSyncLib.getProxyParams();
	}

	public static void logMessage(String message) {
		uSyncLib.log(message);
	}

	// master api

	public static void moveBranch(FolderId folderId, String src, String dest) {
		uSyncLib.moveBranch(folderId, src, dest);
	}

	public static void removeNode(FolderId folderId, String pathRel) {
		uSyncLib.removeNode(folderId, pathRel);
	}

	public static SyncEntry[] getNodeEntries(FolderId folderId, String pathRel) {
		return uSyncLib.getNodeEntries(folderId, pathRel);
	}

	public static void stopWatching() {
		uSyncLib.stopWatching();
	}

	public static void watchEntries(FolderId folderId, String pathRel, long[] jobj) {
		uSyncLib.watchEntries(folderId, pathRel, jobj);
	}

	public static void cancelFileDownload(SyncFolder folder, String file_path) {
		uSyncLib.cancelFileDownload(folder.folderId, file_path);
	}

	public static int addSyncFolder(String key, String path, int policy, boolean enable, boolean show) {
		// Only the error code of the native result reaches the caller.
		int error_code = uSyncLib.addSyncFolder(key, path, policy, enable, show).errorCode;
		return error_code;
	}

	public static int addLink(String link, String secret, boolean configure, boolean ecryptRoot) {
		return uSyncLib.addLink(link, secret, configure, ecryptRoot);
	}


}
