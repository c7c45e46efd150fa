/*
 * A TIME_DIFF warning tied to one peer id. The constructor fixes the type to TIME_DIFF and the
 * count to 1, so callers give only the id, timestamp and peer id. The static create forwards to
 * the Companion singleton, which checks peerId for null before constructing.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningTimeDiff extends TransferWarning {

    public static final Companion Companion = new Companion(null);


    private final String peerId;

    public TransferWarningTimeDiff(int id, long timestamp, String peerId) {

        super(id, WarningType.TIME_DIFF, timestamp, 1);

        Intrinsics.checkNotNullParameter(peerId, "peerId");

        this.peerId = peerId;

    }

    public final String getPeerId() {
        return peerId;
    }

    public static final class Companion {

        private Companion() {
        }

        public final TransferWarningTimeDiff create(int id, long timestamp, String peerId) {

            Intrinsics.checkNotNullParameter(peerId, "peerId");

            return new TransferWarningTimeDiff(id, timestamp, peerId);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final TransferWarningTimeDiff create(int id, long timestamp, String peerId) {

        return Companion.create(id, timestamp, peerId);
    }

}
