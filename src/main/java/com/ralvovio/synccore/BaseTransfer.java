/*
 * Models one sync folder or transfer job as a list item. It holds core state (status, sizes,
 * statistics, peer counts, sync times, folder-content info and network limits) and list-only
 * search and selection state. Instances come from create, which turns raw integer codes into enum
 * values. update refreshes an instance in place but copies only core state, so the highlight,
 * position and selection set by the list survive a refresh. The copy constructor and update both
 * share object references such as size, statistics, fcInfo and the SSID array rather than cloning
 * them. Identity and equality rest on the id alone.
 */
package com.ralvovio.synccore;

import unnamed.SpanStyle;
import unnamed.ListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import unnamed.RepositoryResult;

public class BaseTransfer implements RepositoryResult, ListItem {
    /**
     * Singleton companion that holds the factory. Its private constructor keeps it the only
     * instance.
     */
    public static final Companion Companion = new Companion();
    /**
     * Search highlight data, set through the ListItem setters. resetSearchData clears it, and
     * update never touches it.
     */
    private Integer[] highlightData;
    private int highlightRegionsSize;
    private boolean isPreloaded;
    /**
     * pos and sim are only stored and returned for ListItem callers; nothing in this class reads
     * them.
     */
    private int pos;
    private int sim;
    private boolean isSelected;

    /**
     * The one field that getIdentifier and equals both rely on.
     */
    private long id;
    private TransferType type;
    private TransferStatus status;
    private TransferSize size;
    private TransferStats statistics;
    private int priority;
    private long dateAdded;
    private boolean isPaused;
    private boolean isStopped;
    private String uiName;
    private int error;
    private int errorsCount;
    private int warningsCount;
    private boolean canUnload;

    /**
     * Peer counts are stored exactly as passed in. isLoadingMetadata reads onlinePeers.
     */
    private int allPeers;
    private int onlinePeers;
    private int activePeers;
    private long firstSyncCompleted;
    private long totalLastSyncCompleted;

    private TransferFCInfo fcInfo;
    private String workingDir;
    private boolean networkAllowed;
    private CoreNetworkType minAllowedNetworkInterface;
    /**
     * Unlike the other reference fields, this one is never null-checked, so it may be null.
     */
    private String[] allowedNetworkSSIDs;

    public enum TransferType {
        SYNC_FOLDER,
        TRANSFER_JOB
    }

    public BaseTransfer(long id, TransferType type, TransferStatus status, TransferSize size, TransferStats statistics,
                        int priority, long dateAdded, boolean isPaused, boolean isStopped, String uiName, int error,
                        int errorsCount, int warningsCount, boolean canUnload, int allPeers, int onlinePeers,
                        int activePeers, long firstSyncCompleted, long totalLastSyncCompleted, TransferFCInfo fcInfo,
                        String workingDir, boolean networkAllowed, CoreNetworkType minAllowedNetworkInterface,
                        String[] allowedNetworkSSIDs) {
        // Each check throws on a null argument before any field is assigned. allowedNetworkSSIDs
        // is deliberately left out of these checks.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(statistics, "statistics");
        Intrinsics.checkNotNullParameter(uiName, "uiName");
        Intrinsics.checkNotNullParameter(fcInfo, "fcInfo");
        Intrinsics.checkNotNullParameter(workingDir, "workingDir");
        Intrinsics.checkNotNullParameter(minAllowedNetworkInterface, "minAllowedNetworkInterface");

        this.id = id;
        this.type = type;
        this.status = status;
        this.size = size;
        this.statistics = statistics;
        this.priority = priority;
        this.dateAdded = dateAdded;
        this.isPaused = isPaused;
        this.isStopped = isStopped;
        this.uiName = uiName;
        this.error = error;
        this.errorsCount = errorsCount;
        this.warningsCount = warningsCount;
        this.canUnload = canUnload;

        this.allPeers = allPeers;
        this.onlinePeers = onlinePeers;
        this.activePeers = activePeers;
        this.firstSyncCompleted = firstSyncCompleted;
        this.totalLastSyncCompleted = totalLastSyncCompleted;

        this.fcInfo = fcInfo;
        this.workingDir = workingDir;
        this.networkAllowed = networkAllowed;
        this.minAllowedNetworkInterface = minAllowedNetworkInterface;
        this.allowedNetworkSSIDs = allowedNetworkSSIDs;
    }

