/*
 * Holds one file or folder row of a sync listing, with its ids, path, type code, sync flags, size
 * and times, and gives it to list and search code through RepositoryResult and ListItem. Entries
 * are built by Companion.create, refreshed in place by update(), and matched by id alone in equals
 * and hashCode. Display text is cached lazily. The name is derived from the path on first read.
 * The size and time strings are built either all at once by generateCachedValues or one at a time
 * by the Context getters, and null means not yet built. The justRecycled flag makes the next
 * getName drop the cached name, so a reused entry does not show old text.
 */
package com.ralvovio.synccore;

import android.content.Context;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.SpanStyle;
import unnamed.FormatUtils;
import unnamed.ListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import unnamed.RepositoryResult;
import unnamed.SyncFileType;

public class SyncEntry implements RepositoryResult, ListItem {
    public static final Companion Companion = new Companion(null);
    private long id;
    private long transferId;
    /**
     * Starts as "" rather than null, so getName and parentPath always have a string to hand to
     * File.
     */
    private String path = "";
    private String fullPath = "";
    /**
     * Raw int code read through FileType.Companion.fromInt; isFolder compares it with
     * FOLDER.ordinal(), which is 2, so the enum order and the fromInt cases must agree.
     */
    private int fileType;
    private boolean isLocal;
    private boolean isSync;
    private boolean isAvailable;
    private int progress;
    private long size;
    private long modificationTime;
    /**
     * The empty string marks a name not yet derived; getName rebuilds it from path whenever it
     * finds "".
     */
    private String name = "";
    private String nameWOAccents;
    private NodeInfo nodeInfo;
    /**
     * Set by callers when the entry is reused; the next getName or toString consumes it through
     * restore.
     */
    private boolean justRecycled;
    private boolean isAutosync;
    private boolean canChangeSyncMode;
    private boolean hasRemoteCopy;
    private boolean everHadRemoteCopy;
    private SyncFileType syncFileType;
    /**
     * Null means not yet built. The Context getters build these only while null, so a later size
     * or time change shows only after generateCachedValues or a setter replaces them.
     */
    private String humanReadableTime;
    private String humanReadableSize;
    private int pos;
    private int sim;
    /**
     * Boxed highlight positions from search, read in pairs; highlightRegionsSize counts the pairs.
     */
    private Integer[] highlightData;
    private int highlightRegionsSize;

    // Clears the cached name once after the entry has been recycled.
    private final void restore() {
        // Clearing the flag first makes the reset happen once per recycle. Setting name to ""
        // rather than null lets getName rebuild it from the path in the same call.
        if (this.justRecycled) {
            this.justRecycled = false;
            this.nameWOAccents = null;
            this.setName("");
        }
    }

    public final boolean canChangeSyncMode() {
        return this.canChangeSyncMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        SyncEntry that = (SyncEntry) o;
        return this.getId() == that.getId();
    }

    public final boolean everHadRemoteCopy() {
        return this.everHadRemoteCopy;
    }

