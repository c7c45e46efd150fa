/*
 * Groups five Capacity values for one transfer: the whole folder, the part selected on a peer,
 * what is currently on disk, the payload on disk and what the peer has not yet synced. create
 * builds each Capacity from a size and file-count pair, and TransferJob.getName reads the file
 * count of totalFolderCapacity.
 */
package com.ralvovio.sync.service;

import unnamed.Capacity;

public class TransferSize {
    public Capacity totalFolderCapacity;
    public Capacity selectedCapacityOnPeer;
    public Capacity currentCapacityOnDisk;
    public Capacity payloadCapacityOnDisk;
    public Capacity unsyncedSizeOnPeer;

    /**
     * Arguments come in size-then-count pairs, in the same order as the five fields, so swapping a
     * pair silently mislabels a capacity.
     */
    public static TransferSize create(long totalFolderSize, int totalFiles,
                                      long selectedSize, int selectedFiles,
                                      long currentSize, int currentFiles,
                                      long payloadSize, int payloadFiles,
                                      long notSyncedSize, int notSyncedFiles) {
        TransferSize size = new TransferSize();
        size.totalFolderCapacity = new Capacity(totalFolderSize, totalFiles);
        size.selectedCapacityOnPeer = new Capacity(selectedSize, selectedFiles);
        size.currentCapacityOnDisk = new Capacity(currentSize, currentFiles);
        size.payloadCapacityOnDisk = new Capacity(payloadSize, payloadFiles);
        size.unsyncedSizeOnPeer = new Capacity(notSyncedSize, notSyncedFiles);
        return size;
    }

    public Capacity getTotalFolderCapacity() {
        return totalFolderCapacity;
    }

    public Capacity getSelectedCapacityOnPeer() {
        return selectedCapacityOnPeer;
    }

    public Capacity getCurrentCapacityOnDisk() {
        return currentCapacityOnDisk;
    }

    public Capacity getPayloadCapacityOnDisk() {
        return payloadCapacityOnDisk;
    }

    public Capacity getUnsyncedSizeOnPeer() {
        return unsyncedSizeOnPeer;
    }
}
