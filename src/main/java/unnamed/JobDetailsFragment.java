/*
 * Shows the details screen for one transfer job, named by a job id taken from the fragment
 * arguments. setup reads the id, createContentView builds the whole view tree in code and wires
 * listeners, and updateViews then rewrites texts, icons, visibility and peer-panel constraints
 * from the job. loadJob runs at the start of every refresh and re-reads the job from
 * TransferManager, so the screen never relies on an old snapshot. Between onStart and onStop the
 * fragment listens on EventBus: event 57 triggers a refresh, and event 58 runs share, copy or QR
 * actions for this job.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.ralvovio.synccore.TransferJob;
import com.ralvovio.synccore.TransferStatus;
import com.ralvovio.synclib.utils.SyncTextUtils$TrimmedTextView;

import java.util.Locale;

/**
 * Implements EventCallback so EventBus can deliver the events registered in onStart to onEvent;
 * all view fields stay null until createContentView has run.
 */
public final class JobDetailsFragment
extends BaseFragment implements EventCallback {

    /**
     * Returned by getFragmentTag; it is built once per class load from a fixed string through
     * CoroutineUtils.tag.
     */
    public static final String TAG = CoroutineUtils.tag("JobDetailsFragmentNew");

    public static Paint paint;

    /**
     * Read from the "job_id" argument in setup. Zero means the argument was absent, and setup then
     * fails, so every later lookup uses a non-zero id.
     */
    public long jobId;

    /**
     * Latest job read by loadJob, replaced on each refresh. It becomes null once the repository no
     * longer returns the id. The adapter gets this reference once, at creation time.
     */
    public TransferJob job;

    /**
     * Views built in createContentView and read by updateViews; updateViews must not run before
     * they exist.
     */
    public NestedScrollView scrollView;
    public JobDetailsViewHolder viewHolder;
    public ConstraintLayout contentLayout;
    public ConstraintLayout statusPanel, peersPanel;
    public AppCompatImageView pauseButton, stopButton;
    public TextView shareButton, statusText, cancelButton, filesCountText;
    public TextView activePeersText, onlinePeersText;
    public AppCompatImageView peersIcon;
    public RecyclerView filesList;
    public JobFilesAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Constraint sets for the outer layout, the peers panel and the status panel. peersConstraints
     * is kept as a field because updateViews edits it and applies it again on every refresh; the
     * other two are applied only once.
     */
    public final ConstraintBuilder rootConstraints = new ConstraintBuilder();
    public final ConstraintBuilder peersConstraints = new ConstraintBuilder();
    public final ConstraintBuilder statusConstraints = new ConstraintBuilder();

    /**
     * Shared listener instances with codes 0, 1 and 2 for the action icon. updateViews attaches
     * whichever one fits the current status or error state, reusing the same objects instead of
     * creating new ones on each refresh.
     */
    public final JobActionListener
        pauseListener = new JobActionListener(this, 0),
        errorsListener = new JobActionListener(this, 1),
        warningsListener = new JobActionListener(this, 2);

    /**
     * Fetches the job for jobId and stores it, returning whether one exists. A job counts as
     * deleted only when a previous job was loaded, the call is not forced and the lookup returns
     * null. Example: a job was shown, then a later refresh returns null with force false, so
     * close() is called and the method returns false. A forced first load with no job returns
     * false without closing.
     */
    public boolean loadJob(final boolean force) {
        TransferManager repository = (TransferManager) TransferManager.instance.get();
        TransferJob job = (TransferJob) repository.getTransfer(jobId);
        var lastJob = this.job;
        var deleted = lastJob != null && !force && job == null;

        // Assigned before close() so anything reached during close already sees the null job.
        this.job = job;

        // job was deleted
        if (deleted) {
            close();
        }

        return this.job != null;
    }

    /**
     * Rebuilds every dynamic part of the screen from a fresh job. It stops early when the job is
     * gone, which also covers the case where loadJob has just closed the screen.
     */
    public void updateViews() {
        if (!loadJob(false)) return;

        try {
            // Animates the layout changes made below. Any throwable is swallowed so a failed
            // transition never blocks the text and visibility updates.
            TransitionManager.beginDelayedTransition(contentLayout, null);
        } catch (Throwable ignored) {
        }

        // The file list is refreshed first, so it updates even if a later status branch changes
        // nothing.
        adapter.refresh();

        // FILES_SLAVE jobs are shown from the receiving side, with RECEIVING driving progress;
        // every other job type is shown from the sending side, with SENDING driving progress. In
        // both cases the progress container shows only for the active or PAUSED status, and the
        // action icon additionally shows for SYNCED.
        if (job.getJobType() == TransferJob.TransferJobType.FILES_SLAVE) {
            ((View) viewHolder.progressContainer).setVisibility(
                job.getStatus() != TransferStatus.RECEIVING
                    && job.getStatus() != TransferStatus.PAUSED
                        ? View.INVISIBLE : View.VISIBLE);
            ((AppCompatImageView) viewHolder.actionIcon).setVisibility(
                job.getStatus() != TransferStatus.RECEIVING
                    && job.getStatus() != TransferStatus.PAUSED
                    && job.getStatus() != TransferStatus.SYNCED
                        ? View.INVISIBLE : View.VISIBLE);

            // Picks the two status lines for a receiving job. Statuses without a case fall to
            // default, which leaves whatever texts the previous refresh set.
            switch (job.getStatus()) {
                case NONE:
                case NEVER_CONNECTED:
                    ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setTextP(R.string.job_status_connecting);
                    ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setTextP(R.string.no_peers);
                    break;
                // With exactly one file the line shows the file name next to its size. Otherwise
                // it shows total size, file count and the upper-cased files header; a count of
                // zero also takes this many-files form.
                case NOPEERS:
                    if (job.getSize().getTotalFolderCapacity().getFiles() == 1) {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setText(job.getFirstFileName(),
                                                       getStringFormatted(R.string.job_status_downloaded_one_format,
                                                         FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize())));
                    } else {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setText(getStringFormatted(R.string.job_status_downloaded_many_format,
                                                         FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()),
                                                         Integer.toString(job.getSize().getTotalFolderCapacity().getFiles()),
                                                         getString(R.string.job_files_header).toUpperCase()));
                    }
                    ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setTextP(R.string.no_peers);
                    break;
                // These four statuses share the progress layout: the action icon toggles pause,
                // showing the resume drawable only while PAUSED, and the bar tracks download
                // progress.
                case RECEIVING:
                case PAUSED:
                case INCOMPLETED:
                case INVALID: {
                    ((AppCompatImageView) viewHolder.actionIcon).setOnClickListener(pauseListener);
                    ((AppCompatImageView) viewHolder.actionIcon).setImageResource(job.getStatus() == TransferStatus.PAUSED ?
                                                               R.drawable.ic_fi_resume :
                                                               R.drawable.ic_fi_pause);

                    ((ProgressView) viewHolder.progressBar).setProgress(job.getStatistics().getDownloadProgress(), true);

                    CharSequence timeLeft;
                    // While paused, a fixed word replaces the ETA, so no time is computed from a
                    // stalled estimate.
                    if (job.getStatus() == TransferStatus.PAUSED) {
                        timeLeft = "paused";
                    } else {
                        long now = System.currentTimeMillis();
                        // The ETA in seconds is clamped to at least 1, turned into milliseconds
                        // and added to now, then formatted relative to now at one-second
                        // resolution in abbreviated form. Example: an ETA of 0 becomes 1, giving
                        // now plus 1000 ms, which is one second ahead instead of a zero or past
                        // span.
                        timeLeft = DateUtils.getRelativeTimeSpanString(Math.max(job.getStatistics().getDownEta(), 1L) * 1000L + now,
                                                                       now,
                                                                       1000L,
                                                                       DateUtils.FORMAT_ABBREV_RELATIVE);
                    }
                    ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setTextP(String.format(Locale.US, "%s\u2026 (%s)",
                                                                  getString(R.string.job_status_downloading),
                                                                  timeLeft));
                    // Single-file jobs show the name with total size and speed; multi-file jobs
                    // show on-disk size out of total size with speed. INCOMPLETED switches both
                    // forms to their incompleted format strings.
                    if (job.getSize().getTotalFolderCapacity().getFiles() == 1) {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setText(job.getFirstFileName(),
                                                         getStringFormatted(job.getStatus() == TransferStatus.INCOMPLETED ?
                                                               R.string.job_substatus_downloading_one_format_incompleted :
                                                               R.string.job_substatus_downloading_one_format,
                                                           FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()),
                                                           FormatUtils.formatSize(job.getStatistics().getDownSpeed()),
                                                           getString(R.string.seconds)));
                    } else {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setTextP(getStringFormatted(job.getStatus() == TransferStatus.INCOMPLETED ?
                                                                R.string.job_substatus_downloading_many_format_incompleted :
                                                                R.string.job_substatus_downloading_many_format,
                                                            FormatUtils.formatSize(job.getSize().getCurrentCapacityOnDisk().getSize()),
                                                            FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()),
                                                            FormatUtils.formatSize(job.getStatistics().getDownSpeed()),
                                                            getString(R.string.seconds)));
                    }
                    break;
                }
                // SYNCED sets the done icon and clears the click listener, then falls through on
                // purpose into SENDING to reuse its completed texts.
                case SYNCED:
                    ((AppCompatImageView) viewHolder.actionIcon).setImageResource(R.drawable.ic_transfer_done);
                    ((AppCompatImageView) viewHolder.actionIcon).setOnClickListener(null);
                case SENDING: {
                    // The "sharing…" suffix is built only for SENDING; for SYNCED it is an empty
                    // string.
                    var action = job.getStatus() == TransferStatus.SENDING ? " " + getString(R.string.job_status_sharing) + "\u2026" : "";

                    if (job.getSize().getTotalFolderCapacity().getFiles() == 1) {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setText(job.getFirstFileName(),
                                                       getStringFormatted(R.string.job_status_downloaded_one_format,
                                                         FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()))
                                                           + action);
                    } else {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setTextP(
                            getStringFormatted(R.string.job_status_downloaded_many_format,
                              FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()),
                              Integer.toString(job.getSize().getTotalFolderCapacity().getFiles()),
                              getString(R.string.job_files_header).toUpperCase()));
                    }

                    ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setTextP(getStringFormatted(R.string.job_substatus_downloaded_format,
                                                        getString(R.string.completed),
                                                        FormatUtils.formatDateTime((Context) AppHolder.getHolder().context,
                                                                       job.getCompleteTime() * 1000L,
                                                                       0)));
                    break;
                }
                // Receiving statuses with no case keep the previous texts and listeners.
                default:
                    break;
            }

            // Shows the plain header when all files are on disk, otherwise the header with on-disk
            // and total counts. Example: 3 of 5 files present gives the incompleted format filled
            // with the header, "3" and "5".
            filesCountText.setText(job.getSize().getCurrentCapacityOnDisk().getFiles()
                                   == job.getSize().getTotalFolderCapacity().getFiles() ?
                                       getString(R.string.job_files_header).toUpperCase() :
                                       getStringFormatted(R.string.job_files_header_uncompleted_format,
                                         getString(R.string.job_files_header).toUpperCase(),
                                         Integer.toString(job.getSize().getCurrentCapacityOnDisk().getFiles()),
                                         Integer.toString(job.getSize().getTotalFolderCapacity().getFiles())));
        } else {
            ((View) viewHolder.progressContainer).setVisibility(
                job.getStatus() != TransferStatus.SENDING
                    && job.getStatus() != TransferStatus.PAUSED
                        ? View.INVISIBLE : View.VISIBLE);
            ((AppCompatImageView) viewHolder.actionIcon).setVisibility(
                job.getStatus() != TransferStatus.SENDING
                    && job.getStatus() != TransferStatus.PAUSED
                    && job.getStatus() != TransferStatus.SYNCED
                        ? View.INVISIBLE : View.VISIBLE);

            // Picks the status lines for a sending job; progress visibility was set just above
            // from SENDING and PAUSED.
            switch (job.getStatus()) {
                // Never-sent jobs get a fixed primary line; the secondary line uses the same
                // one-file versus many-files split as the other cases.
                case NEVER_CONNECTED:
                    ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setTextP(R.string.job_status_never_sent);
                    if (job.getSize().getTotalFolderCapacity().getFiles() == 1) {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setText(job.getFirstFileName(),
                                                         getStringFormatted(R.string.job_substatus_never_sent_one,
                                                           FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize())));
                    } else {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setTextP(getStringFormatted(R.string.job_substatus_never_sent_many,
                                                            FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()),
                                                            Integer.toString(job.getSize().getTotalFolderCapacity().getFiles()),
                                                            getString(R.string.job_files_header).toUpperCase()));
                    }
                    break;
                // SYNCED sets the done icon and clears the listener, then falls through on purpose
                // so it shares the sent texts and last-sent time with NOPEERS, INCOMPLETED and
                // INVALID.
                case SYNCED:
                    ((AppCompatImageView) viewHolder.actionIcon).setImageResource(R.drawable.ic_transfer_done);
                    ((AppCompatImageView) viewHolder.actionIcon).setOnClickListener(null);
                case NOPEERS:
                case INCOMPLETED:
                case INVALID:
                    if (job.getSize().getTotalFolderCapacity().getFiles() == 1) {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setText(job.getFirstFileName(),
                                                       getStringFormatted(R.string.job_status_sent_one_format,
                                                         FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize())));
                    } else {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setTextP(getStringFormatted(R.string.job_status_sent_many_format,
                                                          FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()),
                                                          Integer.toString(job.getSize().getTotalFolderCapacity().getFiles()),
                                                          getString(R.string.job_files_header).toUpperCase()));
                    }
                    ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setTextP(getStringFormatted(R.string.job_substatus_sent_format,
                                                        getString(R.string.last_sent),
                                                        FormatUtils.formatDateTime((Context) AppHolder.getHolder().context,
                                                                       job.getCompleteTime() * 1000L,
                                                                       0)));
                    break;
                // Active sending: the icon toggles pause and resume, the bar follows upload
                // progress, and the primary line counts active peers.
                case PAUSED:
                case SENDING:
                    ((AppCompatImageView) viewHolder.actionIcon).setOnClickListener(pauseListener);
                    ((AppCompatImageView) viewHolder.actionIcon).setImageResource(job.getStatus() == TransferStatus.PAUSED ?
                                                               R.drawable.ic_fi_resume :
                                                               R.drawable.ic_fi_pause);

                    ((ProgressView) viewHolder.progressBar).setProgress(job.getStatistics().getUploadProgress(), true);

                    ((SyncTextUtils$TrimmedTextView) viewHolder.primaryText).setTextP(getStringFormatted(R.string.job_status_sending_to_many_format,
                                                      getString(R.string.sending_to),
                                                      Integer.toString(job.getActivePeers()),
                                                      getString(R.string.peers).toLowerCase()));
                    if (job.getSize().getTotalFolderCapacity().getFiles() == 1) {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setText(job.getFirstFileName(),
                                                         getStringFormatted(R.string.job_substatus_sending_one_format,
                                                           FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()),
                                                           FormatUtils.formatSize(job.getStatistics().getUpSpeed()),
                                                           getString(R.string.seconds)));
                    } else {
                        ((SyncTextUtils$TrimmedTextView) viewHolder.secondaryText).setTextP(getStringFormatted(R.string.job_substatus_sending_many_format,
                                                            FormatUtils.formatSize(job.getSize().getTotalFolderCapacity().getSize()),
                                                            Integer.toString(job.getSize().getTotalFolderCapacity().getFiles()),
                                                            getString(R.string.job_files_header).toUpperCase(),
                                                            FormatUtils.formatSize(job.getStatistics().getUpSpeed()),
                                                            getString(R.string.seconds)));
                    }
                    break;
                default:
                    break;
            }

            // The sending side always shows the plain header, with no on-disk count.
            filesCountText.setText(R.string.job_files_header);
        }

        // Runs after the status switch and overrides it: errors take precedence over warnings, and
        // either one forces the action icon visible with its own drawable and listener. Example: a
        // SENDING job with 2 errors shows the error icon, and a click goes to errorsListener
        // instead of pauseListener.
        if (job.getErrorsCount() > 0) {
            ((AppCompatImageView) viewHolder.actionIcon).setVisibility(View.VISIBLE);
            ((AppCompatImageView) viewHolder.actionIcon).setImageResource(R.drawable.ic_transfer_error);

            ((AppCompatImageView) viewHolder.actionIcon).setOnClickListener(errorsListener);
        } else if (job.getWarningsCount() > 0) {
            ((AppCompatImageView) viewHolder.actionIcon).setVisibility(View.VISIBLE);
            ((AppCompatImageView) viewHolder.actionIcon).setImageResource(R.drawable.ic_warning);

            ((AppCompatImageView) viewHolder.actionIcon).setOnClickListener(warningsListener);
        }

        // An expired job makes the status panel and both of its buttons unclickable, dims the
        // buttons to half alpha and swaps the description for the expired text.
        boolean isExpired = job.getJobState() == TransferJob.TransferJobState.EXPIRED;

        statusPanel.setClickable(!isExpired);

        statusText.setText(isExpired ? R.string.link_expired : R.string.share_public_link_desc);

        pauseButton.setClickable(!isExpired);
        stopButton.setClickable(!isExpired);

        pauseButton.setAlpha(isExpired ? 0.5f : 1f);
        // Right after this line, progressFrame is shown exactly when progressContainer is
        // invisible, so one of the two always fills that slot. This check must come after the
        // status branches that set the container.
        stopButton.setAlpha(isExpired ? 0.5f : 1f);

        ((View) viewHolder.progressFrame).setVisibility(
            ((View) viewHolder.progressContainer).getVisibility() == View.INVISIBLE ?
                View.VISIBLE : View.INVISIBLE);

        ((TextView) viewHolder.addedText).setText(FormatUtils.formatDateTime(
            (Context) AppHolder.getHolder().context,
            job.getDateAdded() * 1000L,
            0));

        ((TextView) viewHolder.expiresText).setText(FormatUtils.formatDateTime(
            (Context) AppHolder.getHolder().context,
            job.getExpirationTime() * 1000L,
            0));

        // Fills the peer texts with online versus all peers and with the active-peer count.
        onlinePeersText.setText(getStringFormatted(R.string.peers_count_mask, Integer.toString(job.getOnlinePeers()), Integer.toString(job.getAllPeers())));
        activePeersText.setText(getStringFormatted(R.string.job_peers_active_format, Integer.toString(job.getActivePeers())));

        // The peers panel can open more detail only when the job has at least one peer.
        var hasMoreInfo = job.getAllPeers() > 0;

        peersPanel.setClickable(hasMoreInfo);

        // The forward arrow is hidden when there are no peers, and the online text then takes a 14
        // dp margin instead of 4 dp. That keeps it the same distance from the edge that the
        // arrow's own 14 dp margin had. The edited set must be applied again for the change to
        // show.
        peersConstraints.setViewMargin(onlinePeersText,
                                       7,
                                       FormatUtils.dp(hasMoreInfo ? 4 : 14));
        peersConstraints.getConstraint(peersIcon.getId())
                        .propertySet
                        .visibility = hasMoreInfo ? View.VISIBLE : View.GONE;
        peersConstraints.applyTo(peersPanel);

        cancelButton.setVisibility(job.getSize().getTotalFolderCapacity().getFiles() <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getTitleRes() {
        return R.string.details;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean setup(FragmentHostActivity context) {
        jobId = arguments.getLong("job_id", 0L);
        return jobId != 0L && super.setup(context);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Forced load, so a missing job yields no view without calling close().
        if (!loadJob(true)) {
            return null;
        }

        scrollView = new NestedScrollView(context);
        scrollView.setBackgroundColor(-328966);
        scrollView.setFillViewport(true);

        contentLayout = new ConstraintLayout(context);
        // Blocks descendants such as the file list from taking focus inside the scroll view.
        contentLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        scrollView.addView(contentLayout, LayoutParamsFactory.createParams(ViewGroup.LayoutParams.WRAP_CONTENT));

        // The holder builds the header card, whose fields updateViews later reads and writes.
        viewHolder = new JobDetailsViewHolder(0);
        viewHolder.bind(context);

        ((ConstraintLayout) viewHolder.root).setId(View.generateViewId());
        ((ConstraintLayout) viewHolder.root).setBackground(new SelectableBackground());

        contentLayout.addView((ConstraintLayout) viewHolder.root);

        statusPanel = new ConstraintLayout(context);
        statusPanel.setId(View.generateViewId());
        statusPanel.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(false), true, false));

        contentLayout.addView(statusPanel);

        peersPanel = new ConstraintLayout(context);
        peersPanel.setId(View.generateViewId());
        peersPanel.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(true), true, true));

        contentLayout.addView(peersPanel);

        // Every child gets a generated id before the panels are cloned, because constraints are
        // later looked up by view id through getConstraint.
        var statusTitle = new TextView(context);
        statusTitle.setId(View.generateViewId());
        statusPanel.addView(statusTitle);

        statusText = new TextView(context);
        statusText.setId(View.generateViewId());
        statusPanel.addView(statusText);

        var actionIcon = new AppCompatImageView(context);
        actionIcon.setId(View.generateViewId());
        statusPanel.addView(actionIcon);

        pauseButton = new AppCompatImageView(context);
        pauseButton.setId(View.generateViewId());
        statusPanel.addView(pauseButton);

        stopButton = new AppCompatImageView(context);
        stopButton.setId(View.generateViewId());
        statusPanel.addView(stopButton);

        var divider = new View(context);
        divider.setId(View.generateViewId());
        statusPanel.addView(divider);

        var peersTitle = new TextView(context);
        peersTitle.setId(View.generateViewId());
        peersPanel.addView(peersTitle);

        activePeersText = new TextView(context);
        activePeersText.setId(View.generateViewId());
        peersPanel.addView(activePeersText);

        onlinePeersText = new TextView(context);
        onlinePeersText.setId(View.generateViewId());
        peersPanel.addView(onlinePeersText);

        peersIcon = new AppCompatImageView(context);
        peersIcon.setId(View.generateViewId());
        peersPanel.addView(peersIcon);

        var peersAction = new AppCompatImageView(context);
        peersAction.setId(View.generateViewId());
        peersPanel.addView(peersAction);

        // Cloning happens only after all panel children have been added with ids, so each child
        // has an entry in the set.
        statusConstraints.clone(statusPanel);
        peersConstraints.clone(peersPanel);

        ((TextView) viewHolder.statusLabel).setText(getString(job.getExpirationTime() * 1000L > System.currentTimeMillis() ? R.string.expire : R.string.expired).toUpperCase());

        ((TextView) viewHolder.actionLabel).setText(getString(R.string.created).toUpperCase());
        // The expire or expired label set just above compares expiration seconds times 1000 with
        // now. It is computed once here and never refreshed. The share icon is a fixed 48 dp
        // square.
        actionIcon.setImageResource(R.drawable.ic_fi_share);
        actionIcon.setScaleType(ImageView.ScaleType.CENTER);
        statusConstraints.connect(actionIcon,
                                  1,
                                  null,
                                  1,
                                  0);
        statusConstraints.constrainWidth(actionIcon.getId(), 0);
        statusConstraints.setMargin(actionIcon.getId(),
                                    6,
                                    FormatUtils.dp(4));
        statusConstraints.constrainSize(actionIcon,
                                        FormatUtils.dp(48),
                                        FormatUtils.dp(48));

        // Title sits beside the action icon with a 6 dp top offset; width 0 with -2 height lets it
        // stretch sideways and wrap its text height.
        statusTitle.setTextColor(-11908534);
        statusTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        statusTitle.setText(R.string.share_public_link_title);
        statusConstraints.connect(statusTitle,
                                  1,
                                  actionIcon,
                                  2,
                                  0);
        statusConstraints.connect(statusTitle,
                                  3,
                                  null,
                                  3,
                                  FormatUtils.dp(6));
        statusConstraints.constrainSize(statusTitle,
                                        0,
                                        -2);

        statusText.setTextColor(-8092540);
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Initial text only; updateViews replaces it with the expired text when needed.
        statusText.setText(R.string.share_public_link_desc);
        statusConstraints.connect(statusText,
                                  1,
                                  statusTitle,
                                  1,
                                  0);
        statusConstraints.connect(statusText,
                                  3,
                                  statusTitle,
                                  4,
                                  0);
        // The description's far edge is tied to stopButton, so long text wraps before the buttons
        // rather than under them.
        statusConstraints.connect(statusText,
                                  2,
                                  stopButton,
                                  1,
                                  0);
        statusConstraints.connect(statusText,
                                  4,
                                  null,
                                  4,
                                  FormatUtils.dp(9));
        // Bias 0 pins the description to the top of the space between the title and the 9 dp
        // bottom offset.
        statusConstraints.getConstraint(statusText.getId())
                         .layout
                         .verticalBias = 0f;
        statusConstraints.constrainSize(statusText,
                                        0,
                                        -2);

        // pauseButton carries the clipboard icon and click code 5; updateViews disables it for
        // expired jobs.
        pauseButton.setImageResource(R.drawable.ic_copy_clipboard);
        pauseButton.setBackgroundResource(R.drawable.selectable_background_borderless);
        pauseButton.setClickable(true);
        pauseButton.setScaleType(ImageView.ScaleType.CENTER);
        statusConstraints.connect(pauseButton,
                                  2,
                                  null,
                                  2,
                                  0);
        statusConstraints.wrapWidth(pauseButton);
        statusConstraints.setMargins(pauseButton,
                                     7,
                                     FormatUtils.dp(16));
        statusConstraints.constrainSize(pauseButton,
                                        FormatUtils.dp(36),
                                        0);

        // stopButton carries the QR icon, is chained before pauseButton and uses click code 4.
        stopButton.setImageResource(R.drawable.ic_fab_scan_qr_gray);
        stopButton.setBackgroundResource(R.drawable.selectable_background_borderless);
        stopButton.setClickable(true);
        stopButton.setScaleType(ImageView.ScaleType.CENTER);
        statusConstraints.connect(stopButton,
                                  2,
                                  pauseButton,
                                  1,
                                  0);
        statusConstraints.wrapWidth(stopButton);
        statusConstraints.setMargins(stopButton,
                                     7,
                                     FormatUtils.dp(16));
        statusConstraints.constrainSize(stopButton,
                                        FormatUtils.dp(36),
                                        0);

        // The divider is 1 dp wide, anchored beside pauseButton and inset 12 dp top and bottom.
        divider.setBackgroundColor(0x0A000000);
        statusConstraints.connect(divider,
                                  2,
                                  pauseButton,
                                  1,
                                  0);
        statusConstraints.connect(divider,
                                  3,
                                  null,
                                  3,
                                  FormatUtils.dp(12));
        statusConstraints.connect(divider,
                                  4,
                                  null,
                                  4,
                                  FormatUtils.dp(12));
        statusConstraints.constrainSizeById(divider.getId(), FormatUtils.dp(1), 0);
        statusConstraints.setMargins(divider, 7, FormatUtils.dp(7.5f));

        // The peers icon mirrors the share icon's 48 dp square layout inside the peers panel.
        peersAction.setImageResource(R.drawable.ic_fi_peers);
        peersAction.setScaleType(ImageView.ScaleType.CENTER);
        peersConstraints.connect(peersAction,
                                 1,
                                 null,
                                 1,
                                 0);
        peersConstraints.constrainWidth(peersAction.getId(),
                                        0);
        peersConstraints.setMargins(peersAction,
                                    6,
                                    FormatUtils.dp(4),
                                    7,
                                    FormatUtils.dp(4));
        peersConstraints.constrainSize(peersAction,
                                       FormatUtils.dp(48),
                                       FormatUtils.dp(48));

        // A 12 dp arrow on the panel edge; its visibility is changed by updateViews through
        // peersConstraints.
        peersIcon.setImageResource(R.drawable.ic_arrow_forward_gray);
        peersIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        peersConstraints.connect(peersIcon,
                                 2,
                                 null,
                                 2,
                                 0);
        peersConstraints.setViewMargin(peersIcon,
                                       7,
                                       FormatUtils.dp(14));
        peersConstraints.constrainWidth(peersIcon.getId(), 0);
        peersConstraints.constrainSize(peersIcon,
                                       FormatUtils.dp(12),
                                       FormatUtils.dp(12));

        onlinePeersText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        onlinePeersText.setTextColor(-8092540);
        // The online count is anchored to the arrow; its 4 dp margin is the value for the
        // with-peers case and gets rewritten on each refresh.
        peersConstraints.connect(onlinePeersText,
                                 2,
                                 peersIcon,
                                 1,
                                 0);
        peersConstraints.setViewMargin(onlinePeersText,
                                       7,
                                       FormatUtils.dp(4));
        peersConstraints.constrainWidth(onlinePeersText.getId(),
                                        0);

        peersTitle.setTextColor(-11908534);
        peersTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        peersTitle.setText(R.string.peers);
        peersConstraints.connect(peersTitle,
                                 1,
                                 peersAction,
                                 2,
                                 0);
        peersConstraints.connect(peersTitle,
                                 3,
                                 null,
                                 3,
                                 FormatUtils.dp(6));
        peersConstraints.constrainSize(peersTitle, 0, -2);

        activePeersText.setTextColor(-8092540);
        activePeersText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        peersConstraints.connect(activePeersText,
                                 1,
                                 peersTitle,
                                 1,
                                 0);
        peersConstraints.connect(activePeersText,
                                 3,
                                 peersTitle,
                                 4,
                                 0);
        // The active-peer text ends at the online count, so the two never overlap.
        peersConstraints.connect(activePeersText,
                                 2,
                                 onlinePeersText,
                                 1,
                                 0);
        peersConstraints.connect(activePeersText,
                                 4,
                                 null,
                                 4,
                                 FormatUtils.dp(10));
        peersConstraints.getConstraint(activePeersText.getId())
                        .layout
                        .verticalBias = 0f;
        peersConstraints.constrainSize(activePeersText,
                                       0,
                                       -2);

        // Both panel sets are applied once here; later, only peersConstraints gets applied again.
        statusConstraints.applyTo(statusPanel);
        peersConstraints.applyTo(peersPanel);

        // shareButton shows the job-remove title and gets a ShareClickListener below; the text is
        // 18 dp inside a 56 dp minimum height.
        shareButton = new TextView(context);
        shareButton.setId(View.generateViewId());
        shareButton.setMinimumHeight(FormatUtils.dp(56));
        shareButton.setGravity(Gravity.CENTER);
        shareButton.setTextColor(-1751739);
        shareButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        shareButton.setText(R.string.job_remove_title);
        shareButton.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(true),
                                                           true,
                                                           true));

        contentLayout.addView(shareButton);

        // The header text is replaced on every refresh by updateViews.
        filesCountText = ViewHelpers.createTextView(
            context,
            R.string.files
        );
        filesCountText.setId(View.generateViewId());

        contentLayout.addView(filesCountText);

        filesList = new RecyclerView(context);
        filesList.setId(View.generateViewId());
        // With nested scrolling off, the list scrolls together with the outer NestedScrollView
        // instead of on its own.
        filesList.setNestedScrollingEnabled(false);

        // Vertical list, not reversed.
        layoutManager = new LinearLayoutManager(context, 1, false);

        // The adapter gets the job present at creation; stable ids let items keep their identity
        // across refreshes.
        var filesAdapter = new JobFilesAdapter();
        filesAdapter.job = job;
        filesAdapter.setHasStableIds(true);
        adapter = filesAdapter;

        filesList.setLayoutManager(layoutManager);
        filesList.setAdapter(adapter);

        adapter.listener = new FileClickListener(this, 2);

        filesList.addItemDecoration(new SpacingDecoration());

        contentLayout.addView(filesList);

        // Sits below the file list with a 72 dp leading padding; updateViews hides it when the job
        // has no files.
        cancelButton = new TextView(context);
        cancelButton.setId(View.generateViewId());
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        cancelButton.setTextColor(-11828252);
        cancelButton.setText(R.string.show_all_tree);
        cancelButton.setClickable(true);
        cancelButton.setBackgroundResource(R.drawable.selectable_background_gray);
        cancelButton.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton.setPadding(FormatUtils.dp(72), 0, 0, 0);

        contentLayout.addView(cancelButton);

        ((ConstraintLayout) viewHolder.root).bringToFront();

        // Cloned after every child is added and the header card is raised, so the set covers all
        // of them.
        rootConstraints.clone(contentLayout);
        // Vertical order built below: header card, status panel 18 dp lower, peers panel,
        // shareButton 18 dp lower, file header with 24 dp top margin, list 4 dp lower, and then
        // the show-all row.
        rootConstraints.connect((ConstraintLayout) viewHolder.root,
                                1,
                                null,
                                1,
                                0);
        rootConstraints.connect((ConstraintLayout) viewHolder.root,
                                3,
                                null,
                                3,
                                0);
        rootConstraints.connect((ConstraintLayout) viewHolder.root,
                                2,
                                null,
                                2,
                                0);
        rootConstraints.constrainSize((ConstraintLayout) viewHolder.root, 0, -2);

        rootConstraints.connect(statusPanel,
                                1,
                                null,
                                1,
                                0);
        rootConstraints.connect(statusPanel,
                                3,
                                (ConstraintLayout) viewHolder.root,
                                4,
                                FormatUtils.dp(18));
        rootConstraints.connect(statusPanel,
                                2,
                                null,
                                2,
                                0);
        rootConstraints.constrainSize(statusPanel, 0, -2);

        rootConstraints.connect(peersPanel,
                                1,
                                null,
                                1,
                                0);
        rootConstraints.connect(peersPanel,
                                3,
                                statusPanel,
                                4,
                                0);
        rootConstraints.connect(peersPanel,
                                2,
                                null,
                                2,
                                0);
        rootConstraints.constrainSize(peersPanel, 0, -2);

        rootConstraints.connect(shareButton,
                                1,
                                null,
                                1,
                                0);
        rootConstraints.connect(shareButton,
                                3,
                                peersPanel,
                                4,
                                FormatUtils.dp(18));
        rootConstraints.connect(shareButton,
                                2,
                                null,
                                2,
                                0);
        rootConstraints.constrainSize(shareButton, 0, -2);

        rootConstraints.connect(filesCountText,
                                1,
                                null,
                                1,
                                0);
        rootConstraints.connect(filesCountText,
                                3,
                                shareButton,
                                4,
                                0);
        rootConstraints.connect(filesCountText,
                                2,
                                null,
                                2,
                                0);
        rootConstraints.setMargins(filesCountText,
                                   6,
                                   FormatUtils.dp(16),
                                   3,
                                   FormatUtils.dp(24),
                                   7,
                                   FormatUtils.dp(16));
        rootConstraints.constrainSize(filesCountText, 0, -2);

        rootConstraints.connect(filesList,
                                1,
                                null,
                                1,
                                0);
        rootConstraints.connect(filesList,
                                3,
                                filesCountText,
                                4,
                                FormatUtils.dp(4));
        rootConstraints.connect(filesList,
                                2,
                                null,
                                2,
                                0);
        rootConstraints.constrainSize(filesList, 0, -2);

        rootConstraints.connect(cancelButton,
                                1,
                                null,
                                1,
                                0);
        rootConstraints.connect(cancelButton,
                                3,
                                filesList,
                                4,
                                0);
        rootConstraints.connect(cancelButton,
                                2,
                                null,
                                2,
                                0);
        // The row is tied at both top and bottom; bias 0 keeps it right under the list when
        // fillViewport stretches the content.
        rootConstraints.connect(cancelButton,
                                4,
                                null,
                                4,
                                FormatUtils.dp(18));
        rootConstraints.getConstraint(cancelButton.getId())
                       .layout
                       .verticalBias = 0f;
        rootConstraints.constrainSize(cancelButton,
                                      0,
                                      FormatUtils.dp(56));

        rootConstraints.applyTo(contentLayout);

        // The scroll listener uses code 15; the click listeners below each get their own code so
        // one listener class can route every control.
        scrollView.setOnScrollChangeListener(new JobScrollListener(this, 15));
        shareButton.setOnClickListener(new ShareClickListener(this));
        statusPanel.setOnClickListener(new JobActionListener(this, 3));
        stopButton.setOnClickListener(new JobActionListener(this, 4));
        pauseButton.setOnClickListener(new JobActionListener(this, 5));
        peersPanel.setOnClickListener(new JobActionListener(this, 6));
        cancelButton.setOnClickListener(new JobActionListener(this, 7));

        // Fills all dynamic content before the view is returned; the job is already loaded, so
        // this only refreshes.
        updateViews();

        return scrollView;
    }

    @Override
    public void onEvent(int event, Object... args) {
        // Event 57 only triggers a refresh. Event 58 is handled only when its first argument
        // equals this jobId; it then carries the text and a mode integer.
        if (event == 57) {
            updateViews();
        } else if (event == 58 && jobId == ((Long) args[0]).longValue()) {
            var text = (String) args[1];

            // Mode 0 opens a share sheet, 1 copies to the clipboard, 2 opens the QR screen; any
            // other mode does nothing.
            switch ((Integer) args[2]) {
                case 0:
                    FormatUtils.shareText(text, "", "");

                    Analytics2.logTransfer(job, 2, "Generic");
                    break;
                case 1:
                    // The toast shows only when the copy reports success, but the analytics entry
                    // is logged either way.
                    if (FormatUtils.copyToClipboard(job.getUiName(), text)) {
                        Notifier.show(getString(R.string.link_is_copied_to_clipboard));
                    }

                    Analytics2.logTransfer(job, 2, "Copy");
                    break;
                case 2:
                    final var bundle = new Bundle();

                    // The QR fragment gets the text together with the job's display name as its
                    // subtitle.
                    bundle.putString("param_text", text);
                    bundle.putString("param_subtitle", job.getUiName());

                    activity.addFragmentToContainer(new QrCodeFragment(), bundle, Config.defaults());

                    Analytics2.logTransfer(job, 2, "QR");
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Touches go through the base handler together with the scroll view.
        return handleTouch(scrollView, -1, event);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Listens only while started; onStop unregisters the same two events, so refreshes never
        // reach a stopped screen.
        EventBus.inst().register(this,
                                 57,
                                 58);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.inst().unregister(this,
                                   57,
                                   58);
    }
}
