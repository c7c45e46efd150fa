package unnamed;

import kotlin.jvm.internal.Intrinsics;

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

import kotlin.NoWhenBranchMatchedException;

public final class SyncNotificationHelper {
    public String exitTitle;
    public PendingIntent exitIntent;
    public String syncNowTitle;
    public String sleepNowTitle;
    public final PendingIntent wakeupIntent;
    public final PendingIntent sleepIntent;
    public NotificationBuilder builder;
    public String progressText;
    public int iconRes;

    public SyncNotificationHelper() {
        this.progressText = "";
        this.iconRes = iconForState(1);
        // 67108864 is PendingIntent.FLAG_IMMUTABLE, which exists only from API 23; older releases
        // get no flags.
        int flags = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
        AppHolder appHolder = AppHolder.o;
        // If AppHolder.o is still null the constructor cannot complete, so it must not run before
        // the holder is set.
        if (appHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        AppHolder contextHolder = AppHolder.o;
        if (contextHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        Intent intent = new Intent((Context) contextHolder.i, WakeupReceiver.class);
        // Request codes 3586 to 3589 are each used by one PendingIntent in this class.
        PendingIntent pendingIntent = PendingIntent.getBroadcast((Context) appHolder.i, 3588, intent, flags);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(...)");
        this.wakeupIntent = pendingIntent;

        appHolder = AppHolder.o;
        if (appHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        contextHolder = AppHolder.o;
        if (contextHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        intent = new Intent((Context) contextHolder.i, ManuallySleepReceiver.class);
        pendingIntent = PendingIntent.getBroadcast((Context) appHolder.i, 3589, intent, flags);
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "getBroadcast(...)");
        this.sleepIntent = pendingIntent;
    }

    /**
     * Config.C maps the state first. Results 1 to 4 select the sleep, up, down or up-down icon,
     * and anything else falls back to idle.
     */
    public static int iconForState(int state) {
        switch (Config.C(state)) {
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
     * Each importance has its own channel name. Any value other than NORMAL or MIN throws
     * NoWhenBranchMatchedException.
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
     * The builder is built once and cached, so titles, intents and the priority-dependent values
     * read here are fixed at the first call.
     */
    public final NotificationBuilder getBuilder() {
        if (this.builder == null) {
            this.exitTitle = ((Context) BroadcastRegistrar.getHolder().i).getString(R.string.menu_exit);
            this.syncNowTitle = ((Context) BroadcastRegistrar.getHolder().i).getString(R.string.sync_now);
            this.sleepNowTitle = ((Context) BroadcastRegistrar.getHolder().i).getString(R.string.sleep_now);
            String title = ((Context) BroadcastRegistrar.getHolder().i).getString(R.string.hello_world);
            BaseApplication application = (BaseApplication) BroadcastRegistrar.getHolder().h;
            ((SyncApplication) application).getClass();
            String text = ResourceStrings.defaultString;
            AppHolder activityHolder = BroadcastRegistrar.getHolder();
            ((SyncApplication) (BaseApplication) BroadcastRegistrar.getHolder().h).getClass();
            Intent intent = new Intent((Context) activityHolder.i, (Class) MainSyncActivity.class);
            intent.putExtra("from_notification", true);
            // 805306368 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP (0x10000000 +
            // 0x20000000). This is needed to start from a non-activity context and to reuse a
            // running top instance.
            intent.setFlags(805306368);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Despite the variable name, this is the same FLAG_IMMUTABLE value the constructor
            // uses.
            int mutable = Build.VERSION.SDK_INT >= 23 ? 67108864 : 0;
            PendingIntent activityIntent = PendingIntent.getActivity((Context) BroadcastRegistrar.getHolder().i, 3586, intent, mutable);
            AppHolder exitHolder = BroadcastRegistrar.getHolder();
            Context exitContext = (Context) BroadcastRegistrar.getHolder().i;
            Intent exitReceiverIntent = new Intent(exitContext, (Class) ExitReceiver.class);
            // This is kept in a field so callers can hand it to removeAction later.
            exitIntent = PendingIntent.getBroadcast((Context) exitHolder.i, 3587, exitReceiverIntent, mutable);
            Bundle extras = new Bundle();
            extras.putBoolean("android.compactActions", true);
            AppHolder builderHolder = BroadcastRegistrar.getHolder();
            NotificationBuilder newBuilder = new NotificationBuilder((Context) builderHolder.i, this.channelName(!AppPrefs.isHighPriorityNotification() ? NotificationImportance.MIN : NotificationImportance.NORMAL));
            this.builder = newBuilder;
            NotificationBuilder notificationBuilder = this.builder;
            notificationBuilder.e = NotificationBuilder.b(text);
            notificationBuilder = this.builder;
            notificationBuilder.f = NotificationBuilder.b(title);
            notificationBuilder = this.builder;
            notificationBuilder.w.icon = R.drawable.sync_white_idle;
            notificationBuilder = this.builder;
            notificationBuilder.e(2);
            notificationBuilder = this.builder;
            notificationBuilder.g = activityIntent;
            notificationBuilder = this.builder;
            notificationBuilder.j = AppPrefs.isHighPriorityNotification() ? -1 : -2;
            notificationBuilder = this.builder;
            notificationBuilder.t = 1;
            notificationBuilder = this.builder;
            notificationBuilder.q = "service";
            notificationBuilder = this.builder;
            String name = this.exitTitle;
            NotificationBuilder builder = notificationBuilder;
            PendingIntent exitPendingIntent = this.exitIntent;
            builder.b.add(new NotificationAction(0, name, exitPendingIntent));
            notificationBuilder = this.builder;
            // Merges into any existing extras instead of replacing them. When there are none, a
            // copy of extras is stored.
            Bundle existingExtras = notificationBuilder.r;
            if (existingExtras == null) {
                notificationBuilder.r = new Bundle(extras);
            } else {
                existingExtras.putAll(extras);
            }
        }

        return this.builder;
    }

    public final Notification buildNotification() {
        // Text, icon and the channelName result are reapplied on every build, so changes to
        // progressText, iconRes or the priority preference show up next time.
        this.getBuilder().c(this.progressText);
        NotificationBuilder notificationBuilder = this.getBuilder();
        notificationBuilder.w.icon = this.iconRes;

        notificationBuilder = this.getBuilder();
        NotificationImportance importance;
        if (!AppPrefs.isHighPriorityNotification()) {
            importance = NotificationImportance.MIN;
        } else {
            importance = NotificationImportance.NORMAL;
        }

        notificationBuilder.u = this.channelName(importance);
        return this.getBuilder().a();
    }

    /**
     * builder is read directly, so getBuilder must have run first. At most one action is removed:
     * the first that matches pendingIntent. Returns false if no action matches.
     */
    public final boolean removeAction(PendingIntent pendingIntent) {
        Iterator iterator = this.builder.b.iterator();

        NotificationAction action;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            action = (NotificationAction) iterator.next();
        } while (!Intrinsics.areEqual(action.g, pendingIntent));

        this.builder.b.remove(action);
        return true;
    }
}
