/*
 * Groups seven Capacity figures for a transfer, each pairing a size with a file count: total
 * folder, selected on peer, current and payload on disk, unsynced and ever-synced on peer, and
 * tree size. The default constructor fills all seven with zero capacities and create replaces each
 * one with the values passed, so no getter returns null. getNewFilesSize derives a fresh Capacity
 * from two of the stored ones.
 */
package com.ralvovio.synccore;

public class TransferSize {
    private Capacity currentCapacityOnDisk;
    private Capacity payloadCapacityOnDisk;
    private Capacity selectedCapacityOnPeer;
    private Capacity totalFolderCapacity;
    private Capacity unsyncedSizeOnPeer;
    private Capacity everSyncedSizeOnPeer;
    private Capacity treeSize;

    /**
     * A mutable pair of size and file count. TransferSize getters return these objects directly,
     * so setting values on one changes the TransferSize that holds it.
     */
    public static class Capacity {
        private int files;
        private long size;

        // Ctr
        public Capacity()
        {
            this(0, 0);
        }

        /**
         * The argument order is size then files, which matches how create pairs its parameters.
         */
        public Capacity(long size, int files)
        {
            this.size = size;
            this.files = files;
        }

        // Getters
        public int getFiles()
        {
            return files;
        }

        public long getSize()
        {
            return size;
        }

        // Setters
        public void setFiles(int files)
        {
            this.files = files;
        }

        public void setSize(long size)
        {
            this.size = size;
        }
    }

    // Ctr
    public TransferSize()
    {
        this.totalFolderCapacity = new TransferSize.Capacity();
        this.selectedCapacityOnPeer = new TransferSize.Capacity();
        this.currentCapacityOnDisk = new TransferSize.Capacity();
        this.payloadCapacityOnDisk = new TransferSize.Capacity();
        this.unsyncedSizeOnPeer = new TransferSize.Capacity();
        this.everSyncedSizeOnPeer = new TransferSize.Capacity();
        this.treeSize = new TransferSize.Capacity();
    }

    public static TransferSize create(long totalFolderSize, int totalFolderFiles,
                                      long selectedSize, int selectedFiles,
                                      long currentOnDiskSize, int currentOnDiskFiles,
                                      long payloadOnDiskSize, int payloadOnDiskFiles,
                                      long unsyncedOnPeerSize, int unsyncedOnPeerFiles,
                                      long everSyncedOnPeerSize, int everSyncedOnPeerFiles,
                                      long treeSize, int treeFiles)
    {
        // Starts from the default instance and then replaces its zero capacities one by one.
        TransferSize tf = new TransferSize();
        tf.totalFolderCapacity = new TransferSize.Capacity(totalFolderSize, totalFolderFiles);
        tf.selectedCapacityOnPeer = new TransferSize.Capacity(selectedSize, selectedFiles);
        tf.currentCapacityOnDisk = new TransferSize.Capacity(currentOnDiskSize, currentOnDiskFiles);
        tf.payloadCapacityOnDisk = new TransferSize.Capacity(payloadOnDiskSize, payloadOnDiskFiles);
        tf.unsyncedSizeOnPeer = new TransferSize.Capacity(unsyncedOnPeerSize, unsyncedOnPeerFiles);
        tf.everSyncedSizeOnPeer = new TransferSize.Capacity(everSyncedOnPeerSize, everSyncedOnPeerFiles);
        tf.treeSize = new TransferSize.Capacity(treeSize, treeFiles);

        return tf;
    }


    // Getters
    public TransferSize.Capacity getCurrentCapacityOnDisk()
    {
        return currentCapacityOnDisk;
    }

    public TransferSize.Capacity getEverSyncedSizeOnPeer() { return everSyncedSizeOnPeer;};

    public TransferSize.Capacity getNewFilesSize()
    {
        // Subtracts the ever-synced figures from the total folder figures for both fields, so a
        // total of 500 with 10 files and an ever-synced 300 with 4 files gives 200 with 6 files.
        // Nothing clamps the result, so it goes negative when ever-synced exceeds the total, and
        // each call returns a new, detached object.
        return new Capacity(getTotalFolderCapacity().getSize() - getEverSyncedSizeOnPeer().getSize(),
                getTotalFolderCapacity().getFiles() - getEverSyncedSizeOnPeer().getFiles());
    }

    public TransferSize.Capacity getPayloadCapacityOnDisk()
    {
        return payloadCapacityOnDisk;
    }

    public TransferSize.Capacity getSelectedCapacityOnPeer()
    {
        return selectedCapacityOnPeer;
    }
    public TransferSize.Capacity getTotalFolderCapacity()
    {
        return totalFolderCapacity;
    }

    public TransferSize.Capacity getTreeSize()
    {
        return treeSize;
    }

    public TransferSize.Capacity getUnsyncedSizeOnPeer()
    {
        return unsyncedSizeOnPeer;
    }
}
