/*
 * Records one tracker error as three fixed values: the connection type it occurred on, a numeric
 * code and a text description. create takes the connection type as an ordinal and resolves it
 * through SyncTracker.ConnectionType.values().
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningTrackerError {

    public static final Companion Companion = new Companion(null);


    private final SyncTracker.ConnectionType protocol;

    public final SyncTracker.ConnectionType getProtocol() {
        return protocol;
    }

    private final int code;

    public final int getCode() {
        return code;
    }

    private final String description;

    public final String getDescription() {
        return description;
    }

    public TransferWarningTrackerError(SyncTracker.ConnectionType protocol, int code, String description) {
        // protocol and description must be non-null, and code has no range check, so any int is
        // kept as given.
        Intrinsics.checkNotNullParameter(protocol, "protocol");
        Intrinsics.checkNotNullParameter(description, "description");

        this.protocol = protocol;
        this.code = code;
        this.description = description;
    }

    public static final class Companion {

        private Companion() {
        }

        public final TransferWarningTrackerError create(int protocolIndex, int code, String errorDescription) {

            Intrinsics.checkNotNullParameter(errorDescription, "description");

            // protocolIndex must be a valid ordinal of SyncTracker.ConnectionType, or
            // ArrayIndexOutOfBoundsException is thrown before the constructor runs. Reordering
            // that enum changes which type each index means.
            return new TransferWarningTrackerError(SyncTracker.ConnectionType.values()[protocolIndex], code, errorDescription);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final TransferWarningTrackerError create(int protocolIndex, int code, String errorDescription) {

        return Companion.create(protocolIndex, code, errorDescription);
    }

}
