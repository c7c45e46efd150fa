/*
 * Handles taps on a warnings list. A click opens a detail fragment chosen by the warning's
 * subtype: file warnings get one kind and tree warnings another. Each fragment gets the warning
 * id, the fragment's folder id, the warning type text and a formatted update time. The second
 * action marks a warning as ignored on the core worker and then sends a refresh signal so the list
 * is loaded again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.ralvovio.synccore.BaseTransferError;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.TransferWarningFiles;
import com.ralvovio.synccore.TransferWarningTree;
import com.ralvovio.synccore.uSyncLib;

public final class TransferErrorListener implements AdapterListener {
    public final SyncRecyclerAdapter source;
    public final WarningsFragment context;

    public TransferErrorListener(SyncRecyclerAdapter source, WarningsFragment context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public final void onItemClick(int position) {
        // A null entry for the position means nothing is opened.
        BaseTransferError error = (BaseTransferError) this.source.getUserRecent(position);
        if (error == null) {
            return;
        }

        // The two type checks are separate ifs rather than else-if, so each matching subtype adds
        // its own fragment.
        if (error instanceof TransferWarningFiles) {
            TransferWarningFiles files = (TransferWarningFiles) error;
            FragmentHostActivity fragmentHostActivity = this.context.activity;
            int id = files.getId();
            String type = files.getWarningType().toString();
            // The updated value is multiplied by 1000 before formatting, so an updated value of 90
            // reaches the formatter as 90000.
            String time = FormatUtils.getHumanReadableTime(this.context.activity, files.getUpdated() * 1000, 0);
            // Throws NullPointerException if the formatter returns null, so a fragment is never
            // built with a null time.
            Intrinsics.checkNotNullExpressionValue(time, "getHumanReadableTime(...)");
            long ownerId = this.context.folderId;
            fragmentHostActivity.addFragmentAutoContainer(new FilesWarningDetails(id, ownerId, type, time), null);
        }

        if (error instanceof TransferWarningTree) {
            TransferWarningTree tree = (TransferWarningTree) error;
            FragmentHostActivity fragmentHostActivity2 = this.context.activity;
            int id2 = tree.getId();
            String type2 = tree.getWarningType().toString();
            String time2 = FormatUtils.getHumanReadableTime(this.context.activity, tree.getUpdated() * 1000, 0);
            Intrinsics.checkNotNullExpressionValue(time2, "getHumanReadableTime(...)");
            long ownerId2 = this.context.folderId;
            fragmentHostActivity2.addFragmentAutoContainer(new TransferWarningFragment(id2, ownerId2, type2, time2), null);
        }
    }

    /**
     * Returns false without scheduling work when the position holds no warning, and true once the
     * ignore task is queued. The caller gets true before the work has run.
     */
    public final boolean onErrorItem(int position) {
        BaseTransferError error = (BaseTransferError) this.source.getUserRecent(position);
        if (error == null) {
            return false;
        }
        // Work on the error runs on the core worker, not the caller's thread.
        // The error is ignored in the core, then the list is read again.
        ChangeListener.execute(CoreWorker.INSTANCE, () -> {
            // The identifier is cast to int before being passed along with the folder id.
            uSyncLib.ignoreTransferWarning(this.context.folderId, (int) error.getIdentifier());
            // The refresh only runs after the ignore call returns, so the reloaded list already
            // reflects it.
            this.context.refresh.onNext(0);
            return kotlin.Unit.INSTANCE;
        });
        return true;
    }
}
