/*
 * BehaviorBase subclass. Its constructor snapshots the managed folders and the current user name.
 * The host's pause, resume and start calls are answered by posting tasks to TaskRunner. onLinked
 * records the peer, tracks event 69, queues a core job and posts a start task.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.UserIdentityEntry;

import java.util.ArrayList;
import java.util.List;

public final class LinkingDeviceBehavior extends BehaviorBase {
    public static final String TAG = CoroutineUtils.tag("LinkingDeviceBehavior");
    /**
     * Static, so each new instance overwrites the value seen by all instances.
     */
    public static String userName;
    public final List managedFolders;
    public final boolean ready;
    public AlertDialog dialog = null;

    public LinkingDeviceBehavior(String identityId, boolean newUser, BehaviorHost host) {
        super(identityId, host);
        FolderRepository repository = (FolderRepository) FolderRepository.locator.get();
        List managedFolders;
        // Filtering holds the lock on the repository's item list so the list can't change
        // mid-scan; the result is a new list.
        synchronized (repository.items) {
            ArrayList result = new ArrayList();
            for (SyncFolder folder : (List<SyncFolder>) repository.items) {
                if (folder.isManaged()) {
                    result.add(folder);
                }
            }
            managedFolders = result;
        }

        this.managedFolders = managedFolders;
        UserIdentityEntry identity = StatsReporter.getInstance().identity;
        if (identity != null) {
            userName = identity.userName;
        } else if (identity == null) {
            userName = "";
        }

        // onStart checks this flag and dismisses the host instead of starting when it is false.
        this.ready = true;
    }

    /**
     * Posts a UI action, tracks event 67, then queues the cancel-linking job on the core worker;
     * its result goes out as event 67.
     */
    public static void refreshState(LinkingDeviceBehavior linkingDeviceBehavior) {
        TaskRunner.getInstance().post(new UiAction(1));
        Analytics.getInstance().track(new EventParams(2), 67);
        CoreWorker.INSTANCE.addJob(InstanceProvider.PROVIDER_11, ActionDispatcher.logEvent67);
    }

    @Override
    public final void onDismiss() {}

    @Override
    public final void onLinked(String peerId, boolean isHost) {
        // Stores the peer id on the base before the event params capture this instance along with
        // isHost and the id.
        this.peerId = peerId;
        Analytics.getInstance().track(new LinkedEventParams(this, isHost, peerId), 69);
        CoreWorker.INSTANCE.addJob(InstanceProvider.PROVIDER_12, ActionDispatcher.logEvent69);
        TaskRunner.getInstance().post(new StartTask(new BehaviorCallback(this, 18), 0));
    }

    @Override
    public final void onPause() {
        // Pause and resume post the same task type, with codes 0 and 1.
        TaskRunner.getInstance().post(new BehaviorTask(this, 0));
    }

    @Override
    public final void onResume() {
        TaskRunner.getInstance().post(new BehaviorTask(this, 1));
    }

    @Override
    public final void onStart() {
        if (!ready) {
            host.dismiss();
            return;
        }
        TaskRunner.getInstance().post(new StartTask(this, 0));
    }

    @Override
    public final void showUnlinkDialog(Activity activity) {
        // Builds a non-cancelable dialog whose message has the device name formatted in. OK hands
        // control to a DialogActionListener with code 14, and Cancel only closes the dialog.
        int i = R.string.identity_link_title;
        int messageId = R.string.identity_link_msg;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(i);
        String msg = activity.getString(messageId, this.getDeviceName());
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogActionListener(this, 14));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }
}
