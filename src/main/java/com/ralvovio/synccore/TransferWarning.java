/*
 * Describes an error of the warning kind. It passes Type.WARNING, the timestamp and the count up
 * to BaseTransferError, and adds an integer id and a WarningType; getIdentifier returns that same
 * id widened to long.
 */
package com.ralvovio.synccore;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public class TransferWarning extends BaseTransferError {

    /**
     * Subclass factories turn an integer into a constant through values()[index], so reordering or
     * inserting constants changes which warning each index means.
     */
    public enum WarningType {
        INVALID,
        CONFLICT,
        LOCKED_FILES,
        MODIFIED_FILES,
        TIME_DIFF,
        CANNOT_WRITE_ACL,
        NO_ONLINE_PEERS,
        NO_SOURCE,
        TRACKER_ERROR,
        INVALIDATED_FILES,
        CANNOT_READ_ACL,
        CANNOT_SET_MODIFICATION_TIME;

        /**
         * Built once from values() when the enum loads; getEntries hands out that same list every
         * time.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    private final int id;

    private final WarningType warningType;

    public TransferWarning(int id, WarningType warningType, long timestamp, long count) {
        super(Type.WARNING, timestamp, count);

        // A null warningType throws here, but only after the superclass constructor has already
        // run.
        Intrinsics.checkNotNullParameter(warningType, "warningType");

        this.id = id;
        this.warningType = warningType;
    }

    public final int getId() {
        return id;
    }

    @Override
    public long getIdentifier() {
        return id;
    }

    public final WarningType getWarningType() {
        return warningType;
    }

}
