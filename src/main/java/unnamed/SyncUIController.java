/*
 * Routes app-level folder and intent actions to the core sync library and to UI work posted
 * through TaskRunner. A single lazily created instance registers itself for event 2. Intents that
 * arrive before the core config is loaded are parked in pendingIntent and handled when that event
 * fires. Folder methods look folders up in FolderRepository, then post an activity action, queue a
 * core job, or register a one-off listener for a result event before starting a request. Links
 * shared from here carry the folder's read-only secret.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.CoreUtils;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.FolderType;
import com.ralvovio.synccore.MasterFolderInfo;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Calendar;

public final class SyncUIController extends PendingFragmentHolder implements EventCallback {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object.
     */
    public static volatile SyncUIController instance;
    public static final String TAG = LogTags.forName("SyncUIController");
    public Intent pendingIntent;
    public ScreenFragment helper;

    public SyncUIController() {
        Logger.log(TAG, "created SyncUIController " + this);
        AccessRepository.log(3, TAG, "created SyncUIController " + this);
        // Listens for event 2, which onEvent treats as the config-loaded signal.
        Analytics.getInstance().addListener(this, 2);
    }

    public static SyncUIController getInstance() {
        SyncUIController localInstance = instance;
        if (localInstance == null) {
            synchronized (SyncUIController.class) {
                // Re-read under the lock, so two threads that both pass the first check still
                // create only one instance.
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new SyncUIController();
                }
            }
        }
        return localInstance;
    }

    public static void showErrorDialog(int errorCode, DialogInterface.OnClickListener listener) {
        int dialogMessageId;
        int dialogTitleId;

        // Title and message string resources for each error code
        switch (errorCode) {
            case 601:
                dialogMessageId = R.string.connect_to_md_error_601_msg;
                dialogTitleId = R.string.connect_to_md_error_601_title;
                break;
            case 205:
                dialogMessageId = R.string.connect_to_md_error_205_msg;
                dialogTitleId = R.string.connect_to_md_error_205_title;
                break;
            case 201:
                dialogMessageId = R.string.invalid_key_or_link_msg;
                dialogTitleId = R.string.empty_secret;
                break;
            case 1:
                dialogMessageId = R.string.connect_to_md_error_1_msg;
                dialogTitleId = R.string.connect_to_md_error_1_title;
                break;
            // Unknown codes get the generic error title and message id 0, and the raw code is
            // still passed to SetDialogTextAction.
            default:
                dialogMessageId = 0;
                dialogTitleId = R.string.error;
                break;
        }
        TaskRunner.getInstance().post(new SetDialogTextAction(dialogTitleId, dialogMessageId, errorCode, listener));
    }

    /**
     * Closes every progress dialog on screen, on the main thread.
     */
    public static void closeDialogs() {
        // Posted to the main looper, so it runs on the UI thread whichever thread calls it.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Iterates over a copy of the keys rather than the live map while cancel runs for each
            // id.
            for (Integer id : new ArrayList<>(Notifier.active.keySet())) {
                Notifier.cancel(id);
            }
        });
    }

    /**
     * Opens the folder at path in the files screen of the activity in front. With share, its
     * read-only link also goes out through the share sheet, as handleFolder does.
     */
    public void openFolder(Context ctx, String path, boolean readOnly, boolean share) {
        SyncFolder folder = ((FolderRepository) FolderRepository.locator.get()).findFolder(path);
        // An unknown path stops here, with no fragment posted and nothing shared.
        if (folder == null) return;
        Bundle args = new Bundle();
        args.putLong("folder_id", folder.getId());
        args.putBoolean("read_only", readOnly);
        // The fragment is built and added later, on the host that TaskRunner passes in, not on the
        // caller's thread. The same args bundle is both set on the fragment and passed to the
        // container call.
        TaskRunner.getInstance().post(new EventHandler() {
            @Override
            public void handle(LogTags host) {
                // A backup folder's files show in its backup view (view mode 3).
                FolderFilesFragment fragment = folder.isBackup() ? new BackupViewFragment() : new FolderFilesFragment();
                fragment.arguments = args;
                ((FragmentHostActivity) host).addFragmentToContainer(fragment, args, Config.fragmentContainerId());
            }
        });
        if (share) {
            FormatUtils.shareText(CoreUtils.INSTANCE.getReadOnlySecret(folder.getSecret()),
                    ctx.getString(R.string.share_link_title, FolderTextFormatter.getDisplayName(folder, ctx)),
                    ctx.getString(R.string.share_link_subject, FolderTextFormatter.getDisplayName(folder, ctx)));
        }
    }

    public void removeFolder(MasterFolderInfo folderInfo) {
        // In simple mode the folder is handled here through a core job; otherwise activity action
        // 6 takes over.
        if (AppPrefs.isSimpleMode()) {
            Analytics2.logNavigation("MD", null, false);
            // Registered before the job is queued, so the listener is in place when the event-48
            // result arrives.
            Analytics.getInstance().addListener(new ConfigRefreshTask(this, 2), 48);
            FolderRepository folderRepository = (FolderRepository) FolderRepository.locator.get();
            long id = folderInfo.getId();
            // The job's result code goes out as event 48.
            CoreWorker.INSTANCE.addJob(new AddFolderJob(id, folderRepository, null, false), ActionDispatcher.logEvent48);
            return;
        }
        TaskRunner.getInstance().post(new ActivityAction(folderInfo, 6));
    }

    public void processNewIntent(Intent newIntent) {
        Logger.logInfo(TAG, "processNewIntent");
        // Stored first so that, if the config is not yet loaded, onEvent(2) can process it later;
        // it is cleared only when processing reaches the end.
        pendingIntent = newIntent;
        // The core's config is loaded once event 2 came (AppHolder.coreLoaded).
        if (!AppHolder.coreLoaded) {
            Logger.log(TAG, "processNewIntent: can't process intent now: config is not loaded");
            return;
        }

        if (newIntent == null) {
            Logger.log(TAG, "processNewIntent: intent is null");
            return;
        }

        // TYPE is read before the link branch removes it, so the type-100 check below still sees
        // it.
        int type = newIntent.getIntExtra("TYPE", 0);
        if (newIntent.getBooleanExtra("has_link", false)) {
            String link = newIntent.getDataString();
            // Extras and data are stripped so that handling the same intent again does not reopen
            // the link.
            newIntent.removeExtra("TYPE");
            newIntent.removeExtra("has_link");
            Logger.log(TAG, "processNewIntent link: " + link);
            newIntent.setData(null);
            if (link != null) {
                GcmMessages.handleLink(link, true, true);
                Analytics2.logNavigation("Link", null, false);
            }
        } else if (newIntent.getBooleanExtra("is_send", false)) {
            newIntent.removeExtra("is_send");
            // Content URIs are resolved to a file path, and a failure skips only that URI. File
            // URIs pass through unchanged, and any other scheme is dropped. For example, one
            // failing content URI plus one file URI leaves a list of one.
            ArrayList<Uri> uris = ChangeListener.getUris(newIntent);
            ArrayList<Uri> list = new ArrayList<>();
            for (Uri uri : uris) {
                if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                    try {
                        AppHolder holder = AppHolder.holder;
                        list.add(Uri.parse(FormatUtils.fromUri((Context) holder.context, uri, true).path));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                    list.add(uri);
                }
            }
            // Nothing is imported when no URI survived.
            if (!list.isEmpty()) {
                ArrayList arrayList = new ArrayList<>();
                for (Uri uri : list) {
                    AppHolder holder = AppHolder.holder;
                    String str = uri.getPath();
                    arrayList.add(FileStorage.of((Context) holder.context, str));
                }
                AppComponentUtils.importFiles((AppComponent2) AppComponent2.instance.get(), arrayList);
            }
        }
        // Checked after either branch, or neither, whenever TYPE was 100.
        if (type == 100) {
            TaskRunner.getInstance().post(new ActionHandler2(5));
        }
        pendingIntent = null;
    }

    @Override
    public void onEvent(int eventId, Object... args) {
        switch (eventId) {
            // First handles the intent parked while the config was loading, then posts activity
            // action 3.
            case 2:
                Logger.log(TAG, "config loaded response");
                processNewIntent(pendingIntent);
                TaskRunner.getInstance().post(new ActivityAction(this, 3));
                return;
        }
    }

    public void createFolder(Context ctx, String folderName, boolean mobileBackup) {
        // The devices of the identity (this one included).
        SyncWorkTask selectedSyncInfo = (SyncWorkTask) SyncWorkTask.dispatcher.get();
        int selectedSyncInfoSize = selectedSyncInfo.getDevices().size();
        // With more than one device and a license, the decision goes to the activity as a bundle
        // holding the folder name and backup flag. A lone device or a missing license falls
        // through to handleFolder without sharing.
        if (selectedSyncInfoSize > 1) {
            StatsReporter.getInstance().getClass();
            if (uSyncLib.hasLicense()) {
                Bundle b = new Bundle();
                b.putString("folder", folderName);
                b.putBoolean("create_backup", mobileBackup);
                b.putBoolean("chow_checks", true);
                TaskRunner.getInstance().post(new ActivityAction(b, 4));
                return;
            }
        }

        handleFolder(ctx, folderName, mobileBackup, false);
    }

    public void handleFolder(Context ctx, String folderName, boolean mobileBackup, final boolean elevatePermissions) {
        if (mobileBackup) {
            // The event-46 listener is registered before the create request, which makes a
            // MobileBackup folder.
            Analytics.getInstance().addListener(new FolderResponseListener(this, ctx, elevatePermissions), 46);
            Analytics2.logTransferDetails(null, 1, "Create", true, folderName, false, false);
            ActionBarImpl.createFolder((FolderRepository) FolderRepository.locator.get(), folderName, FolderType.MobileBackup, true, true);
        } else {
            ServiceLocator2 serviceLocator = FolderRepository.locator;
            SyncFolder info2 = ((FolderRepository) serviceLocator.get()).findFolder(folderName);
            // A name with no matching folder returns without sending any request.
            if (info2 == null) return;

            // With elevatePermissions the read-only link is shared at once. Otherwise a new
            // read-only link is requested, and its result comes back as event 53 to UniqueIdTask.
            if (elevatePermissions) {
                FormatUtils.shareText(CoreUtils.INSTANCE.getReadOnlySecret(info2.getSecret()),
                        ctx.getString(R.string.share_link_title, FolderTextFormatter.getDisplayName(info2, ctx)),
                        ctx.getString(R.string.share_link_subject, FolderTextFormatter.getDisplayName(info2, ctx)));
            } else {
                Analytics.getInstance().addListener(new UniqueIdTask(1, ctx, info2), 53);

                // Link lifetime: three days from now, in seconds
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.add(5, 3);
                // Normally 3 × 86,400 = 259,200 s. A daylight-saving change within the three days
                // shifts it by an hour, and the gap between the two clock reads can make integer
                // division yield 259,199.
                long expiration = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000L;
                FolderRepository folderRepository = (FolderRepository) serviceLocator.get();
                long id = info2.getId(); // folder id
                AccessType accessType = AccessType.READ_ONLY;

                ActionBarImpl.createLink(folderRepository, id, accessType, expiration, 0, 3, "copy", 0);
            }
        }
    }
}