    /**
     * Builds all display strings at once and overwrites any cached ones. For a folder the time and
     * size come from nodeInfo (mTime and allSize), and nothing changes when nodeInfo is null. For
     * any other type, syncFileType is also set from the path. Times are multiplied by 1000 before
     * formatting, so a stored 1700 is passed as 1700000.
     */
    public final void generateCachedValues(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.isFolder()) {
            if (this.getNodeInfo() != null) {
                NodeInfo nodeInfo = this.getNodeInfo();
                this.humanReadableTime = FormatUtils.formatTime(context, (nodeInfo != null ? nodeInfo.mTime : 0L) * 1000, 0);
                NodeInfo folderInfo = this.getNodeInfo();
                Intrinsics.checkNotNull(folderInfo);
                this.humanReadableSize = FormatUtils.formatSize(folderInfo.allSize);
            }
        } else {
            this.syncFileType = SyncFileType.fromPath(this.getPath());
            this.humanReadableTime = FormatUtils.formatTime(context, this.getModificationTime() * 1000, 0);
            this.humanReadableSize = FormatUtils.formatSize(this.getSize());
        }
    }

    public final boolean getCanChangeSyncMode() {
        return this.canChangeSyncMode;
    }

    /**
     * Not final; in this class it is always REGULAR, and subclasses can override it to report
     * another EntryType.
     */
    public EntryType getEntryType() {
        return EntryType.REGULAR;
    }

    public final boolean getEverHadRemoteCopy() {
        return this.everHadRemoteCopy;
    }

    public final int getFileType() {
        return this.fileType;
    }

    public String getFullPath() {
        return this.fullPath;
    }

    public final boolean getHasRemoteCopy() {
        return this.hasRemoteCopy;
    }

    @Override
    public Integer[] getHighlightData() {
        return this.highlightData;
    }

    @Override
    public int getHighlightRegionsSize() {
        return this.highlightRegionsSize;
    }

    public final String getHumanReadableSize() {
        return this.humanReadableSize;
    }

    public final String getHumanReadableTime() {
        return this.humanReadableTime;
    }

    public long getId() {
        return this.id;
    }

    @Override
    public long getIdentifier() {
        return this.getId();
    }

    public final boolean getJustRecycled() {
        return this.justRecycled;
    }

    public long getModificationTime() {
        return this.modificationTime;
    }

    /**
     * restore runs first, so a recycled entry rebuilds its name here. The name is the last path
     * segment, e.g. "docs/report.txt" gives "report.txt", and it is then cached. If the path is
     * empty, the result stays "" and is recomputed on every call.
     */
    public String getName() {
        this.restore();
        if (Intrinsics.areEqual(this.name, "")) {
            String fileName = (new File(this.getPath())).getName();
            Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
            this.name = fileName;
        }

        return this.name;
    }

    public final String getNameWOAccents() {
        return this.nameWOAccents;
    }

    public NodeInfo getNodeInfo() {
        return this.nodeInfo;
    }

    public String getPath() {
        return this.path;
    }

    public int getPos() {
        return this.pos;
    }

    public int getProgress() {
        return this.progress;
    }

    public int getSim() {
        return this.sim;
    }

    public long getSize() {
        return this.size;
    }

    public CharSequence getSpannedString(int itemsSize) {
        return this.getSpannedString(new SpanStyle(itemsSize));
    }

    /**
     * Search and list code read the text through getName, so calling this can also apply a pending
     * recycle reset.
     */
    @Override
    public String getString() {
        return this.getName();
    }

    public final SyncFileType getSyncFileType() {
        return this.syncFileType;
    }

    public final long getTransferId() {
        return this.transferId;
    }

    /**
     * Codes outside 0 to 5 map to UNKNOWN rather than failing.
     */
    public FileType getType() {
        return FileType.Companion.fromInt(this.fileType);
    }

    public final boolean hasRemoteCopy() {
        return this.hasRemoteCopy;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does. For example, id 4294967297
        // (2^32 + 1) has 1 in both halves, and 1 ^ 1 gives 0.
        return (int) (this.getId() ^ this.getId() >>> 32);
    }

    public final boolean isAutosync() {
        return this.isAutosync;
    }

    public boolean isAvailable() {
        return this.isAvailable;
    }

    public boolean isFolder() {
        // Compares the raw code with FOLDER's ordinal, 2, the same value fromInt maps to FOLDER.
        return this.fileType == FileType.FOLDER.ordinal();
    }

    public boolean isLocal() {
        return this.isLocal;
    }

    public boolean isSync() {
        return this.isSync;
    }

    public final String parentPath() {
        // "docs/a.txt" gives "docs"; a bare "a.txt" has no parent, and the method returns ""
        // instead of null.
        String parent = (new File(this.getPath())).getParent();
        if (parent == null) {
            parent = "";
        }

        return parent;
    }

    @Override
    public void resetSearchData() {
        // Clears both highlight fields together, so a region count never outlives its data.
        this.setHighlightData(null);
        this.setHighlightRegionsSize(0);
    }

    public final void setAutosync(boolean isAutosync) {
        this.isAutosync = isAutosync;
    }

    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public final void setCanChangeSyncMode(boolean canChangeSyncMode) {
        this.canChangeSyncMode = canChangeSyncMode;
    }

    public final void setEverHadRemoteCopy(boolean everHadRemoteCopy) {
        this.everHadRemoteCopy = everHadRemoteCopy;
    }

    public final void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFullPath(String fullPath) {
        Intrinsics.checkNotNullParameter(fullPath, "<set-?>");
        this.fullPath = fullPath;
    }

    public final void setHasRemoteCopy(boolean hasRemoteCopy) {
        this.hasRemoteCopy = hasRemoteCopy;
    }

    @Override
    public void setHighlightData(Integer[] highlightData) {
        this.highlightData = highlightData;
    }

    @Override
    public void setHighlightRegionsSize(int highlightRegionsSize) {
        this.highlightRegionsSize = highlightRegionsSize;
    }

    public final void setHumanReadableSize(String humanReadableSize) {
        this.humanReadableSize = humanReadableSize;
    }

    public final void setHumanReadableTime(String humanReadableTime) {
        this.humanReadableTime = humanReadableTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public final void setJustRecycled(boolean justRecycled) {
        this.justRecycled = justRecycled;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setModificationTime(long modificationTime) {
        this.modificationTime = modificationTime;
    }

    public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setNameWOAccents(String nameWOAccents) {
        this.nameWOAccents = nameWOAccents;
    }

    public void setNodeInfo(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    @Override
    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void setSim(int sim) {
        this.sim = sim;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public final void setSyncFileType(SyncFileType syncFileType) {
        this.syncFileType = syncFileType;
    }

    public final void setTransferId(long transferId) {
        this.transferId = transferId;
    }

    @Override
    public String toString() {
        // Calls getName, so printing an entry can apply a pending recycle reset and cache the
        // derived name.
        return "SyncEntry{id=" + this.getId() + ", transferId=" + this.transferId + ", path='" + this.getPath() + "', fullPath='" + this.getFullPath() + "', fileType=" + this.fileType + ", isLocal=" + this.isLocal() + ", isSync=" + this.isSync() + ", progress=" + this.getProgress() + ", size=" + this.getSize() + ", modificationTime=" + this.getModificationTime() + ", available=" + this.isAvailable() + ", name='" + this.getName() + "', isAutosync=" + this.isAutosync + ", canChangeSyncMode=" + this.canChangeSyncMode + ", hasRemoteCopy=" + this.hasRemoteCopy + ", everHadRemoteCopy=" + this.everHadRemoteCopy + "}";
    }

    @Override
    public boolean update(Object o) {
        // Anything that is not a SyncEntry is ignored and reported as false, leaving this entry
        // unchanged.
        Intrinsics.checkNotNullParameter(o, "o");
        SyncEntry syncEntry = o instanceof SyncEntry ? (SyncEntry) o : null;
        return syncEntry != null ? this.update(syncEntry) : false;
    }

    public final boolean update(SyncEntry other) {
        // Copies every field except the search state (highlightData, highlightRegionsSize, pos,
        // sim) and always returns true.
        Intrinsics.checkNotNullParameter(other, "other");
        this.setId(other.getId());
        this.transferId = other.transferId;
        this.setPath(other.getPath());
        this.setFullPath(other.getFullPath());
        this.fileType = other.fileType;
        this.setLocal(other.isLocal());
        this.setSync(other.isSync());
        this.setProgress(other.getProgress());
        this.setSize(other.getSize());
        this.setModificationTime(other.getModificationTime());
        this.setAvailable(other.isAvailable());
        // other.getName() runs restore on other. If other was just recycled, its nameWOAccents and
        // justRecycled are already cleared before the next lines copy them.
        this.setName(other.getName());
        this.nameWOAccents = other.nameWOAccents;
        this.setNodeInfo(other.getNodeInfo());
        this.justRecycled = other.justRecycled;
        this.isAutosync = other.isAutosync;
        this.canChangeSyncMode = other.canChangeSyncMode;
        this.hasRemoteCopy = other.hasRemoteCopy;
        this.everHadRemoteCopy = other.everHadRemoteCopy;
        this.syncFileType = other.syncFileType;
        this.humanReadableTime = other.humanReadableTime;
        this.humanReadableSize = other.humanReadableSize;
        return true;
    }

    // Detects the file type from the path on first access.
    public final SyncFileType resolveSyncFileType() {
        // Once set, the value is kept even if the path changes later; only generateCachedValues
        // and setSyncFileType replace it.
        if (this.syncFileType == null) {
            this.syncFileType = SyncFileType.fromPath(this.getPath());
        }
        return this.syncFileType;
    }

    public final String getHumanReadableSize(Context context) {
        // Builds the size string only while the cache is null. A folder uses nodeInfo.allSize and
        // returns null when nodeInfo is missing; other types use size.
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.humanReadableSize == null) {
            if (this.isFolder()) {
                if (this.getNodeInfo() != null) {
                    NodeInfo nodeInfo = this.getNodeInfo();
                    Intrinsics.checkNotNull(nodeInfo);
                    this.humanReadableSize = FormatUtils.formatSize(nodeInfo.allSize);
                }
            } else {
                this.humanReadableSize = FormatUtils.formatSize(this.getSize());
            }
        }
        return this.humanReadableSize;
    }

    public final String getHumanReadableTime(Context context) {
        // Same lazy rule as the size getter. It uses nodeInfo.mTime for folders and
        // modificationTime otherwise, both multiplied by 1000 before formatting.
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.humanReadableTime == null) {
            if (this.isFolder()) {
                if (this.getNodeInfo() != null) {
                    NodeInfo nodeInfo = this.getNodeInfo();
                    Intrinsics.checkNotNull(nodeInfo);
                    this.humanReadableTime = FormatUtils.formatTime(context, nodeInfo.mTime * 1000, 0);
                }
            } else {
                this.humanReadableTime = FormatUtils.formatTime(context, this.getModificationTime() * 1000, 0);
            }
        }
        return this.humanReadableTime;
    }

    @Override
    public CharSequence getSpannedString(Function0 getItemsSize) {
        return ListItem.getSpannedString(this, getItemsSize);
    }

    /**
     * Static forwarder, so Java callers can write SyncEntry.create without naming Companion.
     */
    public static final SyncEntry create(long id, long transferId, int fileType, boolean isLocal, boolean isSync, boolean isAvailable, int progress, long size, long modificationTime, String name, String fullPath, NodeInfo nodeInfo, boolean isAutosync, boolean canChangeSyncMode, boolean hasRemoteCopy, boolean everHadRemoteCopy, int[] highlights) {
        return Companion.create(id, transferId, fileType, isLocal, isSync, isAvailable, progress, size, modificationTime, name, fullPath, nodeInfo, isAutosync, canChangeSyncMode, hasRemoteCopy, everHadRemoteCopy, highlights);
    }

    public static enum EntryType {
        LOCAL,
        REGULAR;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Constant order is part of the contract: isFolder uses FOLDER.ordinal(), and fromInt maps
     * codes 0 to 5 in this same order.
     */
    public static enum FileType {
        UNKNOWN,
        FILE,
        FOLDER,
        SYMLINK,
        EMPTY,
        STREAM;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        public static final Companion Companion = new Companion(null);

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public static final class Companion {
            private Companion() {
            }

            public final SyncEntry.FileType fromInt(int type) {
                switch (type) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return FILE;
                    case 2:
                        return FOLDER;
                    case 3:
                        return SYMLINK;
                    case 4:
                        return EMPTY;
                    case 5:
                        return STREAM;
                    default:
                        // Any unlisted code, negatives included, falls back to UNKNOWN.
                        return UNKNOWN;
                }
            }

            public Companion(DefaultConstructorMarker constructorMarker) {
                this();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final SyncEntry create(long id, long transferId, int fileType, boolean isLocal, boolean isSync, boolean isAvailable, int progress, long size, long modificationTime, String name, String fullPath, NodeInfo nodeInfo, boolean isAutosync, boolean canChangeSyncMode, boolean hasRemoteCopy, boolean everHadRemoteCopy, int[] highlights) {
            // Builds the entry field by field. The name argument is stored as the path, and
            // getName later derives the display name as its last segment. syncFileType and the
            // display strings stay unset until generateCachedValues or the lazy getters run.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(fullPath, "fullPath");
            SyncEntry entry = new SyncEntry();
            entry.setId(id);
            entry.setTransferId(transferId);
            entry.setPath(name);
            entry.setFullPath(fullPath);
            entry.setFileType(fileType);
            entry.setLocal(isLocal);
            entry.setSync(isSync);
            entry.setAvailable(isAvailable);
            entry.setProgress(progress);
            entry.setSize(size);
            entry.setModificationTime(modificationTime);
            entry.setNodeInfo(nodeInfo);
            entry.setAutosync(isAutosync);
            entry.setCanChangeSyncMode(canChangeSyncMode);
            entry.setHasRemoteCopy(hasRemoteCopy);
            entry.setEverHadRemoteCopy(everHadRemoteCopy);
            // Null or empty highlights leave highlightData null and the region count at 0.
            if (highlights != null && highlights.length != 0) {
                Integer[] boxedHighlights = new Integer[highlights.length];
                int index = 0;

                for (int length = highlights.length; index < length; ++index) {
                    // Each int is autoboxed into the Integer array the interface expects.
                    boxedHighlights[index] = highlights[index];
                }

                entry.setHighlightData(boxedHighlights);
                // Highlight data holds start/end pairs.
                entry.setHighlightRegionsSize(highlights.length / 2);
            }

            return entry;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
