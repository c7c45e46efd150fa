/*
 * Holds one snapshot of statistics for a transfer. It covers the difference, speed, ETA and
 * transferred values for download and upload, counters for downloaded files and network
 * disconnects, and progress values. Fields are private and set only inside create, and the class
 * exposes only getters, so a snapshot cannot change after it is built. An instance made with the
 * implicit constructor instead of create has every value zero.
 */
package com.ralvovio.sync.service;

public class TransferStats {

    private long downDiff;
    private long upDiff;
    private long downSpeed;
    private long upSpeed;
    private long downEta;
    private long upEta;
    private long downTransferred;
    private long upTransferred;
    private long filesDownloaded;
    private long networkDisconnects;
    private long progressDownloaded;
    private long progressUpTotalDiff;
    private long progressUpCurDiff;
    private int downloadProgress;
    private int uploadProgress;

    /**
     * Each argument is assigned to the field of the same name. The two progress values are ints
     * while every other value is a long, so argument order matters and mismatched types will not
     * compile.
     */
    public static TransferStats create(long downDiff, long upDiff, long downSpeed, long upSpeed,
                                       long downEta, long upEta, long downTransferred,
                                       long upTransferred, long filesDownloaded,
                                       long networkDisconnects, long progressDownloaded,
                                       long progressUpTotalDiff, long progressUpCurDiff,
                                       int downloadProgress, int uploadProgress) {
        TransferStats stats = new TransferStats();
        stats.downDiff = downDiff;
        stats.upDiff = upDiff;
        stats.downSpeed = downSpeed;
        stats.upSpeed = upSpeed;
        stats.downEta = downEta;
        stats.upEta = upEta;
        stats.downTransferred = downTransferred;
        stats.upTransferred = upTransferred;
        stats.filesDownloaded = filesDownloaded;
        stats.networkDisconnects = networkDisconnects;
        stats.progressDownloaded = progressDownloaded;
        stats.progressUpTotalDiff = progressUpTotalDiff;
        stats.progressUpCurDiff = progressUpCurDiff;
        stats.downloadProgress = downloadProgress;
        stats.uploadProgress = uploadProgress;
        return stats;
    }

    public long getDownDiff() {
        return downDiff;
    }

    public long getUpDiff() {
        return upDiff;
    }

    public long getDownSpeed() {
        return downSpeed;
    }

    public long getUpSpeed() {
        return upSpeed;
    }

    public long getDownEta() {
        return downEta;
    }

    public long getUpEta() {
        return upEta;
    }

    public long getDownTransferred() {
        return downTransferred;
    }

    public long getUpTransferred() {
        return upTransferred;
    }

    public long getFilesDownloaded() {
        return filesDownloaded;
    }

    public long getNetworkDisconnects() {
        return networkDisconnects;
    }

    public long getProgressDownloaded() {
        return progressDownloaded;
    }

    public long getProgressUpTotalDiff() {
        return progressUpTotalDiff;
    }

    public long getProgressUpCurDiff() {
        return progressUpCurDiff;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }
}
