/*
 * A TRACKER_ERROR warning that carries an array of TransferWarningTrackerInfo entries, each
 * pairing tracker addresses with their errors. The type is fixed in the constructor. The static
 * create forwards to the Companion singleton, which rejects a null array before building the
 * instance.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningTracker extends TransferWarning {

    public static final Companion Companion = new Companion(null);


    private final TransferWarningTrackerInfo[] info;

    public TransferWarningTracker(int id, long timestamp, long count, TransferWarningTrackerInfo[] info) {

        super(id, WarningType.TRACKER_ERROR, timestamp, count);

        Intrinsics.checkNotNullParameter(info, "info");

        this.info = info;
    }

    /**
     * Returns the stored array without copying, so callers share it with this warning and an empty
     * array means no tracker entries.
     */
    public final TransferWarningTrackerInfo[] getInfo() {
        return info;
    }

    public static final class Companion {

        private Companion() {
        }

        public final TransferWarningTracker create(int id, long timestamp, long count, TransferWarningTrackerInfo[] info) {

            Intrinsics.checkNotNullParameter(info, "info");

            return new TransferWarningTracker(id, timestamp, count, info);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final TransferWarningTracker create(int id, long timestamp, long count, TransferWarningTrackerInfo[] info) {

        return Companion.create(id, timestamp, count, info);
    }
}
