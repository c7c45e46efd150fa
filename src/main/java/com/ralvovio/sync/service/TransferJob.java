/*
 * Holds the state of one transfer job as a Transfer subclass. The create factory fills in every
 * field from integer codes and raw values, and update refreshes them by copying from another
 * TransferJob once the superclass accepts it. start and stop do nothing. Display values come from
 * the entries array: getName joins the first entry's name with the folder's file count, and
 * getDownloadProgress averages entry progress for small batches.
 */
package com.ralvovio.sync.service;

import android.content.Context;

import com.ralvovio.sync.tree.SyncEntry;

import java.util.Locale;

import unnamed.Capacity;
import unnamed.Transfer;
import unnamed.TransferKind;
import unnamed.TransferState;
import unnamed.TransferStatus;
import unnamed.TransferType;

public class TransferJob extends Transfer {
    public TransferJob() {
    }

    /**
     * These public fields mirror the create arguments, and update overwrites all of them together.
     */
    public TransferKind type;
    public TransferState state;
    public int allPeersCount;
    public int onlinePeersCount;
    public int activePeersCount;
    public int priority;
    public long finishTime;
    public SyncEntry[] entries;
    public boolean isPaused;
    public String uiName;
    public long expirationTime;

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public boolean update(Transfer transfer) {
        // Returns false for anything that is not a TransferJob and leaves this object unchanged
        // when super.update returns false. The entries array is shared with the other job, not
        // copied.
        if (!(transfer instanceof TransferJob))
            return false;
        
        if (super.update(transfer)) {
            TransferJob job = (TransferJob) transfer;
            this.type = job.type;
            this.state = job.state;
            this.allPeersCount = job.allPeersCount;
            this.onlinePeersCount = job.onlinePeersCount;
            this.activePeersCount = job.activePeersCount;
            this.priority = job.priority;
            this.finishTime = job.finishTime;
            this.entries = job.entries;
            this.isPaused = job.isPaused;
            this.uiName = job.uiName;
            this.expirationTime = job.expirationTime;
            return true;
        }

        return false;
    }

    /**
     * The int codes are enum ordinals, so type 0 maps to the first TransferKind constant and a
     * code outside an enum's range throws ArrayIndexOutOfBoundsException. Base Transfer fields
     * such as id, sizes, statistics and timestamps are set directly here too.
     */
    public static TransferJob create(long id,
                                     TransferSize transferSize,
                                     TransferStats transferStatistics,
                                     int type,
                                     int state,
                                     int transferStatus,
                                     int allPeersCount,
                                     int onlinePeersCount,
                                     int activePeersCount,
                                     int priority,
                                     long finishTime,
                                     long createTime,
                                     long firstSyncCompleted,
                                     long totalLastSyncCompleted,
                                     long expirationTime,
                                     int error,
                                     boolean isPaused,
                                     String uiName,
                                     SyncEntry[] entries,
                                     TransferWarning[] warnings) {
        TransferJob job = new TransferJob();
        job.id = id;
        job.transferSize = transferSize;
        job.type = TransferKind.values()[type];
        job.state = TransferState.values()[state];
        job.transferStatus = TransferStatus.values()[transferStatus];
        job.transferStatistics = transferStatistics;
        job.allPeersCount = allPeersCount;
        job.onlinePeersCount = onlinePeersCount;
        job.activePeersCount = activePeersCount;
        job.priority = priority;
        job.finishTime = finishTime;
        job.createTime = createTime;
        job.entries = entries;
        job.isPaused = isPaused;
        job.uiName = uiName;
        job.firstSyncCompleted = firstSyncCompleted;
        job.totalLastSyncCompleted = totalLastSyncCompleted;
        job.expirationTime = expirationTime;
        job.error = error;
        job.warnings = warnings;
        return job;
    }

    public String getName() {
        // With entries, the name is the first entry's name plus the rest of the folder's file
        // count, so "photo.jpg" with a count of 3 gives "photo.jpg and 2 more". Without entries it
        // falls back to uiName.
        if (entries != null && entries.length > 0) {
            String name = entries[0].getName();
            Capacity capacity = getTransferSize().getTotalFolderCapacity();
            if (capacity.count > 1) {
                name += String.format(Locale.US, " and %d more", capacity.count - 1);
            }
            return name;
        }

        return getUIName();
    }

    public String getFirstFileName() {
        if (entries != null && entries.length > 0) return entries[0].getName();
        // "..." is returned when there are no entries.
        return "...";
    }

    @Override
    public String getPath() {
        return getRootPath();
    }

    public TransferKind getType() {
        return type;
    }

    public TransferState getState() {
        return state;
    }

    @Override
    public int getAllPeersCount() {
        return allPeersCount;
    }

    @Override
    public int getOnlinePeersCount() {
        return onlinePeersCount;
    }

    public int getActivePeersCount() {
        return activePeersCount;
    }

    public int getPriority() {
        return priority;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public String getUIName() {
        return uiName;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public SyncEntry[] getEntries() {
        return entries;
    }

    @Override
    public String getReadableName(Context context) {
        return getName();
    }

    @Override
    public TransferType getTransferType() {
        return TransferType.TRANSFER_JOB;
    }

    public long getCompleteTime() {
        // FILES_SLAVE jobs report their first completed sync; every other kind reports
        // totalLastSyncCompleted.
        if (type == TransferKind.FILES_SLAVE) {
            return getFirstSyncCompleted();
        }
        return getTotalLastSyncCompleted();
    }

    @Override
    protected boolean hasTree() {
        return true;
    }


    @Override
    public int getDownloadProgress() {
        SyncEntry[] entries = getEntries();
        // For 1 to 7 entries, the progress is the integer mean of the entries' progress, so 100,
        // 50 and 0 give 150 / 3 = 50. Larger, empty or null entry lists use the superclass value.
        if (entries != null && entries.length > 0 && entries.length <= 7) {
            int progress = 0;
            for (SyncEntry entry : entries) {
                progress += entry.getProgress();
            }
            progress /= entries.length;
            return progress;
        }

        return super.getDownloadProgress();
    }
}
