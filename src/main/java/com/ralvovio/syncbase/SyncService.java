/*
 * Runs the sync core as an Android foreground service and keeps its status notification in step
 * with the core's state. updateServiceState, called by observer on each event it receives, starts
 * the service when the core is not disabled and stops it when it is, using the static isRunning
 * flag that onCreate sets and onDestroy clears to skip redundant calls. onCreate initializes the
 * application, sets up notification channels on API 26 and later, enters the foreground,
 * subscribes to events 12, 13, 10, 49 and 84 and replays event 10 once. onSyncEvent recomputes the
 * icon, status text and wake or sleep action and reposts the notification only when one of them
 * changed. onDestroy unsubscribes, leaves the foreground and asks for a restart while the core is
 * still started.
 */
package com.ralvovio.syncbase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.ralvovio.sync.SyncApplication;

import java.util.Iterator;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppContainer;
import unnamed.AppHolder;
import unnamed.AppPrefs;
import unnamed.Analytics;
import unnamed.BaseApplication;
import unnamed.ChannelFactory;
import unnamed.ChannelHelper;
import unnamed.CoreStatus;
import unnamed.EventCallback;
import unnamed.DisplaySettings;
import unnamed.FormatUtils;
import unnamed.ForegroundCompat;
import unnamed.Logger;
import unnamed.NotificationImportance;
import unnamed.NotificationPoster;
import unnamed.ObjectPool;
import unnamed.ServiceLocator2;
import unnamed.SyncEventListener;
import unnamed.SyncNotificationHelper;
import unnamed.TransferStats;

public class SyncService extends Service implements SyncEventListener {
	public static final String TAG;

	static {
		String prefix = FormatUtils.LOG_PREFIX;
		TAG = "RSync_".concat("SyncService");
	}

	public static final ObjectPool pool = new ObjectPool(4);
	/**
	 * Static, so updateServiceState can read it without an instance; true from onCreate until
	 * onDestroy.
	 */
	public static boolean isRunning = false;
	/** Registered by BaseApplication for event 10: the service follows every core status change. */
	public static final EventCallback observer = new EventCallback() {
		@Override
		public void onEvent(int id, Object... args) {
			updateServiceState();
		}
	};
	/**
	 * True when notifications are forced on or the showNotifications preference, default true, is
	 * set; event 84 re-reads it.
	 */
	public boolean showNotifications
			= FormatUtils.alwaysShowNotifications() || AppPrefs.prefs.getBoolean("showNotifications", true);
	public NotificationPoster statusTracker;
	public SyncNotificationHelper notifications;

