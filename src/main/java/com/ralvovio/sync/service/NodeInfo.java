/*
 * Holds size and file-count totals for a node, split into all files and files present locally,
 * plus a count of files selected for download and a modification time.
 */
package com.ralvovio.sync.service;

public class NodeInfo {
    public long allSize;
    public long localSize;
    public int allCount;
    public int localCount;
    public int selectedForDownloadCount;
    public long mTime;

    public NodeInfo(long allSize, long localSize, int allCount, int localCount,int selectedForDownloadCount, long mTime) {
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

    public boolean hasRemoteFiles() {
        // Counts files that are neither local nor selected for download; 10 in all, 4 local and 3
        // selected leaves 3, so the result is true.
        return (allCount - localCount - selectedForDownloadCount) > 0;
    }
}
