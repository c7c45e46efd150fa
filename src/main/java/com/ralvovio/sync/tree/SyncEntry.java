/*
 * Represents one file or folder in a sync tree as a value object, filled field by field by the
 * static create factory, which then precomputes the display strings for time, size and file kind.
 * The name and accent-free name are derived from the path on first read and cached; when
 * justRecycled is true, the next name read clears both caches so they are rebuilt. Equality and
 * hashing use only id. A list of wait predicates marks the entry as waiting for as long as the
 * list is non-null.
 */
package com.ralvovio.sync.tree;

import com.ralvovio.sync.SyncApplication;
import com.ralvovio.sync.service.NodeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdvancedSearchData;
import unnamed.AppUtils;
import unnamed.EntryType;
import unnamed.FileType;
import unnamed.SearchDataFactory;
import unnamed.SyncFileType;
import unnamed.WaitPredicate;

public class SyncEntry {

    protected long id;
    protected long transferId;
    protected String path;
    protected String fullPath;
    protected int fileType;
    protected boolean isLocal;
    protected boolean isSync;
    protected int progress;
    protected long size;
    protected long modificationTime;
    protected boolean available;
    protected String name;

    protected boolean isAutosync;
    protected boolean canChangeSyncMode;
    protected boolean hasRemoteCopy;
    protected AdvancedSearchData advancedSearchData;

    protected NodeInfo nodeInfo;

    protected boolean justRecycled;
    protected String nameWOAccents;

    protected String humanReadableTime;
    protected String humanReadableSize;
    protected SyncFileType syncFileType;

    /**
     * isWaiting tests only for null, so an empty list still counts as waiting; passing null to
     * setPredicates is the only way shown to clear that state.
     */
    protected List predicates = null;    //If its not null - this entry is waiting for something

    public void setAdvancedSearchData(AdvancedSearchData advancedSearchData) {
        this.advancedSearchData = advancedSearchData;
    }

    public AdvancedSearchData getAdvancedSearchData() {
        return this.advancedSearchData;
    }

    /**
     * Calls restore first so a recycled entry does not return a name cached from its earlier use.
     * The name is the last path segment, e.g. "docs/a.txt" gives "a.txt", and it is kept until
     * restore clears it.
     */
    public String getName() {
        restore();

        if (name == null)
            name = new File(path).getName();

        return name;
    }

    /**
     * Builds from getName rather than path, so it gets the same recycle handling and cached name.
     */
    public String getNameWOAccents() {
        restore();

        if (nameWOAccents == null)
            nameWOAccents = AppUtils.removeAccents(getName());

        return nameWOAccents;
    }

    /**
     * Runs at most once per recycle: the flag is reset here, so later reads keep whatever values
     * are rebuilt afterwards.
     */
    private void restore() {
        if (justRecycled) {
            justRecycled = false;
            name = nameWOAccents = null;
        }
    }

    public long getId() {
        return id;
    }

    public long getTransferId() {
        return transferId;
    }

    public String getPath() {
        return path;
    }

    public FileType getType() {
        return FileType.fromCode(fileType);
    }

    /**
     * Compares the raw stored code with the FOLDER constant's ordinal directly instead of going
     * through getType.
     */
    public boolean isFolder() {
        return fileType == FileType.FOLDER.ordinal();
    }

