/*
 * Plain counter holder for one node: total and local sizes and counts, the number selected for
 * download, and mTime, with two checks derived from the counts.
 */
package com.ralvovio.synccore;

public class NodeInfo {
    public long mTime;

    public long allSize;
    public long localSize;
    public int allCount;
    public int localCount;

    public int selectedForDownloadCount;

    public NodeInfo(long allSize, long localSize, int allCount, int localCount, int selectedForDownloadCount, long mTime) {
        this.allSize = allSize;
        this.localSize = localSize;
        this.allCount = allCount;
        this.localCount = localCount;
        this.selectedForDownloadCount = selectedForDownloadCount;
        this.mTime = mTime;
    }

    public static NodeInfo create(long allSize, long localSize, int allCount, int localCount, int selectedForDownloadCount, long mTime) {
        return new NodeInfo(allSize, localSize, allCount, localCount, selectedForDownloadCount, mTime);
    }

    public boolean hasLocalFiles() {
        return localCount > 0;
    }

    /**
     * Files that are neither local nor already selected count as remote: allCount 10, localCount 6
     * and 4 selected gives 0, so false; with 3 selected it gives 1, so true.
     */
    public boolean hasRemoteFiles() {
        return (allCount - localCount - selectedForDownloadCount) > 0;
    }
}
