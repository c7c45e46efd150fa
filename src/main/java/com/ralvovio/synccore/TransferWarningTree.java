/*
 * A warning that names one first file and lets the caller choose the warning type, unlike the
 * tracker and time-difference warnings, whose type is fixed. The static create forwards to the
 * Companion singleton, which checks the file name for null and maps an integer index to a
 * WarningType.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransferWarningTree extends TransferWarning {

    public static final Companion Companion = new Companion(
            (DefaultConstructorMarker) null);

    private final String firstFileName;

    public final String getFirstFileName() {
        return firstFileName;
    }

    public TransferWarningTree(int id, WarningType warningType, long timestamp, long count, String firstFileName) {
        super(id, warningType, timestamp, count);

        Intrinsics.checkNotNullParameter(warningType, "warningType");
        Intrinsics.checkNotNullParameter(firstFileName, "firstFileName");

        this.firstFileName = firstFileName;
    }

    public static final class Companion {

        private Companion() {
        }

        public final TransferWarningTree create(int id, int warningTypeIndex, long timestamp, long count, String firstFileName) {

            Intrinsics.checkNotNullParameter(firstFileName, "firstFileName");

            // warningTypeIndex is an ordinal of TransferWarning.WarningType, so 3 gives
            // MODIFIED_FILES; out-of-range values throw before construction.
            return new TransferWarningTree(id, WarningType.values()[warningTypeIndex], timestamp, count, firstFileName);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final TransferWarningTree create(int id, int warningTypeIndex, long timestamp, long count, String firstFileName) {

        return Companion.create(id, warningTypeIndex, timestamp, count, firstFileName);
    }
}