    public long getSize() {
        return size;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isSync() {
        return isSync;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public long getModificationTime() {
        return modificationTime;
    }

    public boolean isAvailable() {
        return available;
    }

    public NodeInfo getNodeInfo() {
        return nodeInfo;
    }

    public String getFullPath() {
        return fullPath;
    }

    public boolean isAutosync() {
        return isAutosync;
    }

    public boolean canChangeSyncMode() {
        return canChangeSyncMode;
    }

    public boolean hasRemoteCopy() {
        return hasRemoteCopy;
    }

    /**
     * Copies every argument onto a new instance; generateCachedValues runs last because it reads
     * path, fileType, size, modification time and nodeInfo.
     */
    public static SyncEntry create(long id, long transferId, int fileType,
                                   boolean isLocal, boolean isSync, boolean available, int progress,
                                   long size, long modificationTime, String path, String fullPath, NodeInfo nodeInfo, boolean isAutosync, boolean canChangeSyncMode, boolean hasRemoteCopy, int[] searchFieldNames) {
        SyncEntry ret = new SyncEntry();
        ret.id = id;
        ret.transferId = transferId;
        ret.path = path;
        ret.fullPath = fullPath;
        ret.fileType = fileType;
        ret.isLocal = isLocal;
        ret.isSync = isSync;
        ret.available = available;
        ret.progress = progress;
        ret.size = size;
        ret.modificationTime = modificationTime;
        ret.nodeInfo = nodeInfo;
        ret.isAutosync = isAutosync;
        ret.canChangeSyncMode = canChangeSyncMode;
        ret.hasRemoteCopy = hasRemoteCopy;

        // Search data is built only for a non-empty array; for null or a zero-length array
        // advancedSearchData stays null.
        if (searchFieldNames != null && searchFieldNames.length != 0)
            ret.advancedSearchData = new AdvancedSearchData(SearchDataFactory.create(searchFieldNames.length, searchFieldNames));

        ret.generateCachedValues();

        return ret;
    }

    /**
     * Folders take their time and size from nodeInfo and keep their previous strings when nodeInfo
     * is null, which is null on a new entry; files take them from their own fields. Times are
     * scaled by 1000, so a stored 1500 is formatted as 1500000.
     */
    public void generateCachedValues() {
        if (isFolder()) {
            if (getNodeInfo() != null) {
                humanReadableTime = AppUtils.formatTime(SyncApplication.getContext(), getNodeInfo().mTime * 1000L);
                humanReadableSize = AppUtils.formatSize(getNodeInfo().allSize);
            }

            syncFileType = SyncFileType.Unknown;
        } else {
            syncFileType = SyncFileType.detect(getPath());
            humanReadableTime = AppUtils.formatTime(SyncApplication.getContext(), getModificationTime() * 1000L);
            humanReadableSize = AppUtils.formatSize(getSize());
        }
    }

    public EntryType getEntryType() {
        return EntryType.REGULAR;
    }

    public SyncFileType getSyncFileType() {
        return syncFileType;
    }

    public String getHumanReadableTime() {
        return humanReadableTime;
    }

    public String getHumanReadableSize() {
        return humanReadableSize;
    }

    @Override
    public String toString() {
        return "SyncEntry{" + "id=" + id + ", transferId=" + transferId + ", path='" + path + '\'' + ", fullPath='" + fullPath + '\''
                + ", fileType=" + fileType
                + ", isLocal=" + isLocal + ", isSync=" + isSync + ", progress=" + progress + ", size=" + size +
                ", modificationTime=" + modificationTime
                + ", available=" + available + ", name='" + name + '\'' +
                ", isAutosync=" + isAutosync +
                ", canChangeSyncMode=" + canChangeSyncMode +
                ", hasRemoteCopy=" + hasRemoteCopy +
                '}';
    }

    /**
     * Only id decides equality, and classes must match exactly, so a subclass instance never
     * equals a plain SyncEntry with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        SyncEntry that = (SyncEntry) o;
        if (id != that.id)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, e.g. id 0x100000002
        // gives 1 ^ 2 = 3, consistent with equals.
        return (int) (id ^ (id >>> 32));
    }

    public List getPredicates() {
        return predicates;
    }

    public void setPredicates(List predicates) {
        this.predicates = predicates;
    }


    /**
     * The list is created on the first add, with room for one predicate, which is what makes the
     * entry start waiting.
     */
    public void addWaitForPredicate(WaitPredicate predicate) {
        if (predicates == null) {
            predicates = new ArrayList(1);
        }

        predicates.add(predicate);
    }

    public boolean isWaiting() {
        return predicates != null;
    }
}
