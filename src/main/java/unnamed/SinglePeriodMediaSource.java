/*
 * Media source with a single period. prepareSourceInternal stores the transfer listener, prepares
 * the loader and publishes a one-period timeline. Each createPeriod builds a MediaPeriodImpl over
 * a new data source, wired to the loader, event dispatchers tagged with the period id, and this
 * source. updateTimelineState republishes the timeline only on the first update or when duration,
 * seekable or dynamic change. releasePeriod tears a period down, and releaseSourceInternal
 * releases the loader.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class SinglePeriodMediaSource extends AppSettings2
{
    /**
     * 1048576 bytes (1 MiB), handed to each period.
     */
    public final int continueLoadingBytes;
    public final Al loader;
    public final Timeline mediaItemInfo;
    public final MediaSourceInfo mediaItem;
    public final AnalyticsResult loadEventListener;
    public final Wh dataSourceFactory;
    public final EventDispatcher extractorFactory;
    /**
     * Starts at -9223372036854775807, the same value updateTimelineState reads as no new duration.
     */
    public long durationUs;
    public boolean seekable;
    public boolean dynamic;
    /**
     * True until updateTimelineState first applies values; while it is true, published timelines
     * are wrapped in ForwardingTimelineWrapper.
     */
    public boolean firstUpdate;
    public MediaSourceListener transferListener;

    public SinglePeriodMediaSource(
            Timeline mediaItemInfo,
            AppHolder dataSourceFactory,
            EventDispatcher extractorFactory,
            Al loader,
            AnalyticsResult loadEventListener)
    {
        MediaSourceInfo mediaItem = mediaItemInfo.sourceInfo;
        // the media item must carry its source
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.mediaItemInfo = mediaItemInfo;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.loader = loader;
        this.loadEventListener = loadEventListener;
        this.continueLoadingBytes = 1048576;
        this.firstUpdate = true;
        this.durationUs = -9223372036854775807L;
    }

    @Override
    public final Timeline getMediaItem()
    {
        return this.mediaItemInfo;
    }

    @Override
    public final PlaybackEngine2 createPeriod(KeyedEntry id, Allocator allocator, long startPositionUs)
    {
        DataSource2 dataSource = dataSourceFactory.createDataSource();

        MediaSourceListener listener = this.transferListener;

        // The listener stays null until prepareSourceInternal, so periods created before then get
        // no transfer listener.
        if(listener != null)
            dataSource.addTransferListener(listener);

        // Each period gets its own extractor holder built from the factory's extractor factory,
        // plus dispatchers created with 0 and the period id.
        return new MediaPeriodImpl(
                this.mediaItem.uri,
                dataSource,
                new AppHolder((DefaultExtractorFactory) (ExtractorFactory) this.extractorFactory.factory),
                this.loader,
                new ListenerDispatcher(this.drmEventDispatcher.listeners, 0, id),
                this.loadEventListener,
                new MediaEventDispatcher(this.eventDispatcher.listeners, 0, id),
                this,
                allocator,
                this.continueLoadingBytes);
    }

    @Override
    public final void prepareSourceInternal(MediaSourceListener mediaTransferListener) {
        // Stored first so that later createPeriod calls can attach it to their data sources.
        this.transferListener = mediaTransferListener;
        this.loader.prepare();
        this.refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(PlaybackEngine2 mediaPeriod) {
        MediaPeriodImpl mediaPeriodImpl = (MediaPeriodImpl)mediaPeriod;
        // Sample queues are drained only when the period was prepared. Each DRM session is
        // released with that queue's dispatcher, then the session and format are cleared.
        if(mediaPeriodImpl.prepared) {
            for(ChunkSource sampleStream : mediaPeriodImpl.sampleQueues) {
                sampleStream.discardToEnd();
                DrmSession trackOutput = sampleStream.drmSession;
                if(trackOutput != null) {
                    trackOutput.release(sampleStream.drmEventDispatcher);
                    sampleStream.drmSession = null;
                    sampleStream.downstreamFormat = null;
                }
            }
        }
        AppHolder periodLoader = mediaPeriodImpl.loader;
        LoaderTask currentTask = (LoaderTask) periodLoader.currentTask;
        if(currentTask != null) {
            // Cancels an in-flight load before the executor is shut down.
            currentTask.cancel(true);
        }
        TaskRunnable runnable = new TaskRunnable(mediaPeriodImpl,22);
        ExecutorService disabledWakeLockObserver1 = (ExecutorService) periodLoader.downloadExecutor;
        // TaskRunnable is submitted before shutdown; shutdown lets already submitted tasks run but
        // rejects new ones.
        disabledWakeLockObserver1.execute(runnable);
        disabledWakeLockObserver1.shutdown();
        // Removes pending handler messages so queued callbacks no longer run for this period.
        mediaPeriodImpl.handler.removeCallbacksAndMessages(null);
        mediaPeriodImpl.callback = null;
        mediaPeriodImpl.released = true;
    }

    @Override
    public final void releaseSourceInternal() {
        this.loader.release();
    }

    public final void refreshSourceInfo() {
        long durationUs = this.durationUs;
        boolean seekable = this.seekable;
        boolean dynamic = this.dynamic;
        MediaTimeline timeline = new SinglePeriodTimeline(durationUs, seekable, dynamic, mediaItemInfo);
        if(this.firstUpdate) {
            // Only timelines published while firstUpdate is true get this wrapper.
            timeline = new ForwardingTimelineWrapper(timeline);
        }

        this.notifySourceInfo(timeline);
    }

    public final void updateTimelineState(boolean seekable, boolean dynamic, long durationUs) {
        long timelineDurationUs;
        // An incoming sentinel keeps the stored duration; for example, a stored 5000000 plus a
        // sentinel and unchanged flags triggers no refresh after the first update.
        if((timelineDurationUs = durationUs) == -9223372036854775807L) {
            timelineDurationUs = this.durationUs;
        }

        // The first call always refreshes because firstUpdate is true. Clearing it before
        // refreshSourceInfo means that timeline goes out unwrapped.
        if(this.firstUpdate || this.durationUs != timelineDurationUs || this.seekable != seekable || this.dynamic != dynamic) {
            this.durationUs = timelineDurationUs;
            this.seekable = seekable;
            this.dynamic = dynamic;
            this.firstUpdate = false;
            this.refreshSourceInfo();
        }

    }

}
