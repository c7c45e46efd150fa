/*
 * Shows TransferJob items as rows. c returns the item count, d the job's id, i builds a
 * JobListItem row with this adapter as its delegate, and h fills a row from the job at a position.
 * The row icon depends on job type and file count, while the mark icon and status text depend on
 * the job's status. The description is the formatted folder size followed by that text.
 * AppHolder.holder must be set before rows are built or bound.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvovio.sync.ui.fragment.JobsFragment.JobListItem;
import com.ralvovio.synccore.TransferJob;
import com.ralvovio.synccore.TransferStatus;

import java.util.List;
import java.util.Locale;

public final class JobsAdapter extends RecyclerAdapterBase implements JobItemDelegate {
    /**
     * Read by position in c, d and h, so it must be set before these run, and positions must lie
     * within its size.
     */
    public List<TransferJob> items;

    @Override
    public final int c() {
        return items.size();
    }

    @Override
    public final long d(int i) {
        return items.get(i).getId();
    }

    @Override
    public final void h(androidx.recyclerview.widget.l viewHolder, int i) {
        super.h(viewHolder, i);
        TransferJob transferJob = items.get(i);
        // The holder's field a is cast to JobListItem, so any holder bound here must carry one.
        JobListItem item = (JobListItem) viewHolder.a;
        item.setTitle(transferJob.getUiName());
        TransferJob.TransferJobType jobType = transferJob.getJobType();
        ImageView imageView = item.markIcon;
        String description;
        // FILES_SLAVE jobs and all other types take separate branches. They differ in icon
        // resources and in how NOPEERS and NEVER_CONNECTED are shown.
        if (jobType == TransferJob.TransferJobType.FILES_SLAVE) {
            // More than one file picks the first icon resource, and one file or none picks the
            // second; for example, 3 files give the first.
            item.setIcon(transferJob.getSize().getTotalFolderCapacity().getFiles() > 1 ? 2131230999 : 2131230994);
            if (transferJob.getStatus() == TransferStatus.SYNCED) {
                item.setMarkVisibility(true);
                imageView.setImageResource(2131230983);
                AppHolder appHolder = AppHolder.holder;
                // A missing holder throws Kotlin's uninitialized property error; the throw null
                // after it only ends the branch.
                if (appHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                // Complete time is in seconds and is scaled to milliseconds, e.g. 1,700,000,000 s
                // becomes 1,700,000,000,000 ms. The long literal keeps the product from
                // overflowing int.
                long completeTimeMillis = transferJob.getCompleteTime() * 1000L;
                description = FormatUtils.formatDateTime((Context) appHolder.context, completeTimeMillis, 0);
            } else if (transferJob.getStatus() == TransferStatus.SENDING) {
                item.setMarkVisibility(true);
                imageView.setImageResource(2131230993);
                // The sending text fills a format resource with a string resource, the active peer
                // count as text, and another string resource in lowercase.
                description = getFormattedString(2131886550, getString(2131886979), Integer.toString(transferJob.getActivePeers()), getString(2131886860).toLowerCase());
            } else if (transferJob.getStatus() == TransferStatus.RECEIVING) {
                item.setMarkVisibility(true);
                imageView.setImageResource(2131230993);
                // The receiving text gets a trailing ellipsis character.
                description = getString(2131886545) + "\u2026";
            } else if (transferJob.getStatus() == TransferStatus.PAUSED) {
                item.setMarkVisibility(true);
                imageView.setImageResource(2131230988);
                description = getString(2131886857);
            } else if (transferJob.getStatus() == TransferStatus.STOPPED) {
                item.setMarkVisibility(false);
                description = getString(2131887057);
            } else if (transferJob.getStatus() == TransferStatus.NOPEERS || transferJob.getStatus() == TransferStatus.NEVER_CONNECTED) {
                item.setMarkVisibility(false);
                description = getString(2131886542);
            } else if (transferJob.getStatus() == TransferStatus.INVALID) {
                item.setMarkVisibility(false);
                // An invalid job shows one message when its state is EXPIRED and another for any
                // other state.
                description = getString(transferJob.getJobState() == TransferJob.TransferJobState.EXPIRED ? 2131886547 : 2131886548);
            } else {
                // Any unmatched status leaves the text empty, so the row reads the size followed
                // by a comma and a space.
                description = "";
            }
        } else {
            item.setIcon(transferJob.getSize().getTotalFolderCapacity().getFiles() > 1 ? 2131231000 : 2131230998);
            // In this branch NOPEERS counts as done, like SYNCED, and shows the completion time.
            if (transferJob.getStatus() == TransferStatus.SYNCED || transferJob.getStatus() == TransferStatus.NOPEERS) {
                item.setMarkVisibility(true);
                imageView.setImageResource(2131230983);
                AppHolder appHolder = AppHolder.holder;
                if (appHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                    throw null;
                }
                long completeTimeMillis = transferJob.getCompleteTime() * 1000L;
                description = FormatUtils.formatDateTime((Context) appHolder.context, completeTimeMillis, 0);
            } else if (transferJob.getStatus() == TransferStatus.SENDING) {
                item.setMarkVisibility(true);
                imageView.setImageResource(2131230993);
                description = getFormattedString(2131886550, getString(2131886979), Integer.toString(transferJob.getActivePeers()), getString(2131886860).toLowerCase());
            } else if (transferJob.getStatus() == TransferStatus.RECEIVING) {
                item.setMarkVisibility(true);
                imageView.setImageResource(2131230993);
                description = getString(2131886545) + "\u2026";
            } else if (transferJob.getStatus() == TransferStatus.PAUSED) {
                item.setMarkVisibility(true);
                imageView.setImageResource(2131230988);
                description = getString(2131886857);
            } else if (transferJob.getStatus() == TransferStatus.STOPPED) {
                item.setMarkVisibility(false);
                description = getString(2131887057);
            } else if (transferJob.getStatus() == TransferStatus.NEVER_CONNECTED) {
                item.setMarkVisibility(false);
                // Here never connected has its own message, unlike in the FILES_SLAVE branch.
                description = getString(2131886549);
            } else if (transferJob.getStatus() == TransferStatus.INVALID) {
                item.setMarkVisibility(false);
                description = getString(transferJob.getJobState() == TransferJob.TransferJobState.EXPIRED ? 2131886547 : 2131886548);
            } else {
                description = "";
            }
        }
        Locale locale = Locale.US;
        // The final text is the formatted total size, then a comma and a space, then the status
        // text, e.g. a size and "" give "<size>, ".
        item.setDescription(FormatUtils.formatSize(transferJob.getSize().getTotalFolderCapacity().getSize()) + ", " + description);
    }

    @Override
    public final androidx.recyclerview.widget.l i(ViewGroup group, int i) {
        AppHolder appHolder = AppHolder.holder;
        // Rows are built on the app-wide context from AppHolder, not on the parent group's
        // context; an unset holder throws before any row exists.
        if (appHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        Context context = (Context) appHolder.context;
        JobListItem item = new JobListItem(context);
        // The row calls back into this adapter through JobItemDelegate.
        item.setDelegate(this);
        return new SimpleViewHolder(item);
    }
}
