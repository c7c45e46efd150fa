/*
 * Builds the advanced settings screen as a list of headers, switches and rows, and keeps
 * references to the rows whose subtitles or summaries change later. setup scans the storages and
 * decides whether an SD-card access section is needed. buildItems reads that flag, so setup has to
 * run first. buildItems also registers the fragment for event 78 and schedules the size task, so
 * onEvent receives status changes from that task and from the cleanup task and updates the
 * expandable size row. The two onActivityResult overloads apply folder-picker results and
 * storage-access results. onDestroy unregisters the event, cancels the size task and clears
 * notification 0.
 */
package unnamed;

import com.ralvovio.syncbase.R;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvovio.synccore.CoreUtils;
import com.ralvovio.synccore.PowerUserPreference;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdvancedPreferencesFragment extends SettingsListFragment {

    public static final PowerUserPreference[] POWER_USER_PREFERENCES = {new BoolPreference(PowerUserPreference.Type.BOOL)};

    public static final String TAG = "RSync_".concat("AdvancedPreferencesFragment");

    /**
     * Created once in buildItems and reused on every rebuild and after each cleanup; onEvent
     * matches tasks against this field and clearTask by identity.
     */
    public CalculateJournalsSizeTask sizeTask;
    public CleanupTask clearTask;

    /**
     * Set only in setup; true when a removable storage lacks a tree URI and the device is below
     * Android 11.
     */
    public boolean needsSdCardPermission;
    public SdCardPermissionItem sdCardPermissionItem;
    public ExpandablePreferenceItem folderSizePref;
    public ItemRow downloadPathPref;
    public ItemRow downloadsPathPref;
    public ItemRow languagePref;

    /**
     * Storage root to retry when the access result is 4; cleared after every 8888 or 8889 result.
     */
    public StorageRoot pendingPermission;

    @Override
    public final int getTitleRes() {
        return R.string.advanced_settings_title;
    }

    @Override
    public final ArrayList buildItems() {
        final ArrayList items = new ArrayList();

        // The access section goes first, so it appears above the downloads header whenever it is
        // shown.
        if (needsSdCardPermission) {
            items.add(new HeaderItem(R.string.sd_card_access_title, 1));
            items.add(sdCardPermissionItem = new SdCardPermissionItem(this));
        }

        items.add(new HeaderItem(R.string.downloads, 1));
        items.add(downloadPathPref = new ItemRow(R.string.download_path_title, 0, FormatUtils.formatPath(AppPrefs.getDownloadPath()), false, true, new ActionClickListener2(this, 2)));
        items.add(downloadsPathPref = new ItemRow(R.string.downloads_default_path_title, 0, FormatUtils.formatPath(AppPrefs.getDefaultDownloadPath()), true, true, new ActionClickListener2(this, 3)));

        items.add(new HeaderItem(0, 1));
        // The switch shows the inverse of simple mode, so turning power-user on means simple mode
        // is off.
        items.add(new SwitchPreferenceItem(R.string.pref_power_user_title, R.string.power_user_summary, false, !AppPrefs.isSimpleMode(), new SwitchListener(2)));
        // Each SwitchListener gets its own id from 0 to 6, which identifies the switch it belongs
        // to.
        items.add(new SwitchPreferenceItem(R.string.search_titile, R.string.advanced_search_description, false, AppPrefs.prefs.getBoolean("advanced_search", true), new SwitchListener(3)));
        items.add(new SwitchPreferenceItem(R.string.pref_show_full_names_title, R.string.pref_show_full_names_description, false, AppPrefs.prefs.getBoolean("show_full_names", false), new SwitchListener(4)));
        items.add(new SwitchPreferenceItem(R.string.pref_hidden_files_title, 0, false, AppPrefs.prefs.getBoolean("hidded_files", false), new SwitchListener(5)));
        items.add(new SwitchPreferenceItem(R.string.pref_update_gallery_title, R.string.pref_update_gallery_description, false, AppPrefs.prefs.getBoolean("update_gallery", true), new SwitchListener(6)));
        items.add(languagePref = new ItemRow(R.string.pref_language_title, 0, null, true, false, new ActionClickListener2(this, 4)));
        // Must run after languagePref is assigned, because it sets that row's subtitle.
        updateLanguageSummary();

        items.add(new HeaderItem(R.string.pref_player_header_title, 1));
        items.add(new SwitchPreferenceItem(R.string.pref_using_external_player, R.string.pref_using_external_player_description, true, AppPrefs.prefs.getBoolean("use_internal_video_player", false), new SwitchListener(0)));

        items.add(new HeaderItem(0, 1));
        items.add(new SwitchPreferenceItem(R.string.pref_debug_core_logs_title, R.string.pref_debug_core_logs_summary, false, AppPrefs.prefs.getBoolean("debug_core_logs", true), new SwitchListener(1)));
        ExpandablePreferenceItem sizeItem = new ExpandablePreferenceItem(R.string.pref_calculate_sync_folder_size_title, R.string.pref_calculate_sync_folder_size_summary, null, true, false, new ActionClickListener2(this, 0));
        // Starts at 0, the same state onEvent restores after it shows a finished size.
        sizeItem.summaryState = 0;
        folderSizePref = sizeItem;
        items.add(sizeItem);

        items.add(new HeaderItem(0, 1));
        items.add(new ItemRow(R.string.reset_app_title, R.string.reset_app_summary, null, true, true, new ActionClickListener2(this, 1)));

        // This registration is what routes task updates into onEvent; onDestroy undoes it with the
        // same id.
        Analytics.getInstance().register(this, 78);

        {
            // Reusing the existing instance keeps onEvent's identity check pointed at the task
            // that is actually scheduled.
            if (sizeTask == null) {
                sizeTask = new CalculateJournalsSizeTask();
            }
            TaskScheduler.getInstance().schedule(sizeTask);
        }

        return items;
    }

    /**
     * Finds the stored language code in languages_codes and shows the entry at the same index of
     * languages, so both arrays must stay parallel. A code with no match leaves the
     * subtitle unchanged.
     */
    public final void updateLanguageSummary() {
        String id;
        String[] ids;

        ids = (activity.getResources().getStringArray(R.array.languages_codes));
        // With no stored code, the literal "default" is looked up like any other code.
        id = AppPrefs.prefs.getString("language_code", "default");
        for (int i = 0; i < ids.length; i++) {
            if (id.equals(ids[i])) {
                languagePref.setSubtitle(activity.getResources().getStringArray(R.array.languages)[i]);
                break;
            }
        }
    }

    @Override
    public final void onEvent(final int eventId, final Object... args) {
        switch (eventId) {
            case 78: {
                // For event 78 the first argument is the task whose status changed; other event
                // ids are ignored.
                BaseTask task = (BaseTask)args[0];
                if (task == sizeTask) {
                    int status = sizeTask.status;
                    // On status 3 the formatted total goes into the summary view only if that view
                    // is bound. It is also stored in summary, so a later rebind still shows it.
                    if (status == 3) {
                        String calculated = FormatUtils.formatSize(sizeTask.totalSize);
                        TextView summaryView = folderSizePref.summaryView;
                        if (summaryView != null) {
                            summaryView.setVisibility(View.VISIBLE);
                            folderSizePref.summaryView.setText(calculated);
                            folderSizePref.setExpanded(false);
                        }
                        folderSizePref.summary = calculated;
                        folderSizePref.summaryState = 0;
                    }
                    else if (status == 2) {
                        // Status 2 expands the row while the size is being counted.
                        folderSizePref.setExpanded(true);
                    }
                }
                else if (task == clearTask) {
                    int status = clearTask.status;
                    // Status 3 or 4 from the cleanup task restarts the count. The task's file list
                    // and total are cleared first, so the new count starts from zero and is not
                    // added to the old one.
                    if (status == 3 || status == 4) {
                        Notifier.cancel(0);
                        sizeTask.journalFiles.clear();
                        sizeTask.totalSize = 0L;
                        TaskScheduler.getInstance().schedule(sizeTask);
                    }
                    else if (status == 2) {
                        // Notification 0 stays up during cleanup; it is cancelled on status 3 or 4
                        // and again in onDestroy.
                        Notifier.showNotification(0, activity, null, getString(R.string.notification_clear_sync_data_title));
                        folderSizePref.setExpanded(true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Bundle args) {
        String path;
        super.onActivityResult(requestCode, resultCode, args);

        // -1 is Activity.RESULT_OK. Request 3 updates download_path and request 4 updates
        // downloads_default_path, both from the bundle's "folder" value.
        if (requestCode == 3 && resultCode == -1) {
            path = args.getString("folder");

            // The old path is read before the preference is overwritten, so persisted permissions
            // move from the old folder to the new one.
            if (AppPrefs.prefs.getBoolean("sd_card_per_folder_access", false)) {
                String oldDownloadPath = AppPrefs.getDownloadPath();
                StorageUtils.updatePersistedUriPermissions(activity, oldDownloadPath, path);
            }

            AppPrefs.putString("download_path", path);
            // Only the download path is also pushed to the core. The default path logs event 81
            // instead.
            CoreUtils.INSTANCE.setDefaultDownloadDirectory(path);
            downloadPathPref.setSubtitle(FormatUtils.formatPath(path));
        }
        else if (requestCode == 4 && resultCode == -1) {
            path = args.getString("folder");

            if (AppPrefs.prefs.getBoolean("sd_card_per_folder_access", false)) {
                String oldDownloadPath = AppPrefs.getDefaultDownloadPath();
                StorageUtils.updatePersistedUriPermissions(activity, oldDownloadPath, path);
            }
            AppPrefs.putString("downloads_default_path", path);
            Analytics.getInstance().logEvent(81, path);
            downloadsPathPref.setSubtitle(FormatUtils.formatPath(path));
        }
    }

    @Override
    public final boolean setup(final FragmentHostActivity hostActivity) {
        boolean requestCanceled;
        Iterator iterator;

        // Stops at the first removable storage that has no tree URI; one such storage is enough to
        // request access.
        iterator = StorageManager.getInstance().storages.iterator();
        requestCanceled = false;
        while (iterator.hasNext()) {
            StorageRoot storage = (StorageRoot) iterator.next();
            if (storage.removable && !storage.treeUriAvailable) {
                requestCanceled = true;
                break;
            }
        }

        // Computed before super.setup, so the flag is ready whenever buildItems reads it.
        needsSdCardPermission = requestCanceled && Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
        super.setup(hostActivity);

        // Always returns true, whatever the scan found.
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The access row exists only when the flag is set, so it is highlighted only in that case.
        if (needsSdCardPermission) {
            highlightItem(sdCardPermissionItem);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        int result;
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 8888 || requestCode == 8889) {
            // StorageManager reports 3 when the request was cancelled, 1 to draw attention back to
            // the access row, and 4 to request access again for the pending root.
            result = StorageManager.getInstance().handleActivityResult(requestCode, resultCode, data);

            if (result == 3) {
                Notifier.showMessage(getString(R.string.sd_card_permission_request_cancelled));
            }
            else if (result == 1) {
                highlightItem(sdCardPermissionItem);
            }
            else if (result == 4 && pendingPermission != null) {
                StorageManager.requestAccess(activity, pendingPermission, false, false);
            }
            // Cleared after every handled result, so a stale root is never retried by a later
            // result.
            pendingPermission = null;
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        Analytics.getInstance().unregister(this, 78);
        // Cancels the size task so it does not report to a destroyed fragment; notification 0 from
        // a cleanup is removed as well.
        TaskScheduler.getInstance().cancel(sizeTask);
        Notifier.cancel(0);
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }
}
