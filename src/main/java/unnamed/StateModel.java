/*
 * Builds the notification settings list. From API 33 it is a single permission row; below that it
 * holds a show-notifications switch and a sync-icon switch with explanatory headers. onStart asks
 * for the notification permission on every start while isApi33 is set.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.app.NotificationManager;
import android.os.Build;

import java.util.ArrayList;

/**
 * Notification settings screen. Its item list depends on isApi33, which stays false until
 * setup() runs.
 */
public final class StateModel extends SettingsListFragment {
    public static final String TAG = CoroutineUtils.makeTag("NotificationPreferenceFragment");
    public SwitchPreferenceItem secondarySwitch;
    public ItemRow channelPref;
    public boolean isApi33;
    public boolean pendingRefresh;
    public boolean pendingRestore;
    public SwitchPreferenceItem showNotificationsPref;

    @Override
    public final ArrayList buildItems() {
        ArrayList arrayList = new ArrayList();
        if (this.isApi33) {
            arrayList.add(new HeaderItem(0, 1));
            ItemRow channelPreferenceItem = new ItemRow(R.string.sync_needs_notifcations_permissions_title, R.string.sync_needs_notifcations_permissions_desc, null, true, false, new ClickListener(this, 22));
            this.channelPref = channelPreferenceItem;
            arrayList.add(channelPreferenceItem);
        } else {
            boolean showNotifications = true;
            arrayList.add(new HeaderItem(0, 1));
            // Without notification channels, the stored showNotifications preference, which
            // defaults to true, sets the switch; with channels, the local value stays true.
            if (!FormatUtils.isChannelSupported() && !AppPrefs.prefs.getBoolean("showNotifications", true)) {
                showNotifications = false;
            }
            this.showNotificationsPref = new SwitchPreferenceItem(R.string.use_notification, 0, true, showNotifications, new PreferenceListener(this, 3));
            SwitchPreferenceItem switchPreferenceItem = this.showNotificationsPref;
            arrayList.add(switchPreferenceItem);
            if (FormatUtils.isChannelSupported()) {
                // When channels are supported, this switch reflects the channel state.
                switchPreferenceItem.setChecked(areNotificationsEnabled());
            }
            arrayList.add(new HeaderItem(R.string.notification_change_confirmation, 0));
            arrayList.add(new HeaderItem(0, 1));
            // The switch is created with the stored high-priority value and then overridden below.
            // With channels supported, showNotifications is true, so the stored value shows;
            // without channels and with the preference off, the switch shows off.
            SwitchPreferenceItem switchPreferenceItem2 = new SwitchPreferenceItem(R.string.show_sync_icon_in_notifications_bar, 0, true, AppPrefs.isHighPriorityNotification(), new ValueListener(8));
            this.secondarySwitch = switchPreferenceItem2;
            arrayList.add(switchPreferenceItem2);
            if (Build.VERSION.SDK_INT >= 27) {
                arrayList.add(new HeaderItem(R.string.android_27_notification_icon_limitation, 0));
            }
            // The secondary switch is off while notifications are off, else shows the stored
            // high-priority value.
            this.secondarySwitch.setChecked(showNotifications && AppPrefs.isHighPriorityNotification());
        }
        return arrayList;
    }

    public final boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT < 26) {
            return true;
        }
        // Importance 0 is NotificationManager.IMPORTANCE_NONE, so the channel counts as enabled at
        // any other importance; below API 26 there are no channels and the method returns true.
        if (NotificationUtils.getChannel((NotificationManager) this.context.getSystemService("notification")).getImportance() != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final int getTitleRes() {
        return R.string.notifications;
    }

    @Override
    public final boolean setup(FragmentHostActivity fragmentHostActivity) {
        // Stored before super.setup, so the flag is already in place for anything that call does.
        this.isApi33 = Build.VERSION.SDK_INT >= 33;
        return super.setup(fragmentHostActivity);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.isApi33) {
            // The request repeats on every start, and its result goes to a StorageCallback bound
            // to this screen.
            PermissionManager.getInstance().requestPermission(PermissionType.NOTIFICATIONS, false, new StorageCallback(this, 6));
        }
    }
}