    /**
     * Builds a placeholder transfer with id 0, INVALID status, empty strings, zeroed counters and
     * ANY_NETWORK, which passes every non-null check.
     */
    public BaseTransfer() {
        this(0L, TransferType.TRANSFER_JOB, TransferStatus.INVALID, new TransferSize(),
            new TransferStats(), 0, 0L, false, false, "", 0, 0, 0, false, 0, 0,
            0, 0L, 0L, TransferFCInfo.Companion.create("", 0, false,
                false, false, false, 0, 0, 0L,
                0L, 0, TransferQueuesSize.Companion.create(0, 0, 0, 0)),
            "", false, CoreNetworkType.ANY_NETWORK, new String[0]);
    }

    /**
     * Makes a shallow copy. size, statistics, fcInfo and the SSID array are the same objects as in
     * the source, so a change made through one transfer shows through the other. Search and
     * selection state starts at defaults.
     */
    public BaseTransfer (BaseTransfer transfer) {
        this(transfer.getId(), transfer.getType(), transfer.getStatus(), transfer.getSize(), transfer.getStatistics(), transfer.getPriority(),
            transfer.getDateAdded(), transfer.isPaused(), transfer.isStopped(), transfer.getUiName(), transfer.getError(), transfer.getErrorsCount(),
            transfer.getWarningsCount(), transfer.getCanUnload(), transfer.getAllPeers(), transfer.getOnlinePeers(), transfer.getActivePeers(),
            transfer.getFirstSyncCompleted(), transfer.getTotalLastSyncCompleted(),  transfer.getFcInfo(), transfer.getWorkingDir(),
            transfer.getNetworkAllowed(), transfer.getMinAllowedNetworkInterface(), transfer.getAllowedNetworkSSIDs());
    }

    /**
     * Static entry point that forwards every argument unchanged to Companion.create.
     */
    public static final BaseTransfer create(long id, int type, int status, TransferSize size, TransferStats statistics,
                                            int priority, long dateAdded, boolean isPaused, boolean isStopped,
                                            String uiName, int error, int errorsCount, int warningsCount,
                                            boolean canUnload, int allPeers, int onlinePeers, int activePeers,
                                            long firstSyncCompleted, long totalLastSyncCompleted,
                                            TransferFCInfo fcInfo, String workingDir, boolean networkAllowed,
                                            int minAllowedNetworkInterface, String[] allowedNetworkSSIDs) {
        return Companion.create(id, type, status, size, statistics, priority, dateAdded, isPaused, isStopped, uiName,
                error, errorsCount, warningsCount, canUnload, allPeers, onlinePeers, activePeers, firstSyncCompleted,
                totalLastSyncCompleted, fcInfo, workingDir, networkAllowed, minAllowedNetworkInterface,
                allowedNetworkSSIDs);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * type and status are ordinals: type 0 gives SYNC_FOLDER, 1 gives TRANSFER_JOB, and any
         * index past the end of the enum throws ArrayIndexOutOfBoundsException.
         * minAllowedNetworkInterface goes through CoreNetworkType.resolve, so 2 becomes
         * WIFI_NETWORK, 9 becomes CUSTOM, and an unknown code such as 5 falls back to ANY_NETWORK.
         */
        public final BaseTransfer create(long id, int type, int status, TransferSize size, TransferStats statistics,
                                         int priority, long dateAdded, boolean isPaused, boolean isStopped,
                                         String uiName, int error, int errorsCount, int warningsCount,
                                         boolean canUnload, int allPeers, int onlinePeers, int activePeers,
                                         long firstSyncCompleted, long totalLastSyncCompleted,
                                         TransferFCInfo fcInfo, String workingDir, boolean networkAllowed,
                                         int minAllowedNetworkInterface, String[] allowedNetworkSSIDs) {
            // Only the reference parameters are checked here. The enums are looked up from
            // integers, so they cannot be null.
            Intrinsics.checkNotNullParameter(size, "size");
            Intrinsics.checkNotNullParameter(statistics, "statistics");
            Intrinsics.checkNotNullParameter(uiName, "uiName");
            Intrinsics.checkNotNullParameter(fcInfo, "fcInfo");
            Intrinsics.checkNotNullParameter(workingDir, "workingDir");

            BaseTransfer transfer = new BaseTransfer(id, TransferType.values()[type], TransferStatus.values()[status],
                    size, statistics, priority, dateAdded, isPaused, isStopped, uiName, error, errorsCount,
                    warningsCount, canUnload, allPeers, onlinePeers, activePeers, firstSyncCompleted,
                    totalLastSyncCompleted, fcInfo, workingDir, networkAllowed,
                    CoreNetworkType.resolve(minAllowedNetworkInterface), allowedNetworkSSIDs);
            return transfer;
        }
    }

