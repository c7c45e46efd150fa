package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Surface;
import android.view.View;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.SearchView;
import com.ralvovio.syncbase.ui.SyncSearchView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Runnable that performs one of several posted actions; {@link #tag} selects the action,
 * {@link #target} and {@link #payload} are its two arguments.
 */
public final class DispatchRunnable implements Runnable {
    public final int tag;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.tag = i;
        this.target = obj;
        this.payload = obj2;
    }

    private final void provideValue() {
        DeferredSupplier supplier = (DeferredSupplier) this.target;
        ValueSource source = (ValueSource) this.payload;
        // Only the first call may proceed; a second call after delegate was set throws before the
        // handler is touched.
        if (supplier.delegate != DeferredSupplier.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        // Handler is taken and cleared under the lock together with setting delegate, so it is
        // handed to exactly one caller.
        synchronized (supplier) {
            handler = supplier.handler;
            supplier.handler = null;
            supplier.delegate = source;
        }
        // Called outside the lock so the handler's work cannot hold the supplier's monitor.
        handler.handle(source);
    }

    private final void addOrDeliver() {
        LazyValueSet valueSet = (LazyValueSet) this.target;
        ValueSource source = (ValueSource) this.payload;
        synchronized (valueSet) {
            // A null values list means delivery has not started yet, so the source is queued
            // rather than read now.
            if (valueSet.values == null) {
                valueSet.pendingSources.add(source);
            } else {
                // Once values exist, the source is read immediately while holding the set's lock.
                valueSet.values.add(source.get());
            }
        }
    }

    private final void deliverMessage() {
        PendingMessage message = (PendingMessage) this.payload;
        ((PlaybackInternal) this.target).getClass();
        try {
            // Empty synchronized block only acquires and releases the message's monitor before
            // delivery.
            synchronized (message) {
            }
            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                // Runs even when handleMessage throws, so a waiting sender is always released.
                message.markProcessed(true);
            }
        } catch (ExoPlaybackException e) {
            BroadcastRegistrar.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            // Delivery happens off the playback thread, so the failure is rethrown unchecked after
            // logging.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each tag value from 0 to 23 selects one action; any other value runs the view-tagging
     * branch.
     */
    @Override
    public final void run() {
        switch (this.tag) {
            case 0:
                Runnable runnable = (Runnable) this.payload;
                SequentialExecutor executor = (SequentialExecutor) this.target;
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // Runs in finally so the executor advances to the next task even if this one
                    // throws.
                    executor.scheduleNext();
                }
            case 1:
                CountdownTask countdownTask = (CountdownTask) this.target;
                Runnable runnable2 = (Runnable) this.payload;
                synchronized (countdownTask.lock) {
                    if (countdownTask.cancelled) {
                        return;
                    }
                    // Each run decrements the count; only the run that reaches exactly zero
                    // executes the task, e.g. remaining 3 runs it on the third call.
                    long j = countdownTask.remaining - 1;
                    countdownTask.remaining = j;
                    if (j > 0) {
                        return;
                    } else if (j < 0) {
                        countdownTask.fail(new IllegalStateException());
                    } else {
                        countdownTask.start();
                        try {
                            runnable2.run();
                        } catch (IllegalStateException e) {
                            countdownTask.fail(e);
                        } catch (Exception e2) {
                            countdownTask.fail(new IllegalStateException(e2));
                        }
                    }
                }
                return;
            case 2:
                TaskRunner taskRunner = (TaskRunner) this.target;
                taskRunner.getClass();
                int sdkVersion = BuildInfo.sdkInt;
                ((EventListener) taskRunner.listener).onEvent((String) this.payload);
                return;
            case 3:
                BaseListFragment listFragment = (AbstractListFragment) this.target;
                Checks.checkParameter(listFragment, "this$0");
                SearchView searchView = (SyncSearchView) this.payload;
                Checks.checkParameter(searchView, "$searchView");
                UiUtils.showKeyboard(listFragment.context, searchView.queryInput);
                return;
            case 4:
                FileQuery fileQuery = (FileQuery) this.target;
                Checks.checkParameter(fileQuery, "this$0");
                Throwable error = (Throwable) this.payload;
                Checks.checkParameter(error, "$it");
                DialogBuilder builder = new MaterialDialogBuilder(fileQuery.context);
                builder.setButton(R.string.close, new DialogClickListener(fileQuery, 1));
                String message = fileQuery.getString(R.string.tx_camera_error) + "\n" + error.getMessage();
                ((DialogParams) builder.params).message = message;
                AppLog.error("RSync_".concat("CameraScanFragmentNew"), "Error while opening camera.", error);
                builder.show();
                return;
            case 5:
                provideValue();
                return;
            case 6:
                addOrDeliver();
                return;
            case 7:
                CrashlyticsCore.i((CrashlyticsCore) this.target, (Map) this.payload);
                return;
            case 8:
                CrashlyticsCore.d((CrashlyticsCore) this.target, (String) this.payload);
                return;
            case 9:
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.target;
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                return;
            case 10:
                SessionReference reference = (SessionReference) this.target;
                SessionManager manager = reference.manager;
                // Skipped when the manager has no preparations left or the reference was already
                // released.
                if (manager.prepareCount == 0 || reference.released) {
                    return;
                }
                Looper looper = manager.playbackLooper;
                looper.getClass();
                reference.session = manager.acquire(looper, reference.eventDispatcher, (SortableReport) this.payload, false);
                manager.references.add(reference);
                return;
            case 11:
                Callable callable = (Callable) this.target;
                TaskSource taskSource = (TaskSource) this.payload;
                try {
                    Object call = callable.call();
                    ((TaskResult) taskSource.task).setResult(call);
                    return;
                } catch (Exception e3) {
                    ((TaskResult) taskSource.task).setException(e3);
                    return;
                }
            case 12:
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.payload;
                // Subtracts the acks carried by this update; state is applied only once no acks
                // remain pending.
                player.pendingOperationAcks -= update.operationAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (player.pendingOperationAcks == 0) {
                    MediaTimeline timeline = update.playbackInfo.timeline;
                    // Switching to an empty timeline resets the masking window index to -1 and its
                    // position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // Child timelines must line up one to one with source holders before being
                        // assigned by index.
                        Checks.checkState(asList.size() == player.sourceHolders.size());
                        for (int i = 0; i < asList.size(); i++) {
                            ((SourceHolder) player.sourceHolders.get(i)).timeline = (MediaTimeline) asList.get(i);
                        }
                    }
                    // Long.MIN_VALUE + 1, used as the unset-position marker when no discontinuity
                    // position applies.
                    long j2 = -9223372036854775807L;
                    boolean positionChanged = true;
                    if (player.pendingDiscontinuity) {
                        // Same period and same start position means the reported discontinuity did
                        // not actually move playback.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.startPositionUs == player.playbackInfo.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackState playbackState = update.playbackInfo;
                                PeriodId periodId = playbackState.periodId;
                                timeline.getPeriodByUid(periodId.periodUid, player.period);
                                // Window position is the period's offset in its window plus the
                                // start position, e.g. 2,000,000 + 500,000 = 2,500,000 us.
                                j2 = player.period.positionInWindowUs + playbackState.startPositionUs;
                            } else {
                                j2 = update.playbackInfo.startPositionUs;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // Cleared before updating so the next batch of updates starts without a
                    // pending discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, positionChanged, player.pendingDiscontinuityReason, j2, -1);
                    return;
                }
                return;
            case 13:
                deliverMessage();
                return;
            case 14:
                int schedulerFlag = JobInfoSchedulerService.f;
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 15:
                int networkType = ((NetworkTypeReporter) this.target).getNetworkType();
                ((NetworkTypeCallback) this.payload).onNetworkType(networkType);
                return;
            case 16:
                ((ProfileInstallerInitializer) this.target).getClass();
                // On API 28 and above an async handler is created on the main looper; older
                // versions use a plain handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Runs after a random delay of 5 to 6 seconds.
                handler.postDelayed(new ContextRunnable((Context) this.payload, 1), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 17:
                ProgressivePeriod progressivePeriod = (ProgressivePeriod) this.target;
                StreamHeaders headers = progressivePeriod.headers;
                SeekIndex seekIndex = (SeekIndex) this.payload;
                // With stream headers present the seek map is replaced by an unseekable index of
                // unset duration.
                progressivePeriod.seekMap = headers == null ? seekIndex : new UnseekableIndex(-9223372036854775807L);
                progressivePeriod.durationUs = seekIndex.getDurationUs();
                // Live means both the length (-1) and the duration are unknown; live streams use
                // data type 7, others 1.
                boolean live = progressivePeriod.length == -1L && seekIndex.getDurationUs() == -9223372036854775807L;
                progressivePeriod.isLive = live;
                progressivePeriod.dataType = live ? 7 : 1;
                progressivePeriod.listener.onSourceInfoRefreshed(seekIndex.isSeekable(), progressivePeriod.isLive, progressivePeriod.durationUs);
                // maybeFinishPrepare is only attempted while the period is not yet prepared.
                if (progressivePeriod.prepared) {
                    return;
                }
                progressivePeriod.maybeFinishPrepare();
                return;
            case 18:
                ((AppInfo) this.target).setTypeface((Typeface) this.payload);
                return;
            case 19:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.l;
                Surface surface = sphericalGLSurfaceView.m;
                // New surface is installed and handed to all players before the old texture and
                // surface are released, so no player is left on a released surface.
                Surface surface2 = new Surface((SurfaceTexture) this.payload);
                sphericalGLSurfaceView.l = (SurfaceTexture) this.payload;
                sphericalGLSurfaceView.m = surface2;
                Iterator it = sphericalGLSurfaceView.f.iterator();
                while (it.hasNext()) {
                    ((MediaSession) it.next()).player.setVideoSurface(surface2);
                }
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 20:
                UserMetadata.b((UserMetadata) this.target, (List) this.payload);
                return;
            case 21:
                InfoRowList infoRowList = (InfoRowList) this.target;
                infoRowList.getClass();
                int sdkVersion2 = BuildInfo.sdkInt;
                ((ProtocolListener) infoRowList.listener).onConnected((MeasureKey) this.payload);
                return;
            case 22:
                InfoRowList infoRowList2 = (InfoRowList) this.target;
                infoRowList2.getClass();
                int sdkVersion3 = BuildInfo.sdkInt;
                ((ProtocolListener) infoRowList2.listener).onError((String) this.payload);
                return;
            case 23:
                InfoRowList infoRowList3 = (InfoRowList) this.target;
                infoRowList3.getClass();
                int sdkVersion4 = BuildInfo.sdkInt;
                IllegalStateException failure = (IllegalStateException) (Exception) this.payload;
                ((ProtocolListener) infoRowList3.listener).onFailure(failure);
                return;
            default:
                ViewTagger tagger = (ViewTagger) this.target;
                int timestampTagId = tagger.timestampTagId;
                View[] viewArr = (View[]) this.payload;
                // A tag id of -1 disables that step; timestamps are set with System.nanoTime().
                if (timestampTagId != -1) {
                    for (View view : viewArr) {
                        view.setTag(tagger.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagger.clearTagId != -1) {
                    int length = viewArr.length;
                    for (int index = 0; index < length; index++) {
                        // Setting the tag to null removes any value stored under clearTagId.
                        viewArr[index].setTag(tagger.clearTagId, null);
                    }
                    return;
                }
                return;
        }
    }
}
