/*
 * Holds a mutable status snapshot for one folder: its path and Type, loading and indexing flags,
 * counters for remote files to process, invalidated files and filesystem errors, the disk I/O
 * queue and tree allocation sizes, and a TransferQueuesSize. Every field has a public getter and
 * setter, so holders can update the object in place. The Companion's create takes the Type as an
 * int ordinal and maps it to the enum, and the static create forwards to it.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.enums.EnumEntriesKt;

public final class TransferFCInfo {

    /**
     * The single Companion instance; its create is the ordinal-based factory.
     */
    public static final Companion Companion = new Companion(null);

    private long diskIOQueueSize;
    private int fsErrorsNumber;
    private boolean indexing;
    private boolean indexingNewFiles;
    private int invalidatedFiles;
    private boolean loaded;
    /**
     * path, queuesSize and type stay non-null because the constructor and their setters reject
     * null through Intrinsics checks.
     */
    private String path;
    private TransferQueuesSize queuesSize;
    private int remoteFilesToProcess;
    private boolean remoteIndexing;
    private long treeAllocatedSize;
    private Type type;

    public enum Type {
        FOLDER_RW,
        FOLDER_RO,
        FOLDER_VIRTUAL,
        FOLDER_VIRTUAL_RO,
        FOLDER_MOBILE_BACKUP,
        FOLDER_ARCHIVE;

        /**
         * Computed once from values() when Type loads, so getEntries returns that same list each
         * time.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Only path, type and queuesSize are checked, because the other parameters are primitives;
     * counts and sizes are stored as given with no range check, so negative values are kept.
     */
    public TransferFCInfo(String path, Type type, boolean loaded, boolean indexing, boolean remoteIndexing, boolean indexingNewFiles, int remoteFilesToProcess, int invalidatedFiles, long diskIOQueueSize, long treeAllocatedSize, int fsErrorsNumber, TransferQueuesSize queuesSize) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(queuesSize, "queuesSize");
        this.path = path;
        this.type = type;
        this.loaded = loaded;
        this.indexing = indexing;
        this.remoteIndexing = remoteIndexing;
        this.indexingNewFiles = indexingNewFiles;
        this.remoteFilesToProcess = remoteFilesToProcess;
        this.invalidatedFiles = invalidatedFiles;
        this.diskIOQueueSize = diskIOQueueSize;
        this.treeAllocatedSize = treeAllocatedSize;
        this.fsErrorsNumber = fsErrorsNumber;
        this.queuesSize = queuesSize;
    }

    public final long getDiskIOQueueSize() {
        return this.diskIOQueueSize;
    }

    public final int getFsErrorsNumber() {
        return this.fsErrorsNumber;
    }

    public final boolean getIndexing() {
        return this.indexing;
    }

    public final boolean getIndexingNewFiles() {
        return this.indexingNewFiles;
    }

    public final int getInvalidatedFiles() {
        return this.invalidatedFiles;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final String getPath() {
        return this.path;
    }

    public final TransferQueuesSize getQueuesSize() {
        // Returns the stored reference rather than a copy, so the caller shares it with this
        // object.
        return this.queuesSize;
    }

    public final int getRemoteFilesToProcess() {
        return this.remoteFilesToProcess;
    }

    public final boolean getRemoteIndexing() {
        return this.remoteIndexing;
    }

    public final long getTreeAllocatedSize() {
        return this.treeAllocatedSize;
    }

    public final Type getType() {
        return this.type;
    }

    /**
     * Setters for the primitive fields store any value, including negatives; only the setters for
     * reference-typed fields check for null.
     */
    public final void setDiskIOQueueSize(long diskIOQueueSize) {
        this.diskIOQueueSize = diskIOQueueSize;
    }

    public final void setFsErrorsNumber(int fsErrorsNumber) {
        this.fsErrorsNumber = fsErrorsNumber;
    }

    public final void setIndexing(boolean indexing) {
        this.indexing = indexing;
    }

    public final void setIndexingNewFiles(boolean indexingNewFiles) {
        this.indexingNewFiles = indexingNewFiles;
    }

    public final void setInvalidatedFiles(int invalidatedFiles) {
        this.invalidatedFiles = invalidatedFiles;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final void setPath(String path) {
        // "<set-?>" is the parameter name reported in the exception message when null is passed.
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setQueuesSize(TransferQueuesSize queuesSize) {
        Intrinsics.checkNotNullParameter(queuesSize, "<set-?>");
        this.queuesSize = queuesSize;
    }

    public final void setRemoteFilesToProcess(int remoteFilesToProcess) {
        this.remoteFilesToProcess = remoteFilesToProcess;
    }

    public final void setRemoteIndexing(boolean remoteIndexing) {
        this.remoteIndexing = remoteIndexing;
    }

    public final void setTreeAllocatedSize(long treeAllocatedSize) {
        this.treeAllocatedSize = treeAllocatedSize;
    }

    public final void setType(Type type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * typeOrdinal indexes Type's declaration order, so 2 gives FOLDER_VIRTUAL and 5 gives
         * FOLDER_ARCHIVE; any value outside 0 to 5 throws ArrayIndexOutOfBoundsException before
         * the constructor runs. The enum order therefore has to match whatever produces these
         * numbers.
         */
        public final TransferFCInfo create(String path, int typeOrdinal, boolean loaded, boolean indexing, boolean remoteIndexing, boolean indexingNewFiles, int remoteFilesToProcess, int invalidatedFiles, long diskIOQueueSize, long treeAllocatedSize, int fsErrorsNumber, TransferQueuesSize queuesSize) {
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(queuesSize, "queuesSize");
            return new TransferFCInfo(path, Type.values()[typeOrdinal], loaded, indexing, remoteIndexing, indexingNewFiles, remoteFilesToProcess, invalidatedFiles, diskIOQueueSize, treeAllocatedSize, fsErrorsNumber, queuesSize);
        }
    }

    /**
     * Static entry point that forwards every argument unchanged to Companion.create, so callers do
     * not need the Companion instance.
     */
    public static final TransferFCInfo create(String path, int typeOrdinal, boolean loaded, boolean indexing, boolean remoteIndexing, boolean indexingNewFiles, int remoteFilesToProcess, int invalidatedFiles, long diskIOQueueSize, long treeAllocatedSize, int fsErrorsNumber, TransferQueuesSize queuesSize) {
        return Companion.create(path, typeOrdinal, loaded, indexing, remoteIndexing, indexingNewFiles, remoteFilesToProcess, invalidatedFiles, diskIOQueueSize, treeAllocatedSize, fsErrorsNumber, queuesSize);
    }
}