    /**
     * Unchecked downcast that throws ClassCastException unless this object really is a SyncFolder.
     * Check getType before calling it.
     */
    public final SyncFolder getAsSyncFolder() {
        return (SyncFolder) this;
    }

    /**
     * Same kind of cast, but to TransferJob.
     */
    public final TransferJob getAsJob() {
        return (TransferJob) this;
    }

    @Override
    public long getIdentifier() {
        return getId();
    }

    /**
     * Wraps the flag in a SpanStyle and passes it to the styled overload, which builds the text
     * through ListItem.
     */
    public CharSequence getSpannedString(int flag) {
        return getSpannedString(new SpanStyle(flag));
    }

    @Override
    public CharSequence getSpannedString(Function0 color) {
        return ListItem.getSpannedString(this, color);
    }

    @Override
    public boolean equals(Object other) {
        // An object that is not a BaseTransfer is treated as id 0, so equality comes down to
        // comparing ids. Type, status and every other field are ignored.
        BaseTransfer transfer = (other instanceof BaseTransfer) ? (BaseTransfer) other : null;
        return (transfer != null ? transfer.getId() : 0L) == getId();
    }

    public final boolean isLoadingMetadata() {
        // True only while the folder-content info reports remote indexing and at least one peer is
        // online. With zero online peers it is false even when indexing is flagged.
        return this.getFcInfo().getRemoteIndexing() && this.getOnlinePeers() > 0;
    }

    public final boolean isJobRun() {
        // The type test runs first and short-circuits, so the getAsJob cast is reached only for
        // transfers typed TRANSFER_JOB. A SYNC_FOLDER simply yields false.
        return this.getType() == TransferType.TRANSFER_JOB
                && this.getAsJob().getJobState() == TransferJob.TransferJobState.EXPIRED;
    }

    @Override
    public Integer[] getHighlightData() {
        return highlightData;
    }

    @Override
    public int getHighlightRegionsSize() {
        return highlightRegionsSize;
    }

    public int getPos() {
        return pos;
    }

    public int getSim() {
        return sim;
    }

