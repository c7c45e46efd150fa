package com.ralvovio.synccore;

import unnamed.Di;
import unnamed.wx;

/**
 * Tracker warning whose type is always TRACKER_ERROR, holding per-tracker info.
 */
public final class TransferWarningTracker extends TransferWarning {

    public static final Companion Companion = new Companion(null);


    private final TransferWarningTrackerInfo[] info;

    public TransferWarningTracker(int id, long timestamp, long count, TransferWarningTrackerInfo[] info) {

        super(id, WarningType.TRACKER_ERROR, timestamp, count);

        wx.l(info, "info");

        // Array is kept by reference; changes by the caller are visible through getInfo.
        this.info = info;
    }

    public final TransferWarningTrackerInfo[] getInfo() {
        return info;
    }

    public static final class Companion {

        private Companion() {
        }

        public final TransferWarningTracker create(int id, long timestamp, long count, TransferWarningTrackerInfo[] info) {

            wx.l(info, "info");

            return new TransferWarningTracker(id, timestamp, count, info);
        }

        public Companion(Di defaultConstructorMarker) {
            this();
        }
    }

    public static final TransferWarningTracker create(int id, long timestamp, long count, TransferWarningTrackerInfo[] info) {

        return Companion.create(id, timestamp, count, info);
    }
}
