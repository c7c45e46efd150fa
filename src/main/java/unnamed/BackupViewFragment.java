/*
 * Shows a backup folder's file list under a collapsible header that summarises this.transfer.
 * onCreateView builds the JobDetailsViewHolder header and an extra progress strip on rootFrame,
 * createPathView places the header in the app bar, and updateStatus rewrites the header's texts,
 * action icon, click listener and progress from the transfer's status, sizes and statistics.
 * updateStatus runs at the end of onCreateView and after every loading-state change, and it relies
 * on holder, progressView and progressDrawable already being set there.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.TransferStatus;
import com.ralvovio.synclib.utils.SyncTextUtils$TrimmedTextView;

import java.util.Locale;

public final class BackupViewFragment extends FolderFilesFragment {
    public static final String TAG3 = CoroutineUtils.makeTag("BackupViewFragmentNew");
    /**
     * Strip whose background is progressDrawable; updateStatus hides it first and shows it only
     * while upload progress lies strictly between 0 and 100.
     */
    public View progressView;
    public AnimatedProgressDrawable progressDrawable;
    /**
     * Header views, created at the very start of onCreateView; every other method here
     * dereferences it without a null check.
     */
    public JobDetailsViewHolder holder;
    /**
     * Built once with codes 1 to 4 and reused; updateStatus chooses which one sits on the action
     * icon, while code 0 is attached only in onCreateView.
     */
    public final BackupClickListener statusClickListener = new BackupClickListener(this, 1);
    public final BackupClickListener errorClickListener = new BackupClickListener(this, 2);
    public final BackupClickListener connectClickListener = new BackupClickListener(this, 3);
    public final BackupClickListener warningClickListener = new BackupClickListener(this, 4);

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater0, final ViewGroup viewGroup0) {
        (this.holder = new JobDetailsViewHolder(0)).bind(context);
        ((ConstraintLayout) this.holder.root).setBackground(new SelectableBackground());
        final JobDetailsViewHolder viewHolder = this.holder;
        ((View) viewHolder.progressContainer).setVisibility(4);
        ((TextView) this.holder.actionLabel).setText(this.getString(R.string.backup_new_files_caption).toUpperCase());
        ((TextView) this.holder.statusLabel).setText(this.getString(R.string.backup_total_files_caption).toUpperCase());
        // The superclass view is the one returned; rootFrame is first used after this call, where
        // the strip is added to it.
        final View view0 = super.onCreateView(layoutInflater0, viewGroup0);
        final View view1 = this.progressView = new View(context);
        this.rootFrame.addView(view1, LayoutParamsFactory.create(-1, 3));
        final AnimatedProgressDrawable animatedProgressDrawable0 = this.progressDrawable = new AnimatedProgressDrawable();
        this.progressView.setBackground(animatedProgressDrawable0);
        // Starts from 0 and then jumps to the current upload progress without animation;
        // updateStatus sets it once more, animated.
        this.progressDrawable.setProgress(0, false);
        this.progressView.bringToFront();
        this.progressDrawable.setProgress(this.transfer.getStatistics().getUploadProgress(), false);
        ((AppCompatImageView) this.holder.actionIcon).setOnClickListener(new BackupClickListener(this, 0));
        // The code 0 listener set just above survives only when this call sets none:
        // NEVER_CONNECTED, the active statuses, SYNCED, errors and warnings each replace it, while
        // NOPEERS or a status with no case keeps it.
        this.updateStatus();
        return view0;
    }

    @Override
    public final void createPathView() {
        final AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(-1, -2);
        // Flags 3 combine SCROLL_FLAG_SCROLL and SCROLL_FLAG_EXIT_UNTIL_COLLAPSED, so the header
        // scrolls away with the list and collapses.
        layoutParams.setScrollFlags(3);
        this.appBarLayout.addView((ConstraintLayout) this.holder.root, layoutParams);
        this.appBarLayout.addOnOffsetChangedListener(new AppBarListener(this));
        this.appBarLayout.setExpanded(true, false);
    }

    @Override
    public final int getEmptyTitleRes() {
        return R.string.no_files;
    }

    @Override
    public final boolean updateEmptyView(final boolean b) {
        boolean updateEmptyView = super.updateEmptyView(b);
        int n2 = 0;
        int n = 0;
        final boolean searchActive = this.currentNode instanceof SearchNodeId;
        // The header stays visible with scroll flags 3 when super returned false or a search node
        // is current; super returning true outside a search hides it (8, GONE) and sets flags 0.
        // E.g. true and not searching gives GONE and no scrolling.
        boolean bl = !updateEmptyView || searchActive;
        if (!bl) {
            n2 = 8;
        }
        final ConstraintLayout constraintLayout0 = (ConstraintLayout) this.holder.root;
        constraintLayout0.setVisibility(n2);
        // Fresh params replace those from createPathView, so the flags chosen above are the only
        // ones in force.
        final AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(-1, -2);
        if (!updateEmptyView || searchActive) {
            n = 3;
        }
        layoutParams.setScrollFlags(n);
        final ConstraintLayout constraintLayout2 = (ConstraintLayout) this.holder.root;
        constraintLayout2.setLayoutParams(layoutParams);
        return updateEmptyView;
    }

    @Override
    public final void updateLoadingState(final boolean b) {
        super.updateLoadingState(b);
        this.updateStatus();
    }

    public final String formatSpeed(long bytesPerSecond) {
        final Locale locale = Locale.US;
        // Joins formatBytes output, "/" and the R.string.seconds text.
        return Config.concat(FormatUtils.formatBytes(bytesPerSecond), "/", this.getString(R.string.seconds));
    }

    public final void updateStatus() {
        final ConstraintLayout constraintLayout0 = (ConstraintLayout) this.holder.root;
        try {
            // Animates the header changes made below; any Throwable from starting the transition
            // is swallowed so the update itself still runs.
            android.transition.TransitionManager.beginDelayedTransition(constraintLayout0, null);
        } catch (final Throwable ignored) {
        }
        final int totalFiles = this.transfer.getSize().getTotalFolderCapacity().getFiles();
        final int newFilesCount = this.transfer.getSize().getNewFilesSize().getFiles();
        final TransferStatus status = this.transfer.getStatus();
        // Hidden here and shown again only by the active-status branch, so every other status
        // leaves the strip invisible.
        this.progressView.setVisibility(4);
        this.progressDrawable.setProgress(this.transfer.getStatistics().getUploadProgress(), true);
        final Locale locale0 = Locale.US;
        final String totalSize = FormatUtils.formatBytes(this.transfer.getSize().getTotalFolderCapacity().getSize());
        final AppHolder appHolder0 = AppHolder.holder;
        // AppHolder.holder is a late-initialised static; reading it before it is set throws the
        // uninitialised-property exception instead of going on with null.
        if (appHolder0 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("holder");
            throw null;
        }
        // E.g. a formatted size, " · ", then "12 " and the plural form chosen for 12 from
        // R.plurals.files_count.
        final String sizeSummary = Config.concat(totalSize, " · ",
                totalFiles + " " + ((Context) appHolder0.context).getResources().getQuantityString(R.plurals.files_count, totalFiles));
        final int noPeersRes = R.string.job_no_online_peers;
        final String empty = "";
        // A status with no case here leaves the primary and secondary texts as a previous call set
        // them.
        switch (status) {
            case NEVER_CONNECTED: {
                ((SyncTextUtils$TrimmedTextView) this.holder.primaryText)
                        .setText(this.getString(R.string.next) + ": " + this.getString(R.string.connect_to_device).toLowerCase());
                ((SyncTextUtils$TrimmedTextView) this.holder.secondaryText).setText(R.string.backup_status_dsc_never_connected);
                ((AppCompatImageView) this.holder.actionIcon).setVisibility(0);
                ((AppCompatImageView) this.holder.actionIcon).setImageResource(R.drawable.ic_fi_share);
                ((AppCompatImageView) this.holder.actionIcon).setOnClickListener(this.connectClickListener);
                break;
            }
            case SYNCING:
            case SENDING:
            case RECEIVING:
            case INCOMPLETED:
            case PAUSED:
            case STOPPED: {
                final int downloadProgress = this.transfer.getStatistics().getDownloadProgress();
                long progressUpTotalDiff;
                long progressUpCurDiff;
                long eta;
                // Byte figures use the upload side once download is at 100 and upload is partial,
                // the download side while download is between 0 and 100, and zero otherwise, which
                // also means no ETA.
                if (downloadProgress == 100) {
                    final int uploadProgress = this.transfer.getStatistics().getUploadProgress();
                    if (uploadProgress != 100 && uploadProgress != 0) {
                        progressUpTotalDiff = this.transfer.getStatistics().getProgressUpTotalDiff();
                        progressUpCurDiff = this.transfer.getStatistics().getProgressUpCurDiff();
                        eta = this.transfer.getStatistics().getUpEta();
                    } else {
                        progressUpTotalDiff = 0L;
                        progressUpCurDiff = 0L;
                        eta = 0L;
                    }
                } else if (downloadProgress != 0) {
                    final long progressDownloaded = this.transfer.getStatistics().getProgressDownloaded();
                    // Total is selected-on-peer plus downloaded minus payload on disk, current is
                    // selected-on-peer minus current on disk. E.g. 1000, 300 and 800 give total
                    // 500; with 700 on disk, current is 300, so 200 of 500 is shown as done.
                    progressUpTotalDiff = this.transfer.getSize().getSelectedCapacityOnPeer().getSize() + progressDownloaded
                            - this.transfer.getSize().getPayloadCapacityOnDisk().getSize();
                    progressUpCurDiff = this.transfer.getSize().getSelectedCapacityOnPeer().getSize()
                            - this.transfer.getSize().getCurrentCapacityOnDisk().getSize();
                    eta = this.transfer.getStatistics().getDownEta();
                } else {
                    progressUpTotalDiff = 0L;
                    progressUpCurDiff = 0L;
                    eta = 0L;
                }
                // Capping current at total keeps total minus current, the done amount shown below,
                // from going negative; e.g. current 600 and total 500 give 0 done.
                if (progressUpCurDiff > progressUpTotalDiff) {
                    progressUpCurDiff = progressUpTotalDiff;
                }
                final TransferStatus paused = TransferStatus.PAUSED;
                String stateSuffix;
                // Paused, no-peers and stopped labels win over any ETA; an ETA appears only for
                // the other active statuses and only when positive.
                if (status == paused) {
                    stateSuffix = Config.join("(", this.getString(R.string.paused), ")");
                } else if (status == TransferStatus.INCOMPLETED) {
                    stateSuffix = Config.join("(", this.getString(R.string.no_peers), ")");
                } else if (status == TransferStatus.STOPPED) {
                    stateSuffix = Config.join("(", this.getString(R.string.stopped), ")");
                } else if (eta > 0L) {
                    final long timeStamp0 = System.currentTimeMillis();
                    // ETA is in seconds: it becomes a moment eta*1000 ms from now, shown relative
                    // to now at one-second resolution, e.g. 90 gives a time 90 000 ms ahead.
                    stateSuffix = Config.join("(",
                            DateUtils.getRelativeTimeSpanString(eta * 1000L + timeStamp0, timeStamp0, 1000L, 0).toString(), ")");
                } else {
                    stateSuffix = "";
                }
                // PAUSED and STOPPED reach the last branch, so their primary text is just the
                // parenthesised suffix.
                if (status == TransferStatus.INCOMPLETED) {
                    ((SyncTextUtils$TrimmedTextView) this.holder.primaryText).setText(this.getString(R.string.incomplete) + " " + stateSuffix);
                } else if (status == TransferStatus.SENDING) {
                    ((SyncTextUtils$TrimmedTextView) this.holder.primaryText).setText(this.getString(R.string.sending) + "... " + stateSuffix);
                } else if (status == TransferStatus.RECEIVING) {
                    ((SyncTextUtils$TrimmedTextView) this.holder.primaryText).setText(this.getString(R.string.downloading) + "... " + stateSuffix);
                } else if (status == TransferStatus.SYNCING) {
                    ((SyncTextUtils$TrimmedTextView) this.holder.primaryText).setText(this.getString(R.string.syncing) + "... " + stateSuffix);
                } else {
                    ((SyncTextUtils$TrimmedTextView) this.holder.primaryText).setText(stateSuffix);
                }
                // Empty when neither speed is positive; otherwise down and up parts are joined
                // with " · ", each part empty when its own speed is not positive.
                final String speedText = this.transfer.getStatistics().getDownSpeed() <= 0L
                        && this.transfer.getStatistics().getUpSpeed() <= 0L ? ""
                        : Config.join(" · ",
                        this.transfer.getStatistics().getDownSpeed() > 0L
                        ? this.formatSpeed(this.transfer.getStatistics().getDownSpeed()).concat(" ↓") : "",
                        this.transfer.getStatistics().getUpSpeed() > 0L
                        ? this.formatSpeed(this.transfer.getStatistics().getUpSpeed()).concat(" ↑") : "");
                // First placeholder gets the done bytes, total minus current; the second gets
                // total bytes with speedText appended.
                final String detail = this.getString(R.string.peers_count_mask, FormatUtils.formatBytes(progressUpTotalDiff - progressUpCurDiff),
                        FormatUtils.formatBytes(progressUpTotalDiff) + speedText);
                ((SyncTextUtils$TrimmedTextView) this.holder.secondaryText).setText(detail);
                // The strip appears only for upload progress 1 to 99; the icon then toggles
                // between resume when paused and pause otherwise.
                if (this.transfer.getStatistics().getUploadProgress() > 0 && this.transfer.getStatistics().getUploadProgress() < 100) {
                    this.progressView.setVisibility(0);
                    this.progressDrawable.setProgress(this.transfer.getStatistics().getUploadProgress(), true);
                }
                ((AppCompatImageView) this.holder.actionIcon).setOnClickListener(this.statusClickListener);
                ((AppCompatImageView) this.holder.actionIcon)
                        .setImageResource(this.transfer.getStatus() == paused ? R.drawable.ic_fi_resume : R.drawable.ic_fi_pause);
                break;
            }
            case SYNCED: {
                ((AppCompatImageView) this.holder.actionIcon).setImageResource(R.drawable.ic_transfer_done);
                ((AppCompatImageView) this.holder.actionIcon).setOnClickListener(null);
                // With new files the header shows their count and plural; the secondary text says
                // connecting when any peers exist and no online peers otherwise.
                if (newFilesCount > 0) {
                    ((SyncTextUtils$TrimmedTextView) this.holder.primaryText)
                            .setText(Integer.toString(newFilesCount) + " "
                            + context.getResources().getQuantityString(R.plurals.backup_new_files_title, newFilesCount));
                    ((SyncTextUtils$TrimmedTextView) this.holder.secondaryText)
                            .setText(this.transfer.getAllPeers() != 0 ? R.string.job_status_connecting : noPeersRes);
                    break;
                }
                ((SyncTextUtils$TrimmedTextView) this.holder.primaryText).setText(sizeSummary);
                // This branch needs transfer to be a SyncFolder, or the cast throws. The time is
                // in seconds and turned into milliseconds; 0 or less shows the not-backed-up text.
                final long lastSyncCompleted = ((SyncFolder) this.transfer).getStatistics().getLastSyncCompleted();
                ((SyncTextUtils$TrimmedTextView) this.holder.secondaryText)
                        .setText(lastSyncCompleted > 0L
                        ? Config.concat(this.getString(R.string.completed), " ", FormatUtils.formatDateTime(context, lastSyncCompleted * 1000L, 0))
                        : this.getString(R.string.file_status_backup_not_backed_up));
                break;
            }
            // NOPEERS changes texts only; the icon and its listener keep earlier values.
            case NOPEERS: {
                ((SyncTextUtils$TrimmedTextView) this.holder.primaryText).setText(sizeSummary);
                ((SyncTextUtils$TrimmedTextView) this.holder.secondaryText).setText(R.string.job_no_online_peers);
                break;
            }
            default:
                break;
        }
        // Runs after the switch so an error icon and listener override the status branch's choice,
        // and a warning one applies only when there are no errors; the two size lines below are
        // refreshed for every status.
        if (this.transfer.getErrorsCount() > 0) {
            ((AppCompatImageView) this.holder.actionIcon).setVisibility(0);
            ((AppCompatImageView) this.holder.actionIcon).setImageResource(R.drawable.ic_transfer_error);
            ((AppCompatImageView) this.holder.actionIcon).setOnClickListener(this.errorClickListener);
        } else if (this.transfer.getWarningsCount() > 0) {
            ((AppCompatImageView) this.holder.actionIcon).setVisibility(0);
            ((AppCompatImageView) this.holder.actionIcon).setImageResource(R.drawable.ic_warning);
            ((AppCompatImageView) this.holder.actionIcon).setOnClickListener(this.warningClickListener);
        }
        ((TextView) this.holder.addedText)
                .setText(this.getString(R.string.backup_files_mask, FormatUtils.formatBytes(this.transfer.getSize().getNewFilesSize().getSize()),
                new StringBuilder().append(Integer.toString(newFilesCount)).append(" ")
                .append(context.getResources().getQuantityString(R.plurals.files_count, newFilesCount))
                .append(this.transfer.getFcInfo().getIndexingNewFiles() ? this.getString(R.string.indexing) : empty).toString()));
        ((TextView) this.holder.expiresText)
                .setText(this.getString(R.string.backup_files_mask, FormatUtils.formatBytes(this.transfer.getSize().getTotalFolderCapacity().getSize()),
                Integer.toString(totalFiles) + " " + context.getResources().getQuantityString(R.plurals.files_count, totalFiles)));
    }

    @Override
    public final boolean onCreate(FragmentHostActivity activity) {
        final boolean b2 = super.onCreate(activity);
        // Assigned after super.onCreate so it replaces any value the base set; the superclass
        // result is returned unchanged.
        this.viewMode = 3;
        return b2;
    }

    @Override
    public final String getFragmentTag() {
        return TAG3;
    }
}
