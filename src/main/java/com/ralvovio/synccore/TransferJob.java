/*
 * Represents one transfer job built on a BaseTransfer: its type and state, its expiration and
 * finish times, and the name and entries of its first files. The object is mutable. update copies
 * every job field from another TransferJob once the base class accepts the update, and
 * getCompleteTime picks which inherited completion time to report based on the job type. The
 * Companion's create turns int ordinals into TransferJobType and TransferJobState, and the static
 * create forwards to it.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntriesKt;

public final class TransferJob extends BaseTransfer {

    /**
     * The single Companion instance, which holds the ordinal-based factory.
     */
    public static final Companion Companion = new Companion(null);

    private long expirationTime;
    /**
     * May be null, because neither the constructor nor setFirstEntries checks it, unlike the other
     * reference fields.
     */
    private SyncEntry[] firstEntries;
    private TransferJobState jobState;
    private TransferJobType jobType;
    private long finishTime;
    private String firstFileName;

    public enum TransferJobState {
        INVALID,
        WAITING_COMMIT,
        EXECUTING_PRE_SCRIPT,
        WORKING,
        CLEANING_UP,
        WAITING_SCRIPT_EXECUTION,
        EXECUTING_POST_SCRIPT,
        SEEDING,
        EXECUTING_COMPLETE_SCRIPT,
        ARCHIVING_LOGS,
        COMPLETED,
        EXPIRED,
        CRITICAL_ERROR,
        STATE_VERSION;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public enum TransferJobType {
        MASTER_SINGLE,
        MASTER_CONTINUOUS,
        SLAVE,
        SCRIPT_ONLY,
        FILES_MASTER,
        FILES_SLAVE,
        MAX_TYPE;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public TransferJob(BaseTransfer baseTransfer, TransferJobType jobType, TransferJobState jobState, long expirationTime, long finishTime, String firstFileName, SyncEntry[] firstEntries) {
        // super(baseTransfer) must run first, so the null checks below come after the base
        // constructor has already received baseTransfer.
        super(baseTransfer);
        Intrinsics.checkNotNullParameter(baseTransfer, "baseTransfer");
        Intrinsics.checkNotNullParameter(jobType, "jobType");
        Intrinsics.checkNotNullParameter(jobState, "jobState");
        Intrinsics.checkNotNullParameter(firstFileName, "firstFileName");
        this.jobType = jobType;
        this.jobState = jobState;
        this.expirationTime = expirationTime;
        this.finishTime = finishTime;
        this.firstFileName = firstFileName;
        this.firstEntries = firstEntries;
    }

    public final long getCompleteTime() {
        // FILES_SLAVE jobs report the first completed sync, and every other type reports the total
        // last completed sync; both values come from the base class.
        return this.jobType == TransferJobType.FILES_SLAVE ? getFirstSyncCompleted() : getTotalLastSyncCompleted();
    }

    public final long getExpirationTime() {
        return this.expirationTime;
    }

    public final long getFinishTime() {
        return this.finishTime;
    }

    public final SyncEntry[] getFirstEntries() {
        return this.firstEntries;
    }

    public final String getFirstFileName() {
        return this.firstFileName;
    }

    public final TransferJobState getJobState() {
        return this.jobState;
    }

    public final TransferJobType getJobType() {
        return this.jobType;
    }

    public final void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public final void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public final void setFirstEntries(SyncEntry[] firstEntries) {
        this.firstEntries = firstEntries;
    }

    public final void setFirstFileName(String firstFileName) {
        Intrinsics.checkNotNullParameter(firstFileName, "<set-?>");
        this.firstFileName = firstFileName;
    }

    public final void setJobState(TransferJobState jobState) {
        Intrinsics.checkNotNullParameter(jobState, "<set-?>");
        this.jobState = jobState;
    }

    public final void setJobType(TransferJobType jobType) {
        Intrinsics.checkNotNullParameter(jobType, "<set-?>");
        this.jobType = jobType;
    }

    @Override // com.ralvovio.synccore.BaseTransfer
    public boolean update(Object obj) {
        // The label "new" appears in the NullPointerException message when obj is null.
        Intrinsics.checkNotNullParameter(obj, "new");
        // If the base update is refused, the job fields stay unchanged and false is returned.
        if (!super.update(obj)) {
            return false;
        }
        // When obj is not a TransferJob, nothing here undoes what super.update already applied,
        // yet the method still returns false.
        TransferJob transferJob = obj instanceof TransferJob ? (TransferJob) obj : null;
        if (transferJob == null) {
            return false;
        }
        this.jobType = transferJob.jobType;
        this.jobState = transferJob.jobState;
        this.expirationTime = transferJob.expirationTime;
        this.finishTime = transferJob.finishTime;
        this.firstFileName = transferJob.firstFileName;
        // The array reference is shared with the source job rather than copied, so later changes
        // to its elements show in both jobs.
        this.firstEntries = transferJob.firstEntries;
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TransferJob create(BaseTransfer baseTransfer, int jobTypeOrdinal, int jobStateOrdinal, long expirationTime, long finishTime, String firstFileName, SyncEntry[] firstEntries) {
            Intrinsics.checkNotNullParameter(baseTransfer, "baseTransfer");
            Intrinsics.checkNotNullParameter(firstFileName, "firstFileName");
            // Ordinals index declaration order, so jobTypeOrdinal 5 gives FILES_SLAVE and
            // jobStateOrdinal 10 gives COMPLETED; an index past the last constant throws
            // ArrayIndexOutOfBoundsException.
            return new TransferJob(baseTransfer, TransferJobType.values()[jobTypeOrdinal], TransferJobState.values()[jobStateOrdinal], expirationTime, finishTime, firstFileName, firstEntries);
        }
    }

    /**
     * Forwards all arguments unchanged to the Companion factory.
     */
    public static final TransferJob create(BaseTransfer baseTransfer, int jobTypeOrdinal, int jobStateOrdinal, long expirationTime, long finishTime, String firstFileName, SyncEntry[] firstEntries) {
        return Companion.create(baseTransfer, jobTypeOrdinal, jobStateOrdinal, expirationTime, finishTime, firstFileName, firstEntries);
    }
}
