/*
 * Keeps a singly linked queue of PeriodHolder objects from playingHead through next links, with
 * size counting holders and readingPeriod marking one holder inside the queue. The resolve and
 * create methods turn a timeline period uid and a position into KeyedEntry ids and PeriodInfo
 * records, choosing between ad and content from the period's ad group times. The update methods
 * compare queued holders with a changed timeline and cut the queue where they differ. Each
 * structural change ends in notifyQueueChanged.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

public final class PeriodQueue {
    public final PlaybackAnalytics analyticsCollector;
    public final Handler handler;
    /**
     * Set by removeAfter to the holder the queue was cut after, and cleared when the queue
     * empties; removeAfter does nothing when asked to cut at this same holder again.
     */
    public PeriodHolder lastReadPeriod;
    /**
     * Uid and window sequence number of the front holder from the last time the queue emptied,
     * kept so resolveMediaPeriodId can reuse that number for a period in the same window.
     */
    public Object oldFrontPeriodId;
    public long oldFrontWindowSequence;
    public PeriodHolder playingHead;
    /**
     * Scratch objects that every timeline lookup here overwrites; a value read from them must be
     * used before the next lookup.
     */
    public final TimelinePeriod periodTemp;
    /**
     * Counter for window sequence numbers: whenever a fresh number is needed, the current value is
     * taken and the field is incremented.
     */
    public long nextPeriodId;
    public PeriodHolder readingPeriod;
    /**
     * Passed to every getNextPeriodIndex call, so changing repeatMode or shuffleEnabled changes
     * which period counts as next.
     */
    public int repeatMode;
    public boolean shuffleEnabled;
    public int size;
    public final Window2 windowTemp;

    public PeriodQueue(PlaybackAnalytics analyticsCollector2, Handler handler2) {
        this.analyticsCollector = analyticsCollector2;
        this.handler = handler2;
        this.periodTemp = new TimelinePeriod();
        this.windowTemp = new Window2();
    }

    /**
     * Scans ad group times from last to first and picks the first group at or before positionUs; a
     * group time of Long.MIN_VALUE matches only once a known period duration is reached. With
     * times [0, 30000000] and position 10000000, index 1 fails and index 0 matches, giving an ad
     * id for group 0 and its first ad to play. With no match, a content id carrying the next ad
     * group after the position is returned.
     */
    public static KeyedEntry resolvePeriodPosition(BaseTimeline timeline, Object periodUid, long positionUs, long windowSequenceNumber, TimelinePeriod period) {
        timeline.getPeriodByUid(periodUid, period);
        AdGroupState adPlaybackState = period.adPlaybackState;
        long durationUs = period.durationUs;
        long[] adGroupTimesUs = adPlaybackState.adGroupTimesUs;
        int adGroupIndex;
        // A position of Long.MIN_VALUE skips the scan and leaves the index at the last group.
        for (adGroupIndex = adGroupTimesUs.length - 1; adGroupIndex >= 0 && positionUs != Long.MIN_VALUE; adGroupIndex--) {
            long adGroupTimeUs = adGroupTimesUs[adGroupIndex];
            if (adGroupTimeUs == Long.MIN_VALUE ? durationUs != -9223372036854775807L && positionUs >= durationUs : positionUs >= adGroupTimeUs) {
                break;
            }
        }
        if (adGroupIndex >= 0) {
            adPlaybackState.adGroups[adGroupIndex].getClass();
        } else {
            adGroupIndex = -1;
        }
        if (adGroupIndex == -1) {
            int nextAdGroupIndex = period.getAdGroupIndexAfterPositionUs(positionUs);
            return new KeyedEntry(periodUid, nextAdGroupIndex, windowSequenceNumber);
        }
        return new KeyedEntry(periodUid, adGroupIndex, period.getFirstAdIndexToPlay(adGroupIndex), windowSequenceNumber, -1);
    }

    /**
     * Releases and unlinks the head, moving readingPeriod along when it pointed at the head, and
     * returns the new head; it returns null at once when the queue is empty.
     */
    public final PeriodHolder removeOldestPeriod() {
        PeriodHolder periodHolder = this.playingHead;
        if (periodHolder == null) {
            return null;
        }
        if (periodHolder == this.readingPeriod) {
            this.readingPeriod = periodHolder.next;
        }
        periodHolder.release();
        int remaining = this.size - 1;
        this.size = remaining;
        // When the last holder goes, its uid and window sequence number are saved before the head
        // moves on, so the next resolveMediaPeriodId can keep that number.
        if (remaining == 0) {
            this.lastReadPeriod = null;
            PeriodHolder oldFront = this.playingHead;
            this.oldFrontPeriodId = oldFront.uid;
            this.oldFrontWindowSequence = oldFront.info.id.windowSequenceNumber;
        }
        this.playingHead = this.playingHead.next;
        notifyQueueChanged();
        return this.playingHead;
    }

    /**
     * Releases every holder and resets the pointers and size, after recording the front holder the
     * same way removeOldestPeriod does. An empty queue is left as it is and no change is posted.
     */
    public final void clear() {
        if (this.size != 0) {
            PeriodHolder periodHolder = this.playingHead;
            Checks.checkNotNull(periodHolder);
            this.oldFrontPeriodId = periodHolder.uid;
            this.oldFrontWindowSequence = periodHolder.info.id.windowSequenceNumber;
            while (periodHolder != null) {
                periodHolder.release();
                periodHolder = periodHolder.next;
            }
            this.playingHead = null;
            this.lastReadPeriod = null;
            this.readingPeriod = null;
            this.size = 0;
            notifyQueueChanged();
        }
    }

    /**
     * Works out the PeriodInfo that should follow periodHolder, or null when the timeline ends or
     * no next period can be resolved.
     */
    public final PeriodInfo resolveUpdatedPeriod(BaseTimeline timeline, PeriodHolder periodHolder, long rendererPositionUs) {
        PeriodInfo periodInfo = periodHolder.info;
        // Time still buffered ahead of the renderer in this holder: offset 5000000 plus duration
        // 20000000 minus renderer position 15000000 leaves 10000000.
        long bufferedDurationUs = periodHolder.rendererPositionOffset + periodInfo.durationUs - rendererPositionUs;
        boolean isLastInTimeline = periodInfo.isLastInTimeline;
        TimelinePeriod period = this.periodTemp;
        BasePeriodId mediaPeriodId = periodInfo.id;
        // At content end, the next timeline period is chosen under the current repeat and shuffle
        // settings; -1 means there is none.
        if (isLastInTimeline) {
            int nextPeriodIndex = timeline.getNextPeriodIndex(timeline.getIndexOfPeriod(mediaPeriodId.periodUid), this.periodTemp, this.windowTemp, this.repeatMode, this.shuffleEnabled);
            if (nextPeriodIndex == -1) {
                return null;
            }
            int windowIndex = timeline.getPeriodByIndex(nextPeriodIndex, period, true).windowIndex;
            Object nextPeriodUid = period.uid;
            long windowSequenceNumber;
            long startPositionUs;
            long requestedPositionUs;
            // When the next period opens its window, its start comes from the window's default
            // position projected forward by the buffered time, which is clamped at zero so an
            // overrun cannot make it negative.
            if (timeline.getWindowByIndex(windowIndex, this.windowTemp, 0L).firstPeriodIndex == nextPeriodIndex) {
                long projectedPositionUs = Math.max(0L, bufferedDurationUs);
                Pair periodPosition = timeline.getPeriodPosition(this.windowTemp, this.periodTemp, windowIndex, -9223372036854775807L, projectedPositionUs);
                if (periodPosition == null) {
                    return null;
                }
                nextPeriodUid = periodPosition.first;
                startPositionUs = (Long) periodPosition.second;
                PeriodHolder nextHolder = periodHolder.next;
                // The window sequence number is reused when the next holder already queued is for
                // the same period; otherwise a new number is drawn from nextPeriodId.
                if (nextHolder != null && nextHolder.uid.equals(nextPeriodUid)) {
                    windowSequenceNumber = nextHolder.info.id.windowSequenceNumber;
                } else {
                    windowSequenceNumber = this.nextPeriodId;
                    this.nextPeriodId = 1L + windowSequenceNumber;
                }
                // -9223372036854775807 is Long.MIN_VALUE + 1 and is used throughout as an unset
                // time; here it leaves the requested position unset.
                requestedPositionUs = -9223372036854775807L;
            } else {
                // A following period in the same window keeps the window sequence number and
                // starts at zero.
                windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
                requestedPositionUs = 0L;
                startPositionUs = 0L;
            }
            return resolvePeriodInfo(timeline, resolvePeriodPosition(timeline, nextPeriodUid, startPositionUs, windowSequenceNumber, this.periodTemp), requestedPositionUs, startPositionUs);
        }
        timeline.getPeriodByUid(mediaPeriodId.periodUid, period);
        // For an ad period, no following period is resolved here.
        if (mediaPeriodId.isAd()) {
            period.adPlaybackState.adGroups[mediaPeriodId.adGroupIndex].getClass();
            return null;
        }
        int nextAdGroupIndex = mediaPeriodId.nextAdGroupIndex;
        int firstAdIndexToPlay = period.getFirstAdIndexToPlay(nextAdGroupIndex);
        period.adPlaybackState.adGroups[nextAdGroupIndex].getClass();
        // With no ad to play in the next group, content continues from this period's end;
        // otherwise that group's first playable ad follows, requested at the content end.
        if (firstAdIndexToPlay == -1) {
            return createUnpreparedPeriodInfo(timeline, mediaPeriodId.periodUid, periodInfo.durationUs, periodInfo.durationUs, mediaPeriodId.windowSequenceNumber);
        }
        return createPeriodInfo(timeline, mediaPeriodId.periodUid, mediaPeriodId.nextAdGroupIndex, firstAdIndexToPlay, periodInfo.durationUs, mediaPeriodId.windowSequenceNumber);
    }

    /**
     * Dispatches on the id's kind: the ad builder receives only requestedPositionUs, while the
     * content builder receives both positions.
     */
    public final PeriodInfo resolvePeriodInfo(BaseTimeline timeline, KeyedEntry keyedEntry, long requestedPositionUs, long startPositionUs) {
        timeline.getPeriodByUid(keyedEntry.periodUid, this.periodTemp);
        if (keyedEntry.isAd()) {
            return createPeriodInfo(timeline, keyedEntry.periodUid, keyedEntry.adGroupIndex, keyedEntry.adIndexInAdGroup, requestedPositionUs, keyedEntry.windowSequenceNumber);
        }
        return createUnpreparedPeriodInfo(timeline, keyedEntry.periodUid, startPositionUs, requestedPositionUs, keyedEntry.windowSequenceNumber);
    }

    /**
     * Builds the PeriodInfo of one ad. It starts at the content resume offset only for the group's
     * first ad to play and at zero otherwise, with end and duration unset and all three flags
     * false.
     */
    public final PeriodInfo createPeriodInfo(BaseTimeline timeline, Object periodUid, int adGroupIndex, int adIndexInAdGroup, long requestedPositionUs, long windowSequenceNumber) {
        KeyedEntry id = new KeyedEntry(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
        TimelinePeriod period = this.periodTemp;
        timeline.getPeriodByUid(periodUid, period).getAdGroup(adGroupIndex);
        long startPositionUs = 0L;
        if (adIndexInAdGroup == period.getFirstAdIndexToPlay(adGroupIndex)) {
            startPositionUs = period.adPlaybackState.contentResumeOffsetUs;
        }
        return new PeriodInfo(id, startPositionUs, requestedPositionUs, -9223372036854775807L, -9223372036854775807L, false, false, false);
    }

    /**
     * Builds content PeriodInfo that runs from startPositionUs to the next ad group after it, or
     * to the period end when no group follows.
     */
    public final PeriodInfo createUnpreparedPeriodInfo(BaseTimeline timeline, Object periodUid, long startPositionUs, long requestedPositionUs, long windowSequenceNumber) {
        long endPositionUs;
        long durationUs;
        TimelinePeriod period = this.periodTemp;
        timeline.getPeriodByUid(periodUid, period);
        int adGroupIndexAfterPositionUs = period.getAdGroupIndexAfterPositionUs(startPositionUs);
        KeyedEntry id = new KeyedEntry(periodUid, adGroupIndexAfterPositionUs, windowSequenceNumber);
        // isLastInTimeline holds only for a content id with no later ad group.
        boolean isLastInTimeline = !id.isAd() && adGroupIndexAfterPositionUs == -1;
        boolean isLastPeriodInWindowAd = isLastPeriodInWindowAd(timeline, id);
        boolean isLastPeriodInWindow = isLastPeriodInWindow(timeline, id, isLastInTimeline);
        if (adGroupIndexAfterPositionUs != -1) {
            endPositionUs = period.adPlaybackState.adGroupTimesUs[adGroupIndexAfterPositionUs];
        } else {
            endPositionUs = -9223372036854775807L;
        }
        // Both the unset time and Long.MIN_VALUE fall back to the period duration; a group at
        // 30000000 gives an end and a duration of 30000000.
        if (endPositionUs == -9223372036854775807L || endPositionUs == Long.MIN_VALUE) {
            durationUs = period.durationUs;
        } else {
            durationUs = endPositionUs;
        }
        // Keep the start position strictly before the end of the period.
        if (durationUs != -9223372036854775807L && startPositionUs >= durationUs) {
            // Duration 10000000 with start 10000000 gives 9999999; duration 0 gives max(0, -1),
            // which is 0.
            startPositionUs = Math.max(0L, durationUs - 1L);
        }
        return new PeriodInfo(id, startPositionUs, requestedPositionUs, endPositionUs, durationUs, isLastInTimeline, isLastPeriodInWindowAd, isLastPeriodInWindow);
    }

    /**
     * Recomputes the flags and duration of an existing PeriodInfo against the given timeline,
     * keeping its id, start, requested and end positions. Ad periods get an unset duration;
     * content periods get their end position, or the period duration when the end is unset or
     * Long.MIN_VALUE.
     */
    public final PeriodInfo updatePeriodInfo(BaseTimeline timeline, PeriodInfo periodInfo) {
        long durationUs;
        KeyedEntry id = periodInfo.id;
        boolean isLastInTimeline = !id.isAd() && id.nextAdGroupIndex == -1;
        boolean isLastPeriodInWindowAd = isLastPeriodInWindowAd(timeline, id);
        boolean isLastPeriodInWindow = isLastPeriodInWindow(timeline, id, isLastInTimeline);
        Object periodUid = periodInfo.id.periodUid;
        TimelinePeriod period = this.periodTemp;
        timeline.getPeriodByUid(periodUid, period);
        if (id.isAd()) {
            period.getAdGroup(id.adGroupIndex);
            durationUs = -9223372036854775807L;
        } else {
            long endPositionUs = periodInfo.endPositionUs;
            durationUs = endPositionUs != -9223372036854775807L && endPositionUs != Long.MIN_VALUE ? endPositionUs : period.durationUs;
        }
        return new PeriodInfo(id, periodInfo.startPositionUs, periodInfo.requestedPositionUs, periodInfo.endPositionUs, durationUs, isLastInTimeline, isLastPeriodInWindowAd, isLastPeriodInWindow);
    }

    /**
     * True only when the period's window is not dynamic, the timeline has no next period under the
     * current repeat and shuffle settings, and isLastInTimeline is true.
     */
    public final boolean isLastPeriodInWindow(BaseTimeline timeline, KeyedEntry id, boolean isLastInTimeline) {
        int indexOfPeriod = timeline.getIndexOfPeriod(id.periodUid);
        return !timeline.getWindowByIndex(timeline.getPeriodByIndex(indexOfPeriod, this.periodTemp, false).windowIndex, this.windowTemp, 0L).isDynamic && timeline.getNextPeriodIndex(indexOfPeriod, this.periodTemp, this.windowTemp, this.repeatMode, this.shuffleEnabled) == -1 && isLastInTimeline;
    }

    /**
     * True only for a content id with no later ad group whose period is the last period of its
     * window.
     */
    public final boolean isLastPeriodInWindowAd(BaseTimeline timeline, KeyedEntry id) {
        boolean isContentEnd = !id.isAd() && id.nextAdGroupIndex == -1;
        if (!isContentEnd) {
            return false;
        }
        Object periodUid = id.periodUid;
        int windowIndex = timeline.getPeriodByUid(periodUid, this.periodTemp).windowIndex;
        int indexOfPeriod = timeline.getIndexOfPeriod(periodUid);
        return timeline.getWindowByIndex(windowIndex, this.windowTemp, 0L).lastPeriodIndex == indexOfPeriod;
    }

    /**
     * Posts a PeriodSnapshotTask to the handler with the ids of all queued holders from head to
     * tail, plus the reading holder's id or null. The list is built on the calling thread, so it
     * reflects the queue at this call. Without an analytics collector, nothing is posted.
     */
    public final void notifyQueueChanged() {
        if (this.analyticsCollector != null) {
            FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
            ListBuilder listBuilder = new ListBuilder();
            for (PeriodHolder periodHolder = this.playingHead; periodHolder != null; periodHolder = periodHolder.next) {
                listBuilder.add(periodHolder.info.id);
            }
            PeriodHolder reading = this.readingPeriod;
            KeyedEntry keyedEntry = reading == null ? null : reading.info.id;
            this.handler.post(new PeriodSnapshotTask(this, listBuilder, keyedEntry, 3));
        }
    }

    /**
     * Drops every holder after periodHolder and makes it the new tail. Returns true when
     * readingPeriod was among the dropped holders, after moving it back to playingHead.
     */
    public final boolean removeAfter(PeriodHolder periodHolder) {
        boolean readingRemoved = false;
        Checks.checkArgument(periodHolder != null);
        // Cutting again at the holder of the last cut changes nothing and returns false.
        if (periodHolder.equals(this.lastReadPeriod)) {
            return false;
        }
        this.lastReadPeriod = periodHolder;
        while (true) {
            periodHolder = periodHolder.next;
            if (periodHolder == null) {
                break;
            }
            if (periodHolder == this.readingPeriod) {
                this.readingPeriod = this.playingHead;
                readingRemoved = true;
            }
            periodHolder.release();
            this.size--;
        }
        PeriodHolder last = this.lastReadPeriod;
        // The new tail's source is released and its next link is cleared only when it still had
        // successors; updateMediaPeriod then refreshes it.
        if (last.next != null) {
            last.releaseSource();
            last.next = null;
            last.updateMediaPeriod();
        }
        notifyQueueChanged();
        return readingRemoved;
    }

    /**
     * Returns the id for playing periodUid at positionUs and chooses its window sequence number in
     * this order: the saved front number when the saved front period is still in the timeline and
     * in the same window; then the number of a queued holder for the same period; then that of a
     * queued holder in the same window; and last a new number from nextPeriodId.
     */
    public final KeyedEntry resolveMediaPeriodId(BaseTimeline timeline, Object periodUid, long positionUs) {
        TimelinePeriod period = this.periodTemp;
        int windowIndex = timeline.getPeriodByUid(periodUid, period).windowIndex;
        Object oldFrontUid = this.oldFrontPeriodId;
        int oldFrontIndex;
        long windowSequenceNumber;
        if (oldFrontUid != null && (oldFrontIndex = timeline.getIndexOfPeriod(oldFrontUid)) != -1 && timeline.getPeriodByIndex(oldFrontIndex, period, false).windowIndex == windowIndex) {
            windowSequenceNumber = this.oldFrontWindowSequence;
        } else {
            PeriodHolder periodHolder = this.playingHead;
            search:
            while (true) {
                if (periodHolder == null) {
                    for (PeriodHolder holder = this.playingHead; holder != null; holder = holder.next) {
                        int indexOfPeriod = timeline.getIndexOfPeriod(holder.uid);
                        if (indexOfPeriod != -1 && timeline.getPeriodByIndex(indexOfPeriod, period, false).windowIndex == windowIndex) {
                            windowSequenceNumber = holder.info.id.windowSequenceNumber;
                            break search;
                        }
                    }
                    windowSequenceNumber = this.nextPeriodId;
                    this.nextPeriodId = 1L + windowSequenceNumber;
                    // With an empty queue, the new number is saved as the front, so a later call
                    // for the same window gets the same number.
                    if (this.playingHead == null) {
                        this.oldFrontPeriodId = periodUid;
                        this.oldFrontWindowSequence = windowSequenceNumber;
                    }
                    break;
                }
                if (periodHolder.uid.equals(periodUid)) {
                    windowSequenceNumber = periodHolder.info.id.windowSequenceNumber;
                    break;
                }
                periodHolder = periodHolder.next;
            }
        }
        return resolvePeriodPosition(timeline, periodUid, positionUs, windowSequenceNumber, this.periodTemp);
    }

    /**
     * Checks that the queued holders still follow the timeline's period order, cuts the queue
     * after the last holder that does, and refreshes that holder's info. Returns true for an empty
     * queue or when the reading holder survives.
     */
    public final boolean updateQueuedPeriods(BaseTimeline timeline) {
        PeriodHolder periodHolder = this.playingHead;
        if (periodHolder == null) {
            return true;
        }
        int periodIndex = timeline.getIndexOfPeriod(periodHolder.uid);
        while (true) {
            periodIndex = timeline.getNextPeriodIndex(periodIndex, this.periodTemp, this.windowTemp, this.repeatMode, this.shuffleEnabled);
            PeriodHolder nextHolder;
            // Skips ahead to the holder flagged isLastInTimeline, whose successor must belong to
            // the next timeline period.
            while (true) {
                nextHolder = periodHolder.next;
                if (nextHolder == null || periodHolder.info.isLastInTimeline) {
                    break;
                }
                periodHolder = nextHolder;
            }
            // Cuts when the timeline has no next period, the queue ends, or the queued successor
            // is for a different period than the timeline's next one.
            if (periodIndex == -1 || nextHolder == null || timeline.getIndexOfPeriod(nextHolder.uid) != periodIndex) {
                boolean removed = removeAfter(periodHolder);
                periodHolder.info = updatePeriodInfo(timeline, periodHolder.info);
                return !removed;
            }
            periodHolder = nextHolder;
        }
    }

    /**
     * Revalidates the queue from the head after a timeline change. The head's info is recomputed
     * in place, and each later holder must match the id and start position derived from its
     * predecessor, or the queue is cut after that predecessor. Returns false when a cut drops the
     * reading holder.
     */
    public final boolean updatePlayingPeriods(BaseTimeline timeline, long rendererPositionUs, long maxRendererReadPositionUs) {
        PeriodHolder playing = this.playingHead;
        PeriodHolder previous = null;
        while (playing != null) {
            PeriodInfo oldPeriodInfo = playing.info;
            PeriodInfo updatedPeriodInfo = null;
            PeriodInfo newPeriodInfo = null;
            if (previous == null) {
                newPeriodInfo = updatePeriodInfo(timeline, oldPeriodInfo);
            } else {
                newPeriodInfo = resolveUpdatedPeriod(timeline, previous, rendererPositionUs);
                if (newPeriodInfo == null) {
                    return !removeAfter(previous);
                } else if (!(oldPeriodInfo.startPositionUs == newPeriodInfo.startPositionUs && oldPeriodInfo.id.equals(newPeriodInfo.id))) {
                    return !removeAfter(previous);
                }
            }
            // The holder keeps its old requested position even when the recomputed one differs.
            if (oldPeriodInfo.requestedPositionUs == newPeriodInfo.requestedPositionUs) {
                updatedPeriodInfo = newPeriodInfo;
            } else {
                updatedPeriodInfo = new PeriodInfo(newPeriodInfo.id, newPeriodInfo.startPositionUs, oldPeriodInfo.requestedPositionUs, newPeriodInfo.endPositionUs, newPeriodInfo.durationUs, newPeriodInfo.isLastInTimeline, newPeriodInfo.isLastInPeriod, newPeriodInfo.hasPostRollAds);
            }
            playing.info = updatedPeriodInfo;
            long oldDurationUs = oldPeriodInfo.durationUs;
            // An unset old duration, or an unchanged one, lets the walk continue; a changed
            // duration cuts everything after this holder.
            if (oldDurationUs == -9223372036854775807L || oldDurationUs == newPeriodInfo.durationUs) {
                previous = playing;
                playing = playing.next;
            } else {
                long newDurationUs = newPeriodInfo.durationUs;
                long periodEndUs = newDurationUs == -9223372036854775807L ? Long.MAX_VALUE : playing.rendererPositionOffset + newDurationUs;
                // The reader counts as past the end when its read position is Long.MIN_VALUE or
                // reaches the offset plus the new duration. Offset 0, new duration 8000000 and
                // read position 9000000 make this true, so false is returned.
                boolean readPastEnd = playing == this.readingPeriod && (maxRendererReadPositionUs == Long.MIN_VALUE || maxRendererReadPositionUs >= periodEndUs);
                return !removeAfter(playing) && !readPastEnd;
            }
        }
        return true;
    }
}
