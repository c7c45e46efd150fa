/*
 * Builds and updates an ongoing sync notification. The constructor needs AppHolder.holder set,
 * since it builds the wakeup and sleep broadcast PendingIntents from its context. getBuilder
 * creates one NotificationCompat.Builder on first use, with titles, a launcher content intent, an
 * exit action and a channel, and returns the same builder later. buildNotification then refreshes
 * text, icon and channel from progressText, iconRes and the current priority preference before
 * building. removeAction edits the builder's actions, so the builder has to exist first.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ralvovio.sync.MainSyncActivity;
import com.ralvovio.sync.SyncApplication;
import com.ralvovio.sync.core.ManuallySleepReceiver;
import com.ralvovio.sync.core.WakeupReceiver;
import com.ralvovio.syncbase.ExitReceiver;
import com.ralvovio.syncbase.R;

import java.util.Iterator;

import androidx.core.app.NotificationCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SyncNotificationHelper {
    /**
     * exitTitle, exitIntent and the two other titles stay null until getBuilder first runs.
     */
    public String exitTitle;
    public PendingIntent exitIntent;
    public String syncNowTitle;
    public String sleepNowTitle;
    /**
     * Broadcast to WakeupReceiver with request code 3588. Each PendingIntent in this class uses
     * its own code, from 3586 to 3589.
     */
    public final PendingIntent wakeupIntent;
    /**
     * Broadcast to ManuallySleepReceiver with request code 3589.
     */
    public final PendingIntent sleepIntent;
    /**
     * Made by getBuilder. removeAction reads it directly, so getBuilder or buildNotification must
     * have run before removeAction.
     */
    public NotificationCompat.Builder builder;
    /**
     * Content text applied by buildNotification; empty until a caller sets it.
     */
    public String progressText;
    /**
     * Small icon applied by buildNotification; iconForState(1) gives 0 in the switch, which falls
     * through to the idle icon.
     */
    public int iconRes;

    public SyncNotificationHelper() {
        this.progressText = "";
        this.iconRes = iconForState(1);
        // The flag value is passed only from API 23 on; older versions get 0.
        int flags = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
        AppHolder appHolder = AppHolder.holder;
        // If AppHolder.holder is still null the constructor cannot complete, so it must not run before
        // the holder is set.
        if (appHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        AppHolder contextHolder = AppHolder.holder;
        if (contextHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        Intent intent = new Intent((Context) contextHolder.context, WakeupReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast((Context) appHolder.context, 3588, intent, flags);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(...)");
        this.wakeupIntent = pendingIntent;

        appHolder = AppHolder.holder;
        if (appHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        contextHolder = AppHolder.holder;
        if (contextHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        intent = new Intent((Context) contextHolder.context, ManuallySleepReceiver.class);
        pendingIntent = PendingIntent.getBroadcast((Context) appHolder.context, 3589, intent, flags);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(...)");
        this.sleepIntent = pendingIntent;
    }

    /**
     * States are 1 idle, 2 sleeping, 3 sending, 4 receiving, 5 both; one less selects the sleep,
     * up, down or up-down icon, and anything else falls back to idle.
     */
    public static int iconForState(int state) {
        // E.g. state 3 gives case 2 and the up icon, and state 0 gives -1, which falls to idle.
        switch (state - 1) {
            case 1:
                return R.drawable.sync_white_sleep;
            case 2:
                return R.drawable.sync_white_up;
            case 3:
                return R.drawable.sync_white_down;
            case 4:
                return R.drawable.sync_white_up_down;
        }
        return R.drawable.sync_white_idle;
    }

    /**
     * Any value other than NORMAL or MIN reaches default and throws NoWhenBranchMatchedException.
     */
    public final String channelName(final NotificationImportance importance) {
        String name;
        switch (importance) {
            case NORMAL:
                name = "Ralvovio Sync _normal";
                break;
            case MIN:
                name = "Ralvovio Sync _min";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return name;
    }

    /**
     * Only the first call does the setup below. Later calls return the same builder, so the exit
     * action and content intent added here stay on it.
     */
    public final NotificationCompat.Builder getBuilder() {
        if (this.builder == null) {
            this.exitTitle = ((Context) AppHolder.holder.context).getString(R.string.menu_exit);
            this.syncNowTitle = ((Context) AppHolder.holder.context).getString(R.string.sync_now);
            this.sleepNowTitle = ((Context) AppHolder.holder.context).getString(R.string.sleep_now);
            String title = ((Context) AppHolder.holder.context).getString(R.string.hello_world);
            BaseApplication application = (BaseApplication) AppHolder.holder.application;
            ((SyncApplication) application).getClass();
            // The content title is ResourceStrings.defaultString and the content text starts as
            // hello_world; buildNotification later replaces the text with progressText.
            String text = ResourceStrings.defaultString;
            AppHolder activityHolder = AppHolder.holder;
            ((SyncApplication) (BaseApplication) AppHolder.holder.application).getClass();
            Intent intent = new Intent((Context) activityHolder.context, (Class) MainSyncActivity.class);
            intent.putExtra("from_notification", true);
            intent.setFlags(805306368);
            // ACTION_MAIN with CATEGORY_LAUNCHER makes this intent match a launcher start of
            // MainSyncActivity.
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            int mutable = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
            PendingIntent activityIntent = PendingIntent.getActivity((Context) AppHolder.holder.context, 3586, intent, mutable);
            AppHolder exitHolder = AppHolder.holder;
            Context exitContext = (Context) AppHolder.holder.context;
            Intent exitReceiverIntent = new Intent(exitContext, (Class) ExitReceiver.class);
            exitIntent = PendingIntent.getBroadcast((Context) exitHolder.context, 3587, exitReceiverIntent, mutable);
            Bundle extras = new Bundle();
            extras.putBoolean("android.compactActions", true);
            AppHolder builderHolder = AppHolder.holder;
            // Channel and priority both follow AppPrefs.isHighPriorityNotification: high gives the
            // NORMAL channel and priority -1, otherwise the MIN channel and -2.
            NotificationCompat.Builder newBuilder = new NotificationCompat.Builder((Context) builderHolder.context, this.channelName(!AppPrefs.isHighPriorityNotification() ? NotificationImportance.MIN : NotificationImportance.NORMAL));
            this.builder = newBuilder;
            NotificationCompat.Builder notificationBuilder = this.builder;
            notificationBuilder.setContentTitle(text);
            notificationBuilder = this.builder;
            notificationBuilder.setContentText(title);
            notificationBuilder = this.builder;
            notificationBuilder.setSmallIcon(R.drawable.sync_white_idle);
            notificationBuilder = this.builder;
            notificationBuilder.setOngoing(true);
            notificationBuilder = this.builder;
            notificationBuilder.setContentIntent(activityIntent);
            notificationBuilder = this.builder;
            notificationBuilder.setPriority(AppPrefs.isHighPriorityNotification() ? -1 : -2);
            notificationBuilder = this.builder;
            notificationBuilder.setVisibility(1);
            notificationBuilder = this.builder;
            notificationBuilder.setCategory("service");
            notificationBuilder = this.builder;
            String name = this.exitTitle;
            NotificationCompat.Builder builder = notificationBuilder;
            PendingIntent exitPendingIntent = this.exitIntent;
            // Goes straight into mActions; removeAction later finds this entry by its
            // PendingIntent.
            builder.mActions.add(new NotificationCompat.Action(0, name, exitPendingIntent));
            notificationBuilder = this.builder;
            // Merges into any existing extras instead of replacing them.
            notificationBuilder.addExtras(extras);
        }

        return this.builder;
    }

    /**
     * The preference is read again on every call, so a changed setting moves the next build to the
     * other channel. The first call also runs getBuilder's setup.
     */
    public final Notification buildNotification() {
        this.getBuilder().setContentText(this.progressText);
        NotificationCompat.Builder notificationBuilder = this.getBuilder();
        notificationBuilder.setSmallIcon(this.iconRes);

        notificationBuilder = this.getBuilder();
        NotificationImportance importance;
        if (!AppPrefs.isHighPriorityNotification()) {
            importance = NotificationImportance.MIN;
        } else {
            importance = NotificationImportance.NORMAL;
        }

        notificationBuilder.setChannelId(this.channelName(importance));
        return this.getBuilder().build();
    }

    public final boolean removeAction(PendingIntent pendingIntent) {
        // Actions are compared with Intrinsics.areEqual on actionIntent. Only the first match is
        // removed, and false is returned when none matches.
        Iterator iterator = this.builder.mActions.iterator();

        NotificationCompat.Action action;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            action = (NotificationCompat.Action) iterator.next();
        } while (!Intrinsics.areEqual(action.actionIntent, pendingIntent));

        // Removal happens after the loop has ended, so the iterator is not used after the list
        // changes.
        this.builder.mActions.remove(action);
        return true;
    }
}
