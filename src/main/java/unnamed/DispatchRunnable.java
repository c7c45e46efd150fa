/*
 * Runs one of many unrelated deferred actions on whatever thread it is posted to, with an integer
 * tag choosing the branch in run. Most branches cast target and payload to the types that branch
 * expects, so a tag paired with the wrong objects fails with a ClassCastException at run time. A
 * few tags go through private helpers that hand a provider to a waiting supplier, queue or
 * evaluate it for a lazy set, or deliver a player message. Unknown tags fall through to the
 * view-tagging default branch.
 */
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

import android.widget.TextView;

import androidx.core.os.HandlerCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.SearchView;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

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
    /**
     * Selects the branch in run; any value outside 0 to 23 reaches the default branch.
     */
    public final int tag;
    /**
     * First argument of the chosen action, usually the object acted on.
     */
    public final Object target;
    /**
     * Second argument of the chosen action, usually the value handed to the target.
     */
    public final Object payload;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.tag = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Gives the supplier its provider once. The handler is swapped out under the supplier's lock,
     * so it cannot be taken twice, and it is invoked after the lock is released.
     */
    private final void provideValue() {
        OptionalSupplier supplier = (OptionalSupplier) this.target;
        Provider<Object> source = (Provider<Object>) this.payload;
        // The delegate still holding the EMPTY marker means no provider has been given yet; any
        // other value rejects a second call.
        if (supplier.delegate != OptionalSupplier.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        Deferred.DeferredHandler<Object> handler;
        synchronized (supplier) {
            handler = supplier.handler;
            supplier.handler = null;
            supplier.delegate = source;
        }
        handler.handle(source);
    }

    /**
     * Under the set's lock, a null values list means values are not yet being collected, so the
     * provider is queued unevaluated; otherwise get is called now and its result added.
     */
    private final void addOrDeliver() {
        LazyValueSet valueSet = (LazyValueSet) this.target;
        Provider<Object> source = (Provider<Object>) this.payload;
        synchronized (valueSet) {
            if (valueSet.values == null) {
                valueSet.pendingSources.add(source);
            } else {
                valueSet.values.add(source.get());
            }
        }
    }

    /**
     * Hands a player message to its own target and marks it processed; a playback exception is
     * logged and rethrown unchecked.
     */
    private final void deliverMessage() {
        PlayerMessage message = (PlayerMessage) this.payload;
        // The target is the player's internal playback thread (package-private in the library).
        this.target.getClass();
        try {
            // A message canceled by its sender before this runs is not delivered.
            synchronized (message) {
                if (message.isCanceled()) {
                    return;
                }
            }
            try {
                message.getTarget().handleMessage(message.getType(), message.getPayload());
            } finally {
                // Runs in finally, so the message counts as processed even when handling it
                // throws.
                message.markAsProcessed(true);
            }
        } catch (ExoPlaybackException e) {
            com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void run() {
        switch (this.tag) {
            // Runs one task of a serial executor; scheduleNext is in finally so the queue advances
            // even when the task throws.
            case 0:
                Runnable runnable = (Runnable) this.payload;
                SerialExecutor executor = (SerialExecutor) this.target;
                // getClass serves only to throw a NullPointerException early when the executor is
                // null.
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            // Counts down one run per call under the task's lock. With remaining at 2, the first
            // call leaves 1 and returns, the second reaches 0 and starts the runnable, and a third
            // goes negative and fails the task.
            case 1:
                CountdownTask countdownTask = (CountdownTask) this.target;
                Runnable runnable2 = (Runnable) this.payload;
                // Holding the lock across the whole run keeps the decrement and the start from
                // interleaving with cancellation.
                synchronized (countdownTask.lock) {
                    if (countdownTask.cancelled) {
                        return;
                    }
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
                // The audio renderer's event dispatcher: its listener is told the decoder was
                // released (the dispatcher's listener field is private: target is the listener).
                AudioRendererEventListener taskRunner = (AudioRendererEventListener) this.target;
                taskRunner.getClass();
                int sdkVersion = Util.SDK_INT;
                taskRunner.onAudioDecoderReleased((String) this.payload);
                return;
            // Opens the soft keyboard for the search view's query text field, using the fragment's
            // context.
            case 3:
                BaseListFragment listFragment = (BaseListFragment) this.target;
                Intrinsics.checkNotNullParameter(listFragment, "this$0");
                SearchView searchView = (SearchView) this.payload;
                Intrinsics.checkNotNullParameter(searchView, "$searchView");
                FormatUtils.showKeyboard(listFragment.context, searchView.queryTextView);
                return;
            // Shows a dialog whose message is the camera-error string, a newline and the
            // exception's message, with a close button, and logs the error under the tag
            // "RSync_CameraScanFragmentNew".
            case 4:
                FileQuery fileQuery = (FileQuery) this.target;
                Intrinsics.checkNotNullParameter(fileQuery, "this$0");
                Throwable error = (Throwable) this.payload;
                Intrinsics.checkNotNullParameter(error, "$it");
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fileQuery.context);
                builder.setPositiveButton(R.string.close, new DialogClickListener(fileQuery, 1));
                String message = fileQuery.getString(R.string.tx_camera_error) + "\n" + error.getMessage();
                builder.setMessage(message);
                Logger.error("RSync_".concat("CameraScanFragmentNew"), "Error while opening camera.", error);
                builder.show();
                return;
            case 5:
                provideValue();
                return;
            case 6:
                addOrDeliver();
                return;
            case 7:
                // Crashlytics' own lambda (private): the core's public setter of the custom keys.
                ((CrashlyticsCore) this.target).setCustomKeys((Map<String, String>) this.payload);
                return;
            case 8:
                // Crashlytics' own lambda (private): the core's public setter of the user id.
                ((CrashlyticsCore) this.target).setUserId((String) this.payload);
                return;
            // Meant to run first on a newly started thread: it sets that calling thread's priority
            // and, when one is set, its StrictMode policy, before running the wrapped work.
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
                // Skipped when the reference was already released. (The manager's preparation
                // count, playback looper and reference set are private in the library: its public
                // acquireSession uses them itself.)
                if (reference.released) {
                    return;
                }
                reference.session = reference.manager.acquireSession(reference.eventDispatcher, (Format) this.payload);
                return;
            // Moves a callable's outcome into a task: the returned value becomes the result and
            // any thrown exception becomes the failure.
            case 11:
                Callable callable = (Callable) this.target;
                TaskCompletionSource taskSource = (TaskCompletionSource) this.payload;
                try {
                    Object call = callable.call();
                    taskSource.setResult(call);
                    return;
                } catch (Exception e3) {
                    taskSource.setException(e3);
                    return;
                }
            // Applies one playback-info update from the internal thread. Acknowledgements are
            // subtracted first, and the update is applied only when none remain: with 2 pending
            // and an update carrying 1, the count drops to 1 and nothing else happens yet.
            case 12:
                PlayerImpl player = (PlayerImpl) this.target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.payload;
                player.pendingOperationAcks -= update.operationAcks;
                // Discontinuity and play-when-ready reasons are recorded even when the update is
                // not yet applied, so a later update with zero pending acks still reports them.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (player.pendingOperationAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // Going from a non-empty timeline to an empty one resets the masking window to
                    // -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List asList = Arrays.asList(update.timelines);
                        // Each timeline in the update belongs to the source holder at the same
                        // index, so both lists must be the same size.
                        Assertions.checkState(asList.size() == player.sourceHolders.size());
                        for (int i = 0; i < asList.size(); i++) {
                            player.sourceHolders.get(i).timeline = (Timeline) asList.get(i);
                        }
                    }
                    // Long.MIN_VALUE + 1, passed on unchanged when no position change is reported.
                    long j2 = -9223372036854775807L;
                    boolean positionChanged = true;
                    if (player.pendingDiscontinuity) {
                        // The same period at a start position equal to the current position is not
                        // counted as a position change.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.startPositionUs == player.playbackInfo.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackState playbackState = update.playbackInfo;
                                MediaSource.MediaPeriodId periodId = playbackState.periodId;
                                timeline.getPeriodByUid(periodId.periodUid, player.period);
                                // Converts the period position to a window position; a period
                                // starting 1,000,000 µs into its window with a start of 500,000 µs
                                // gives 1,500,000 µs.
                                j2 = player.period.positionInWindowUs + playbackState.startPositionUs;
                            } else {
                                j2 = update.playbackInfo.startPositionUs;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // Cleared before updatePlaybackInfo, so the reported discontinuity is consumed
                    // exactly once.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, positionChanged, player.pendingDiscontinuityReason, j2, -1);
                    return;
                }
                return;
            case 13:
                deliverMessage();
                return;
            // Tells the job scheduler the job is done and must not be rescheduled.
            case 14:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            // Reads the current network type and passes it to the callback.
            case 15:
                int networkType = ((NetworkTypeReporter) this.target).getNetworkType();
                ((NetworkTypeCallback) this.payload).onNetworkType(networkType);
                return;
            case 16:
                ((ProfileInstallerInitializer) this.target).getClass();
                // On API 28 and later the handler is asynchronous, so its messages are not held
                // back by synchronization barriers on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Runs after a random delay of 5 to 6 seconds.
                handler.postDelayed(new ContextRunnable((Context) this.payload, 1), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 17:
                // The progressive period's seek map, duration, live flag and prepare step are
                // private in the library: the period takes the seek map through its public
                // extractor output, which applies them on its own thread.
                ((ExtractorOutput) this.target).seekMap((SeekMap) this.payload);
                return;
            // Applies the loaded typeface to the text view.
            case 18:
                ((TextView) this.target).setTypeface((Typeface) this.payload);
                return;
            case 19:
                // The view's surface texture, surface and listener list are private in the
                // library (it releases the old ones itself): the new surface on the texture goes to
                // the video surface listener, which hands it to its player.
                SphericalGLSurfaceView.VideoSurfaceListener sphericalGLSurfaceView = (SphericalGLSurfaceView.VideoSurfaceListener) this.target;
                Surface surface2 = new Surface((SurfaceTexture) this.payload);
                sphericalGLSurfaceView.onVideoSurfaceCreated(surface2);
                return;
            case 20:
                // Crashlytics' own lambda (private): the metadata's public update of the rollouts.
                ((UserMetadata) this.target).updateRolloutsState((List) this.payload);
                return;
            case 21:
                // The video renderer's event dispatcher (its listener field is private: target is
                // the listener): the video size changed.
                VideoRendererEventListener infoRowList = (VideoRendererEventListener) this.target;
                infoRowList.getClass();
                int sdkVersion2 = Util.SDK_INT;
                infoRowList.onVideoSizeChanged((VideoSize) this.payload);
                return;
            case 22:
                // The decoder was released.
                VideoRendererEventListener infoRowList2 = (VideoRendererEventListener) this.target;
                infoRowList2.getClass();
                int sdkVersion3 = Util.SDK_INT;
                infoRowList2.onVideoDecoderReleased((String) this.payload);
                return;
            case 23:
                // The codec failed.
                VideoRendererEventListener infoRowList3 = (VideoRendererEventListener) this.target;
                infoRowList3.getClass();
                int sdkVersion4 = Util.SDK_INT;
                Exception failure = (Exception) this.payload;
                infoRowList3.onVideoCodecError(failure);
                return;
            // Stamps every view with the current System.nanoTime() under one tag id and clears
            // another tag id; -1 in either id skips that step. Each view gets its own nanoTime
            // call, so the stamps can differ slightly.
            default:
                ViewTagger tagger = (ViewTagger) this.target;
                int timestampTagId = tagger.timestampTagId;
                View[] viewArr = (View[]) this.payload;
                if (timestampTagId != -1) {
                    for (View view : viewArr) {
                        view.setTag(tagger.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagger.clearTagId != -1) {
                    int length = viewArr.length;
                    for (int index = 0; index < length; index++) {
                        viewArr[index].setTag(tagger.clearTagId, null);
                    }
                    return;
                }
                return;
        }
    }
}