    public boolean isPreloaded() {
        return isPreloaded;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void resetSearchData() {
        setHighlightData(null);
        setHighlightRegionsSize(0);
    }

    @Override
    public String getString() {
        return getUiName();
    }

    @Override
    public void setHighlightData(Integer[] value) {
        highlightData = value;
    }

    @Override
    public void setHighlightRegionsSize(int value) {
        highlightRegionsSize = value;
    }

    @Override
    public void setPos(int value) {
        pos = value;
    }

    @Override
    public void setSim(int value) {
        sim = value;
    }

    public void setSelected(boolean value) {
        isSelected = value;
    }

    @Override
    public boolean update(Object other) {
        // A null argument throws. An argument that is not a BaseTransfer returns false and leaves
        // every field unchanged.
        Intrinsics.checkNotNullParameter(other, "new");

        BaseTransfer transfer = (other instanceof BaseTransfer) ? (BaseTransfer) other : null;
        if (transfer == null) {
            return false;
        }

        // Every core field is copied through its setter, so the non-null checks run again, and
        // references are shared with the source rather than cloned. highlightData,
        // highlightRegionsSize, pos, sim, isSelected and isPreloaded are left as they were.
        this.setId(transfer.getId());
        this.setType(transfer.getType());
        this.setStatus(transfer.getStatus());
        this.setSize(transfer.getSize());
        this.setStatistics(transfer.getStatistics());
        this.setPriority(transfer.getPriority());
        this.setDateAdded(transfer.getDateAdded());
        this.setPaused(transfer.isPaused());
        this.setStopped(transfer.isStopped());
        this.setUiName(transfer.getUiName());
        this.setError(transfer.getError());
        this.setErrorsCount(transfer.getErrorsCount());
        this.setWarningsCount(transfer.getWarningsCount());
        this.setCanUnload(transfer.getCanUnload());

        this.setAllPeers(transfer.getAllPeers());
        this.setOnlinePeers(transfer.getOnlinePeers());
        this.setActivePeers(transfer.getActivePeers());
        this.setFirstSyncCompleted(transfer.getFirstSyncCompleted());
        this.setTotalLastSyncCompleted(transfer.getTotalLastSyncCompleted());

        this.setFcInfo(transfer.getFcInfo());
        this.setWorkingDir(transfer.getWorkingDir());
        this.setNetworkAllowed(transfer.getNetworkAllowed());
        this.setMinAllowedNetworkInterface(transfer.getMinAllowedNetworkInterface());
        this.setAllowedNetworkSSIDs(transfer.getAllowedNetworkSSIDs());

        return true;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long value) {
        this.id = value;
    }

    public TransferType getType() {
        return this.type;
    }

    public void setType(TransferType value) {
        // Reference setters reject null the same way the constructor does, which keeps these
        // fields non-null for the object's whole life.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        type = value;
    }

    public TransferStatus getStatus() {
        return this.status;
    }

    public void setStatus(TransferStatus value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        status = value;
    }

    public TransferSize getSize() {
        return this.size;
    }

    public void setSize(TransferSize value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        size = value;
    }

    public TransferStats getStatistics() {
        return this.statistics;
    }

    public void setStatistics(TransferStats value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        statistics = value;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }

    public void setDateAdded(long value) {
        this.dateAdded = value;
    }

    public boolean isPaused() {
        return this.isPaused;
    }

    public void setPaused(boolean value) {
        this.isPaused = value;
    }

    public boolean isStopped() {
        return this.isStopped;
    }

    public void setStopped(boolean value) {
        this.isStopped = value;
    }

    public String getUiName() {
        return this.uiName;
    }

    public void setUiName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        uiName = value;
    }

    public int getError() {
        return this.error;
    }

    public void setError(int value) {
        this.error = value;
    }

    public int getErrorsCount() {
        return this.errorsCount;
    }

    public void setErrorsCount(int value) {
        this.errorsCount = value;
    }

    public int getWarningsCount() {
        return this.warningsCount;
    }

    public void setWarningsCount(int value) {
        this.warningsCount = value;
    }

    public boolean getCanUnload() {
        return this.canUnload;
    }

    public void setCanUnload(boolean value) {
        this.canUnload = value;
    }

    public int getAllPeers() {
        return this.allPeers;
    }

    public void setAllPeers(int value) {
        this.allPeers = value;
    }

    public int getOnlinePeers() {
        return this.onlinePeers;
    }

    public void setOnlinePeers(int value) {
        this.onlinePeers = value;
    }

    public int getActivePeers() {
        return this.activePeers;
    }

    public void setActivePeers(int value) {
        this.activePeers = value;
    }

    public long getFirstSyncCompleted() {
        return this.firstSyncCompleted;
    }

    public void setFirstSyncCompleted(long value) {
        this.firstSyncCompleted = value;
    }

    public long getTotalLastSyncCompleted() {
        return this.totalLastSyncCompleted;
    }

    public void setTotalLastSyncCompleted(long value) {
        this.totalLastSyncCompleted = value;
    }

    public TransferFCInfo getFcInfo() {
        return this.fcInfo;
    }

    public void setFcInfo(TransferFCInfo value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        fcInfo = value;
    }

    public String getWorkingDir() {
        return this.workingDir;
    }

    public void setWorkingDir(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        workingDir = value;
    }

    public boolean getNetworkAllowed() {
        return this.networkAllowed;
    }

    public void setNetworkAllowed(boolean value) {
        this.networkAllowed = value;
    }

    public CoreNetworkType getMinAllowedNetworkInterface() {
        return this.minAllowedNetworkInterface;
    }

    public void setMinAllowedNetworkInterface(CoreNetworkType value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        minAllowedNetworkInterface = value;
    }

    public String[] getAllowedNetworkSSIDs() {
        return this.allowedNetworkSSIDs;
    }

    public void setAllowedNetworkSSIDs(String[] value) {
        // No null check here, matching the constructor, so getAllowedNetworkSSIDs can return null.
        this.allowedNetworkSSIDs = value;
    }

}
