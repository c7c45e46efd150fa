/*
 * Holds one snapshot of transfer counters for the download and upload directions, plus connection
 * counts and a last-sync value. The static create factory fills it in one step, and plain getters
 * read it back. The only derived value is the combined transferred total. equals and hashCode
 * cover every field, so two snapshots with identical numbers are interchangeable in sets and maps.
 */
package com.ralvovio.synccore;

public class TransferStats {
    /**
     * Fields are written only inside create, and no method of this class changes them afterwards.
     * An instance made with the implicit no-argument constructor reads zero or false everywhere.
     */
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
    private boolean everConnected;
    private int connections;
    private int activeConnections;
    private long lastSyncCompleted;

    /**
     * Copies each argument into the field of the same name with no range or sign checks. Thirteen
     * of the parameters are consecutive longs, so passing two of them in swapped positions still
     * compiles and silently gives wrong getter values; callers must follow the declared order
     * exactly.
     */
    public static TransferStats create(long downDiff, long upDiff, long downSpeed, long upSpeed,
                                  long downEta, long upEta, long downTransferred, long upTransferred,
                                  long filesDownloaded, long networkDisconnects, long progressDownloaded,
                                  long progressUpTotalDiff, long progressUpCurDiff, int downloadProgress, int uploadProgress,
                                  boolean everConnected, int connections, int activeConnections, long lastSyncCompleted) {
        // The instance is fully populated before it is returned, so the caller never receives a
        // half-filled object.
        final TransferStats entity = new TransferStats();

        entity.downDiff = downDiff;
        entity.upDiff = upDiff;
        entity.downSpeed = downSpeed;
        entity.upSpeed = upSpeed;
        entity.downEta = downEta;
        entity.upEta = upEta;
        entity.downTransferred = downTransferred;
        entity.upTransferred = upTransferred;
        entity.filesDownloaded = filesDownloaded;
        entity.networkDisconnects = networkDisconnects;
        entity.progressDownloaded = progressDownloaded;
        entity.progressUpTotalDiff = progressUpTotalDiff;
        entity.progressUpCurDiff = progressUpCurDiff;
        entity.downloadProgress = downloadProgress;
        entity.uploadProgress = uploadProgress;
        entity.everConnected = everConnected;
        entity.connections = connections;
        entity.activeConnections = activeConnections;
        entity.lastSyncCompleted = lastSyncCompleted;

        return entity;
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

    public boolean isEverConnected() {
        return everConnected;
    }

    public int getConnections() {
        return connections;
    }

    public int getActiveConnections() {
        return activeConnections;
    }

    public long getLastSyncCompleted() {
        return lastSyncCompleted;
    }

    /**
     * Adds the two transferred counters, for example 1500 down and 500 up give 2000. This is plain
     * long arithmetic, so totals past Long.MAX_VALUE wrap to a negative number instead of failing.
     */
    public long dataTransferred() {
        return downTransferred + upTransferred;
    }

    /**
     * Compares all nineteen fields in turn and returns false at the first mismatch. Because the
     * test uses getClass rather than instanceof, an instance of a subclass never equals a plain
     * TransferStats even with identical values, which keeps equals symmetric.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransferStats that = (TransferStats) o;
        if (downDiff != that.downDiff) return false;
        if (upDiff != that.upDiff) return false;
        if (downSpeed != that.downSpeed) return false;
        if (upSpeed != that.upSpeed) return false;
        if (downEta != that.downEta) return false;
        if (upEta != that.upEta) return false;
        if (downTransferred != that.downTransferred) return false;
        if (upTransferred != that.upTransferred) return false;
        if (filesDownloaded != that.filesDownloaded) return false;
        if (networkDisconnects != that.networkDisconnects) return false;
        if (progressDownloaded != that.progressDownloaded) return false;
        if (progressUpTotalDiff != that.progressUpTotalDiff) return false;
        if (progressUpCurDiff != that.progressUpCurDiff) return false;
        if (downloadProgress != that.downloadProgress) return false;
        if (uploadProgress != that.uploadProgress) return false;
        if (everConnected != that.everConnected) return false;
        if (connections != that.connections) return false;
        if (activeConnections != that.activeConnections) return false;
        return lastSyncCompleted == that.lastSyncCompleted;
    }

    /**
     * Mixes the same nineteen fields as equals, so equal snapshots always hash alike. Each long is
     * folded to an int by XORing its high and low 32 bits; for example, 0x0000000100000003 becomes
     * 1 ^ 3 = 2. It is then combined with the multiply-by-31 step, while ints are added directly
     * and the boolean as 1 or 0.
     */
    @Override
    public int hashCode() {
        int result = (int) (downDiff ^ (downDiff >>> 32));
        result = 31 * result + (int) (upDiff ^ (upDiff >>> 32));
        result = 31 * result + (int) (downSpeed ^ (downSpeed >>> 32));
        result = 31 * result + (int) (upSpeed ^ (upSpeed >>> 32));
        result = 31 * result + (int) (downEta ^ (downEta >>> 32));
        result = 31 * result + (int) (upEta ^ (upEta >>> 32));
        result = 31 * result + (int) (downTransferred ^ (downTransferred >>> 32));
        result = 31 * result + (int) (upTransferred ^ (upTransferred >>> 32));
        result = 31 * result + (int) (filesDownloaded ^ (filesDownloaded >>> 32));
        result = 31 * result + (int) (networkDisconnects ^ (networkDisconnects >>> 32));
        result = 31 * result + (int) (progressDownloaded ^ (progressDownloaded >>> 32));
        result = 31 * result + (int) (progressUpTotalDiff ^ (progressUpTotalDiff >>> 32));
        result = 31 * result + (int) (progressUpCurDiff ^ (progressUpCurDiff >>> 32));
        result = 31 * result + downloadProgress;
        result = 31 * result + uploadProgress;
        result = 31 * result + (everConnected ? 1 : 0);
        result = 31 * result + connections;
        result = 31 * result + activeConnections;
        result = 31 * result + (int) (lastSyncCompleted ^ (lastSyncCompleted >>> 32));
        return result;
    }
}