	/**
	 * Four cases: disabled and running stops the service, not disabled and not running starts it,
	 * and the other two do nothing. A null AppHolder.holder throws
	 * UninitializedPropertyAccessException instead.
	 */
	public static void updateServiceState() {
		ServiceLocator2 instance = AppContainer.provider;
		boolean shouldStop = ((AppContainer) instance.get()).core.state.isDisabled();
		if (shouldStop) {
			if (isRunning) {
				Logger.log(TAG, "stopping service..");
				AppHolder holder = AppHolder.holder;
				if (holder != null) {
					Context context = (Context) holder.context;

					AppHolder holder2 = AppHolder.holder;
					if (holder2 != null) {
						((SyncApplication) (BaseApplication) holder2.application).getClass();
						Intent intent = new Intent((Context) holder2.context, SyncService.class);
						context.stopService(intent);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("holder");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("holder");
					throw null;
				}
			}
		} else if (!isRunning) {
			Logger.log(TAG, "starting service..");
			AppHolder holder = AppHolder.holder;
			if (holder != null) {
				Context context = (Context) holder.context;

				AppHolder holder2 = AppHolder.holder;
				if (holder2 != null) {
					((SyncApplication) (BaseApplication) holder2.application).getClass();
					Intent intent = new Intent((Context) holder2.context, SyncService.class);
					// On API 26 and later this uses startForegroundService, which obliges the
					// service to call startForeground soon after; onCreate does that.
					ContextCompat.startForegroundService(context, intent);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("holder");
					throw null;
				}

			} else {
				Intrinsics.throwUninitializedPropertyAccessException("holder");
				throw null;
			}
		}
	}

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	public final void refreshNotification() {
		try {
			// A null notifications makes getClass throw NullPointerException, which the catch
			// below absorbs along with any failure to build or post.
			notifications.getClass();
			Notification notification = notifications.buildNotification();

			statusTracker.post(notification);
		} catch (Exception e) {
		}
	}

	@Override
	public final int onStartCommand(Intent intent, int i, int i2) {
		// START_STICKY asks the system to recreate the service after killing it.
		return START_STICKY;
	}

	@Override
	public final void onSyncEvent(int event, Object... args) {
		switch (event) {
			// Event 84 re-reads the preference and, unless the core is disabled, either enters the
			// foreground with a fresh notification through the API-level helper and reposts it, or
			// leaves the foreground and removes the notification.
			case 84:
				showNotifications
						= FormatUtils.alwaysShowNotifications() || AppPrefs.prefs.getBoolean("showNotifications", true);
				ServiceLocator2 instance = AppContainer.provider;
				if (!((AppContainer) instance.get()).core.state.isDisabled()) {
					if (showNotifications) {
						if (Build.VERSION.SDK_INT >= 35) {
							ForegroundCompat.showForeground35(this, notifications.buildNotification());
						} else if (Build.VERSION.SDK_INT >= 29) {
							ForegroundCompat.showForeground29(this, notifications.buildNotification());
						} else {
							// 3586 is the notification id; onCreate starts the foreground with the
							// same id.
							startForeground(3586, notifications.buildNotification());
						}
						refreshNotification();
					} else {
						stopForeground(true);
					}
				}
				return;
			case 12:
			case 13:
			case 10:
			case 49:
				// Content updates happen only while notifications are shown and the core is not
				// disabled.
				if (showNotifications) {
					ServiceLocator2 instance2 = AppContainer.provider;
					if (!((AppContainer) instance2.get()).core.state.isDisabled()) {
						notifications.getClass();
						boolean refresh = false;
						// Icon by state: 2 when suspended, else 5 when both speeds are positive, 4
						// when only receiving, 3 when only sending, and 1 otherwise; with rxSpeed
						// 1200 and txSpeed 0 the icon is iconForState(4).
						int status = SyncNotificationHelper.iconForState(1);
						if (((AppContainer) instance2.get()).core.state.isSuspended) {
							status = SyncNotificationHelper.iconForState(2);
						} else {
							long totalRX = TransferStats.getInstance().rxSpeed;
							long totalTX = TransferStats.getInstance().txSpeed;
							if (totalRX > 0 && totalTX > 0) {
								status = SyncNotificationHelper.iconForState(5);
							} else if (totalRX > 0) {
								status = SyncNotificationHelper.iconForState(4);
							} else if (totalTX > 0) {
								status = SyncNotificationHelper.iconForState(3);
							}
						}
						// refresh becomes true if the icon, or below the status text, differs from
						// what the helper already holds.
						refresh |= notifications.iconRes != status;
						notifications.iconRes = status;
						CoreStatus coreStatus = ((AppContainer) instance2.get()).core.state;
						// Text stays empty when the core is neither started, starting nor
						// stopping; a started core shows sleeping when suspended, idle when both
						// speeds are zero or less, or else both formatted speeds.
						String statusString = "";
						if (coreStatus.isStarted) {
							if (coreStatus.isSuspended) {
								statusString = getString(R.string.sleeping);
							} else {
								long totalRX_ = TransferStats.getInstance().rxSpeed;
								long totalTX_ = TransferStats.getInstance().txSpeed;
								if (totalRX_ <= 0 && totalTX_ <= 0) {
									statusString = getString(R.string.idle);
								} else {
									AppHolder holder = AppHolder.holder;
									if (holder != null) {
										Context context = (Context) holder.context;

										Object[] objArr =
												new Object[]{FormatUtils.formatSpeed(totalRX_), FormatUtils.formatSpeed(totalTX_)};
										statusString = context.getString(R.string.speed_string_nl, objArr);
										Intrinsics.checkNotNullExpressionValue(statusString, "getString(...)");
									} else {
										Intrinsics.throwUninitializedPropertyAccessException("holder");
										throw null;
									}
								}
							}
						} else if (coreStatus.isStarting) {
							statusString = getString(R.string.starting) + "…";
						} else if (coreStatus.isStopping) {
							statusString = getString(R.string.shutdown);
						}
						refresh |= !statusString.equals(notifications.progressText);
						notifications.progressText = statusString;
						// Starts true; branches that leave the actions as they were set it false,
						// and removal branches take removeAction's result.
						boolean actionsChanged = true;
						try {
							CoreStatus coreStatus_ = ((AppContainer) instance2.get()).core.state;
							NotificationCompat.Builder builder = notifications.getBuilder();
							boolean running = coreStatus_.isStarted;
							PendingIntent jobController = notifications.wakeupIntent;
							PendingIntent syncController = notifications.sleepIntent;
							// A core that is not started keeps neither action; both removals
							// always run before their results are combined.
							if (!running) {
								boolean removed = notifications.removeAction(jobController);
								actionsChanged = notifications.removeAction(syncController) | removed;
							} else {
								// first action that belongs to either state
								NotificationCompat.Action act = null;
								// Finds the first action wired to either the wake-up or the sleep
								// intent.
								Iterator actions = builder.mActions.iterator();
								while (act == null && actions.hasNext()) {
									NotificationCompat.Action candidate = (NotificationCompat.Action) actions.next();
									if (Intrinsics.areEqual(candidate.actionIntent, syncController)
											|| Intrinsics.areEqual(candidate.actionIntent, jobController)) {
										act = candidate;
									}
								}

								// With no such action, a suspended core gets a sync-now action on
								// the wake-up intent, and a running one a sleep-now action on the
								// sleep intent unless actions are hidden.
								if (act == null) {
									if (coreStatus_.isSuspended) {
										builder.mActions.add
												(new NotificationCompat.Action(0, notifications.syncNowTitle, jobController));
									} else if (!DisplaySettings.getInstance().hideActions) {
										builder.mActions.add
												(new NotificationCompat.Action(0, notifications.sleepNowTitle, syncController));
									} else {
										actionsChanged = false;
									}
								} else if (Intrinsics.areEqual(act.actionIntent, syncController)) {
									if (coreStatus_.isSuspended) {
										act.actionIntent = jobController;
										act.title = notifications.syncNowTitle;
									} else if (DisplaySettings.getInstance().hideActions) {
										actionsChanged = notifications.removeAction(syncController);
									} else {
										actionsChanged = false;
									}
								} else if (!coreStatus_.isSuspended) {
									if (!DisplaySettings.getInstance().hideActions) {
										act.actionIntent = syncController;
										act.title = notifications.sleepNowTitle;
									} else {
										actionsChanged = notifications.removeAction(jobController);
									}
								} else {
									actionsChanged = false;
								}
							}
						} catch (Exception e) {
							// Any failure here counts as no action change, though a changed icon
							// or text still reposts.
							actionsChanged = false;
						}

						// Non-short-circuit or; either change alone reposts the notification.
						if (refresh | actionsChanged) {
							refreshNotification();
						}
					}
				}
				return;
			default:
		}
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		Logger.log(TAG, "onCreate");
		AppHolder holder = AppHolder.holder;
		if (holder != null) {
			BaseApplication baseApp = (BaseApplication) holder.application;
			// The application is initialized before the core state is read below.
			baseApp.initialize();

			isRunning = true;
			ServiceLocator2 instance = AppContainer.provider;
			if (!((AppContainer) instance.get()).core.state.isStarted) {
				// Event 85 is posted only when the core has not started yet.
				Analytics.getInstance().post(85);
			}
			AppHolder holder2 = AppHolder.holder;
			if (holder2 != null) {
				((SyncApplication) (BaseApplication) holder2.application).getClass();
				notifications = new SyncNotificationHelper();
				if (Build.VERSION.SDK_INT >= 26) {
					AppHolder holder3 = AppHolder.holder;
					if (holder3 != null) {
						Context context = (Context) holder3.context;
						NotificationManager manager =
								(NotificationManager) context.getSystemService("notification");

						NotificationChannel channel;
						boolean flag;
						// Inside this API 26+ block flag is set true, so the minimal-importance
						// channel is deleted, with any error ignored, and only the
						// normal-importance channel is created.
						if (Build.VERSION.SDK_INT < 26) {
							flag = false;
						} else {
							flag = true;
						}
						if (!flag) {
							ChannelHelper.prepare();
							channel = ChannelFactory.createMinChannel(notifications.channelName(NotificationImportance.MIN));
							ChannelFactory.setupBadge(channel);
							ChannelFactory.setupLights(channel);
							ChannelFactory.setupVibration(channel);
							ChannelFactory.setupSound(channel);
							manager.createNotificationChannel(channel);
						} else {
							try {
								manager.deleteNotificationChannel(notifications.channelName(NotificationImportance.MIN));
							} catch (Throwable e) {
							}
						}

						ChannelHelper.prepare();
						channel = ChannelFactory.createDefaultChannel(notifications.channelName(NotificationImportance.NORMAL));
						ChannelFactory.setupBadge(channel);
						ChannelFactory.setupLights(channel);
						ChannelFactory.setupVibration(channel);
						ChannelFactory.setupSound(channel);
						manager.createNotificationChannel(channel);
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("holder");
						throw null;
					}
				}
				AppHolder holder4 = AppHolder.holder;
				if (holder4 != null) {
					Context context = (Context) holder4.context;
					// Created before entering the foreground and before onSyncEvent(10), which can
					// call refreshNotification.
					statusTracker = new NotificationPoster(context);

					Logger.log(TAG, "starting foreground..");
					if (Build.VERSION.SDK_INT >= 35) {
						// With notifications off, id 0 and a null notification are passed.
						ForegroundCompat.startForeground35(this, showNotifications ? 3586 : 0, showNotifications ? notifications.buildNotification() : null);
					} else if (Build.VERSION.SDK_INT >= 29) {
						ForegroundCompat.startForeground29(this, showNotifications ? 3586 : 0, showNotifications ? notifications.buildNotification() : null);
					} else {
						startForeground(showNotifications ? 3586 : 0, showNotifications ? notifications.buildNotification() : null);
					}

					// Same five codes that onSyncEvent handles and onDestroy unsubscribes.
					Analytics.getInstance().addListener(this, 12, 13, 10, 49, 84);
					// The notification shows the core's state known now, not only from its next change.
					onSyncEvent(10);
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("holder");
					throw null;
				}
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("holder");
				throw null;
			}
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("holder");
			throw null;
		}
	}

	@Override
	public final void onDestroy() {
		Logger.log(TAG, "onDestroy");
		// Unsubscribing first stops events from reaching a service that is tearing down.
		Analytics.getInstance().removeListener(this, 12, 13, 10, 49, 84);

		stopForeground(true);
		// Cleared before the restart attempt so a later updateServiceState call sees the service
		// as stopped.
		isRunning = false;

		ServiceLocator2 instance = AppContainer.provider;
		// Restart depends on isStarted, while updateServiceState checks isDisabled.
		boolean shouldRestart = ((AppContainer) instance.get()).core.state.isStarted;
		if (shouldRestart) {
			Logger.log(TAG, "trying to restart service..");
			// A restart both requests the service again and sends a broadcast to RestartReceiver;
			// any Throwable, including a missing holder, is swallowed.
			try {
				AppHolder holder = AppHolder.holder;
				if (holder != null) {
					Context context = (Context) holder.context;

					AppHolder holder2 = AppHolder.holder;
					if (holder2 != null) {
						Context context_ = (Context) holder2.context;
						if (holder2 != null) {
							((SyncApplication) (BaseApplication) holder2.application).getClass();
							Intent intent = new Intent(context_, SyncService.class);
							ContextCompat.startForegroundService(context, intent);

							AppHolder holder3 = AppHolder.holder;
							if (holder3 != null) {
								Context context__ = (Context) holder3.context;
								sendBroadcast(new Intent(context__, RestartReceiver.class));
							} else {
								Intrinsics.throwUninitializedPropertyAccessException("holder");
								throw null;
							}
						} else {
							Intrinsics.throwUninitializedPropertyAccessException("holder");
							throw null;
						}
					} else {
						Intrinsics.throwUninitializedPropertyAccessException("holder");
						throw null;
					}
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("holder");
					throw null;
				}

			} catch (Throwable th) {
			}
		}

		super.onDestroy();
	}
}
