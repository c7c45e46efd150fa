/*
 * Models a sync folder for the Android UI as a Parcelable subclass of Folder. Instances come from
 * the static create factory, filled from sync core values, or from a Parcel. They are then
 * refreshed in place by update, which copies a newer snapshot's fields unless the folder is
 * locked. Start, stop and selective-mode changes queue tasks through InputBinder and set the local
 * flag at once. Display helpers turn the status code, access-type bit flags and sync type into a
 * status line, readable name and icon. writeToParcel and readFromParcel must keep the same field
 * order.
 */
package com.ralvovio.sync.tree;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.DrawableRes;

import com.ralvovio.sync.R;
import com.ralvovio.sync.service.FolderAdvancedSettings;
import com.ralvovio.sync.service.TransferSize;
import com.ralvovio.sync.service.TransferStats;
import com.ralvovio.sync.service.TransferWarning;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AccessType;
import unnamed.AppUtils;
import unnamed.Folder;
import unnamed.FolderManager;
import unnamed.InputBinder;
import unnamed.MobileBackupTree;
import unnamed.NetworkType;
import unnamed.PathUtils;
import unnamed.SelectiveModeTask;
import unnamed.StartFolderTask;
import unnamed.StopFolderTask;
import unnamed.SyncFolderCreator;
import unnamed.SyncType;
import unnamed.Tree;
import unnamed.TransferStatus;
import unnamed.TransferType;

public class SyncFolder extends Folder implements Parcelable {
    protected static final String TAG = AppUtils.getTag("SyncFolder");

    /**
     * Invalid is the starting value of _accessTypeFlag until a real flag is set.
     */
    public static final int Invalid = -1;

    // access types
    public static final int Owner = 1;
    /**
     * Access types are distinct powers of two so several can be combined in one flag and tested
     * with a bitwise and.
     */
    public static final int ReadOnly = 2;
    public static final int ReadWrite = 4;
    public static final int Encrypted = 8;
    public static final int PendingLink = 16;
    public static final int Classic = 64;

    /**
     * Holds five of the flags followed by Invalid; Classic is not listed.
     */
    public static final int[] AccessTypes = new int[] {
        Owner, ReadOnly, ReadWrite, Encrypted, PendingLink, Invalid
    };

    // folder status
    public static final int Indexing = 0;
    /**
     * Status codes 0 to 14 are used directly as indexes into the tw_folder_status string array by
     * getStatusString.
     */
    public static final int LinkExpired = 1;
    public static final int AccessDenied = 2;
    public static final int Pending = 3;
    public static final int ConnectToDevice = 4;
    public static final int Paused = 5;
    public static final int EnableBackup = 6;
    public static final int Stopped = 7;
    public static final int Receiving = 8;
    public static final int Sending = 9;
    public static final int OutOfSync = 10;
    public static final int PeersOutOfSync = 11;
    public static final int Synced = 12;
    public static final int NoPeers = 13;
    public static final int Idle = 14;
    public static final int Selective = 32;

    /*
     * Whether the online peers count is shown in the status string for the given folder status.
     */
    private boolean showPeers(int status) {
        // Starts at true, so any status not listed in the switch, such as Selective, also shows
        // the peers count.
        boolean show = true;

        switch (status) {
        case Pending:
        case AccessDenied:
        case LinkExpired:
        case ConnectToDevice:
        case EnableBackup:
        case Stopped:
        case NoPeers:
            show = false;
            break;
        case Indexing:
        case Paused:
        case Receiving:
        case Sending:
        case OutOfSync:
        case PeersOutOfSync:
        case Synced:
        case Idle:
            show = true;
            break;
        }

        return show;
    }

    private String _folderPath;
    private String _secret;
    protected int _allPeers;
    protected int _onlinePeers;
    private boolean _stub;

    /**
     * Bytes still to upload and to download; isFinished treats both being zero as done.
     */
    private long _upDiff;
    private long _downDiff;

    private boolean _pendingKey;
    private SyncType _syncType;
    private boolean _selective;

    private boolean _isIndexing;

    private boolean isRemoteIndexing;
    private boolean isPaused;
    private boolean _preloaded = false;
    private long lastSyncCompleted;
    private long _createTime;

    private int _error;
    private String _statusString;
    private long _modifiedTime;

    private FolderAdvancedSettings settings;

    private boolean _syncCompleted;

    /**
     * Holds a combination of the access-type bits above; AccessType.fromFlag turns it into the
     * enum.
     */
    private int _accessTypeFlag = Invalid;
    private boolean _isManaged = true;

    private boolean isSelected = false;
    /**
     * Atomic so that lockFolder, unlockFolder and isLocked see the latest value even when called
     * from different threads.
     */
    private AtomicBoolean isLocked = new AtomicBoolean(false);

    private int _folderStatus;

    private List peersList;

    /**
     * Leaves settings, statistics and transfer size null; the Parcel constructor and create fill
     * them afterwards.
     */
    protected SyncFolder() {

    }

    /**
     * Drops the file list held by the Folder base class.
     */
    public void onShutdown() {
        files = null;
    }

    public SyncFolder(String path, String secret, SyncType syncType) {
        this();
        _folderPath = path;
        _secret = secret;
        _syncType = syncType;
    }

    /**
     * Gives the folder empty settings, statistics and an all-zero transfer size so that size and
     * count getters have an object to read; the secret stays null.
     */
    public SyncFolder(String path, SyncType syncType, long id) {
        this(path, null, syncType);
        this.id = id;
        this.settings = new FolderAdvancedSettings();
        this.transferStatistics = new TransferStats();
        this.transferSize = TransferSize.create(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Override
    public int getOnlinePeersCount() {
        return _onlinePeers;
    }

    @Override
    public int getAllPeersCount() {
        return _allPeers;
    }

    public long getLastSyncCompleted() {
        return lastSyncCompleted;
    }

    public void setLastSyncCompleted(long value) {
        lastSyncCompleted = value;
    }

    /**
     * Unlike getLocalSize, this does not check for a missing transfer size.
     */
    public void setLocalSize(long value) {
        getTransferSize().getCurrentCapacityOnDisk().size = value;
    }

    public List getPeersList() {
        return peersList;
    }

    public void setPeersList(List value) {
        peersList = value;
    }

    public boolean isStub() {
        return _stub;
    }

    public void setIsStub(boolean value) {
        _stub = value;
    }

    public SyncType getSyncType() {
        return _syncType;
    }

    public String getSecret() {
        return _secret;
    }

    public boolean isSelective() {
        return _selective;
    }

    /**
     * Locks the folder before queuing the task, so update ignores incoming snapshots until
     * unlockFolder is called and cannot overwrite the new flag in the meantime.
     */
    public void setSelectiveMode(boolean value) {
        _selective = value;
        final FolderManager fm = FolderManager.getInstance();
        lockFolder();
        InputBinder.execute(new SelectiveModeTask(fm, this, value));
    }

    /**
     * Changes only the local flag, with no lock and no queued task.
     */
    public void setSelectiveModeFlag(boolean value) {
        _selective = value;
    }

    public boolean isManaged() {
        return _isManaged;
    }

    public void setManaged(boolean value) {
        _isManaged = value;
    }

    public boolean isPaused() {
        return isPaused;
    }

    /**
     * An error code takes precedence over everything; Idle shows only the peers text; otherwise
     * the peers text comes first when showPeers allows it, then the status text unless the status
     * is Receiving, Sending or Paused. Example: Synced with 3 online peers gives the peers text
     * for 3, then ", ", then entry 12 of the status array. Stopped while the network is not
     * allowed gives two resource strings joined as "%s. %s".
     */
    public String getStatusString(Context actx) {
        if (_error != 0)
            return AppUtils.getErrorString(_error);

        if (_folderStatus == Idle) {
            return String.format(actx.getString(R.string.status_peers), getOnlinePeersCount());
        }

        StringBuffer sb = new StringBuffer();

        if (showPeers(_folderStatus)) {
            sb.append(String.format(actx.getString(R.string.status_peers), getOnlinePeersCount()));
        }

        if (_folderStatus != Receiving && _folderStatus != Sending && _folderStatus != Paused) {
            if (sb.length() > 0)
                sb.append(", ");

            if (_folderStatus == Stopped && !networkAllowed) {
                String tpl = "%s. %s";
                String currentNetworkName = actx.getResources().getString(R.string.network_is_not_allowed);
                String accessRestrictions = actx.getResources().getString(R.string.check_access_restrictions);

                sb.append(String.format(Locale.US, tpl, currentNetworkName, accessRestrictions));
            } else {
                sb.append(actx.getResources().getStringArray(R.array.tw_folder_status)[_folderStatus]);
            }
        }

        return sb.toString();
    }

    /**
     * Only codes of 100 or more count here, though getStatusString shows any non-zero error.
     */
    public boolean hasError() {
        return _error >= 100;
    }

    @Override
    public int getError() {
        return _error;
    }

    public boolean pendingKey() {
        return _pendingKey;
    }

    /**
     * Tests a single bit: flag 9 (Owner and Encrypted) gives true, flag 4 (ReadWrite) gives false.
     */
    public boolean isEncrypted() {
        return (_accessTypeFlag & Encrypted) == Encrypted;
    }

    public long getUpDiff() {
        return _upDiff;
    }

    public long getDownDiff() {
        return _downDiff;
    }

    public boolean getSyncCompleted() {
        return _syncCompleted;
    }

    @Override
    public long getCreateTime() {
        return _createTime;
    }

    public boolean isIndexing() {
        return _isIndexing;
    }

    public boolean isPreloaded() {
        return _preloaded;
    }

    public void setPreloaded(boolean value) {
        _preloaded = value;
    }

    /**
     * Returns 0 when there is no transfer size, while getSize and the file-count getters read it
     * without checking.
     */
    public long getLocalSize() {
        if (getTransferSize() == null) {
            return 0;
        }

        return getTransferSize().getCurrentCapacityOnDisk().size;
    }

    public long getSize() {
        return getTransferSize().getTotalFolderCapacity().size;
    }

    public String getFolderPath() {
        return _folderPath;
    }

    @Override
    public String getPath() {
        return getFolderPath();
    }

    public String getFullPath() {
        return _folderPath;
    }

    public AccessType getAccessType() {
        return AccessType.fromFlag(_accessTypeFlag);
    }

    public void setAccessTypeFlag(int value) {
        _accessTypeFlag = value;
    }

    public int getAccessTypeFlag() {
        return _accessTypeFlag;
    }

    public int getFilesCount() {
        return getTransferSize().getTotalFolderCapacity().count;
    }

    public int getLocalFilesCount() {
        return getTransferSize().getCurrentCapacityOnDisk().count;
    }

    public void setLocalFilesCount(int value) {
        getTransferSize().getCurrentCapacityOnDisk().count = value;
    }

    public void setFilesCount(int value) {
        getTransferSize().getTotalFolderCapacity().count = value;
    }

    public long getModifiedTime() {
        return _modifiedTime;
    }

    /**
     * Returns false without copying when the folder is locked, when the argument is not a
     * SyncFolder, or when the base update rejects it. The peers list, stub, selection and lock
     * state are not copied, and settings is taken by reference from the other folder.
     */
    @Override
    public boolean update(Folder folder) {
        if (isLocked()) {
            return false;
        }

        if (!(folder instanceof SyncFolder)) {
            return false;
        }

        if (super.update(folder)) {
            SyncFolder sfi = (SyncFolder) folder;
            _folderPath = sfi._folderPath;
            _secret = sfi._secret;
            _onlinePeers = sfi._onlinePeers;
            _allPeers = sfi._allPeers;
            _upDiff = sfi._upDiff;
            _downDiff = sfi._downDiff;
            _syncCompleted = sfi._syncCompleted;
            _isIndexing = sfi._isIndexing;

            _statusString = sfi._statusString;
            _syncType = sfi._syncType;
            isRemoteIndexing = sfi.isRemoteIndexing;
            isPaused = sfi.isPaused;
            _selective = sfi._selective;
            _preloaded = sfi._preloaded;
            _error = sfi._error;
            _folderStatus = sfi._folderStatus;
            _pendingKey = sfi._pendingKey;
            lastSyncCompleted = sfi.lastSyncCompleted;
            _createTime = sfi._createTime;
            _isManaged = sfi._isManaged;
            _accessTypeFlag = sfi._accessTypeFlag;
            _modifiedTime = sfi._modifiedTime;

            settings = sfi.settings;

            return true;
        }

        return false;
    }

    /**
     * Both differences must be exactly zero; a folder with only pending downloads is not finished.
     */
    public boolean isFinished() {
        return (_upDiff == 0 && _downDiff == 0);
    }

    /**
     * Calls the empty constructor first, then reads fields in the order writeToParcel wrote them.
     */
    public SyncFolder(Parcel in) {
        this();
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match readFromParcel exactly, since a Parcel is read back by position.
     * Booleans are stored as bytes 1 or 0. Settings goes last and writes itself. This needs
     * _syncType and settings to be non-null. The id, peer counts and transfer size are not
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_folderPath);
        dest.writeString(_secret);
        dest.writeString(_statusString);
        dest.writeInt(_syncType.ordinal());
        dest.writeInt(_accessTypeFlag);
        dest.writeInt(_error);
        dest.writeInt(_folderStatus);
        dest.writeLong(_upDiff);
        dest.writeLong(_downDiff);
        dest.writeLong(lastSyncCompleted);
        dest.writeLong(_createTime);
        dest.writeByte((byte) (_syncCompleted ? 1 : 0));
        dest.writeByte((byte) (_isIndexing ? 1 : 0));
        dest.writeByte((byte) (isRemoteIndexing ? 1 : 0));
        dest.writeByte((byte) (isIndexingNewFiles ? 1 : 0));
        dest.writeByte((byte) (isPaused ? 1 : 0));
        dest.writeByte((byte) (_selective ? 1 : 0));
        dest.writeByte((byte) (_pendingKey ? 1 : 0));
        dest.writeByte((byte) (_isManaged ? 1 : 0));
        dest.writeLong(_modifiedTime);
        this.settings.writeToParcel(dest, flags);
    }

    public void readFromParcel(Parcel in) {
        _folderPath = in.readString();
        _secret = in.readString();
        _statusString = in.readString();
        _syncType = SyncType.fromOrdinal(in.readInt());
        _accessTypeFlag = in.readInt();
        _error = in.readInt();
        _folderStatus = in.readInt();
        _upDiff = in.readLong();
        _downDiff = in.readLong();
        lastSyncCompleted = in.readLong();
        _createTime = in.readLong();
        // Any byte other than 1 reads back as false.
        _syncCompleted = in.readByte() == 1;
        _isIndexing = in.readByte() == 1;
        isRemoteIndexing = in.readByte() == 1;
        isIndexingNewFiles = in.readByte() == 1;
        isPaused = in.readByte() == 1;
        _selective = in.readByte() == 1;
        _pendingKey = in.readByte() == 1;
        _isManaged = in.readByte() == 1;
        _modifiedTime = in.readLong();
        // Reads the settings from the same Parcel position where writeToParcel put them last.
        this.settings = new FolderAdvancedSettings(in);
    }

    /**
     * Parcelable creator that Android uses to rebuild SyncFolder instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SyncFolderCreator();

    //------------------------------------------------------------------------------------------------------------------------------------------------------
    // folder mutations
    //------------------------------------------------------------------------------------------------------------------------------------------------------
    public boolean isLocked() {
        return isLocked.get();
    }

    public void lockFolder() {
        isLocked.set(true);
    }

    public void unlockFolder() {
        isLocked.set(false);
    }

    public void setSelected(boolean value) {
        isSelected = value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Passes this folder with a false flag to the folder manager, which does the deletion.
     */
    public void delete() {
        FolderManager.getInstance().deleteFolder(this, false);
    }

    /**
     * isPaused changes locally right after the task is queued; the next accepted update replaces
     * it with the snapshot's value.
     */
    @Override
    public void start() {
        final FolderManager fm = FolderManager.getInstance();
        InputBinder.execute(new StartFolderTask(this));
        isPaused = false;
    }

    @Override
    public void stop() {
        final FolderManager fm = FolderManager.getInstance();
        InputBinder.execute(new StopFolderTask(this));
        isPaused = true;
    }

    public boolean isRemoteIndexing() {
        return isRemoteIndexing;
    }

    public int getStatus() {
        return _folderStatus;
    }

    /**
     * Managed folders decide by access type (Owner or ReadWrite); unmanaged folders decide only by
     * sync type being ReadWrite.
     */
    public boolean canWrite() {
        if (isManaged())
            return getAccessType() == AccessType.OWNER || getAccessType() == AccessType.READ_WRITE;

        return getSyncType() == SyncType.ReadWrite;
    }

    /**
     * True only for the MobileBackup, ReadOnly and ReadWrite sync types.
     */
    public boolean isActive() {
        return getSyncType() == SyncType.MobileBackup || getSyncType() == SyncType.ReadOnly || getSyncType() == SyncType.ReadWrite;
    }

    /**
     * A path starting with "content:/" is an Android content URI rather than a file path.
     */
    public boolean isContentFolder() {
        return getFullPath().startsWith("content:/");
    }

    @Override
    public String getReadableName(Context context) {
        // A content path is resolved, URI-decoded, parsed and turned back into a readable string
        // before its last segment is taken, so the name comes out as it would for a plain file
        // path.
        String path = isContentFolder() ? AppUtils.getUriString(Uri.parse(Uri.decode(PathUtils.resolvePath(getFolderPath(), true)))) : getFolderPath();
        String name = new File(path).getName();

        // A mobile-backup folder whose last segment is exactly "DCIM" is shown with the localized
        // camera folder name.
        if (getSyncType() == SyncType.MobileBackup && "DCIM".equals(name))
            return context.getString(R.string.cameraFolderName);

        return name;
    }

    public String getReadablePath() {
        return AppUtils.toReadablePath(getFullPath());
    }

    public FolderAdvancedSettings getSettings() {
        return settings;
    }

    /**
     * Managed folders pick the icon by access type. Unmanaged ones check, in order: pending key,
     * mobile backup, encrypted, ReadWrite, and fall back to read-only. Read-only, owner,
     * read-write and unmanaged encrypted icons have a separate variant for selective mode.
     */
    @DrawableRes
    public int getFolderIcon() {
        boolean isSelectiveFolder = this.isSelective();

        if (isManaged()) {
            switch (getAccessType()) {
            case ENCRYPTED:
                return R.drawable.ic_folder_encrypted;
            case READ_ONLY:
                return isSelectiveFolder ? R.drawable.ic_folder_ro_selected : R.drawable.ic_folder_ro;
            case OWNER:
                return isSelectiveFolder ? R.drawable.ic_folder_master_selected : R.drawable.ic_folder_master;
            case PENDING:
                return R.drawable.ic_folder_pending;
            case READ_WRITE:
                return isSelectiveFolder ? R.drawable.ic_folder_rw_selected : R.drawable.ic_folder_rw;
            default:
                return R.drawable.ic_folder_rw;
            }
        } else {
            if (pendingKey()) {
                return R.drawable.ic_folder_pending;
            } else if (getSyncType() == SyncType.MobileBackup) {
                return R.drawable.ic_folder_backup;
            } else if (isEncrypted()) {
                return isSelectiveFolder ? R.drawable.ic_folder_encrypted_selected : R.drawable.ic_folder_encrypted;
            } else if (getSyncType() == SyncType.ReadWrite) {
                return isSelectiveFolder ? R.drawable.ic_folder_rw_selected : R.drawable.ic_folder_rw;
            } else {
                return isSelectiveFolder ? R.drawable.ic_folder_ro_selected : R.drawable.ic_folder_ro;
            }
        }
    }

    /**
     * Metadata counts as loading only while remote indexing runs and at least one peer is online.
     */
    public boolean isLoadingMetadata() {
        return isRemoteIndexing() && getOnlinePeersCount() > 0;
    }

    @Override
    public TransferType getTransferType() {
        return TransferType.SYNC_FOLDER;
    }

    /**
     * Every sync type except Master has a file tree.
     */
    @Override
    public boolean hasTree() {
        return _syncType != SyncType.Master;
    }

    /**
     * bytesToUpload goes to _upDiff and bytesToDownload to _downDiff. Both values are zero for a
     * finished folder. An out-of-range transferStatusOrdinal throws
     * ArrayIndexOutOfBoundsException.
     */
    public static SyncFolder create(long id, String folderSecret, String folderPath, int state, int syncTypeOrdinal,
                                    int activeHosts, int allHostCount, long bytesToDownload, long bytesToUpload,
                                    long lastSyncCompleted, long modifiedTime, long createTime, boolean syncState,
                                    boolean selective, boolean indexing, boolean isWaitingForKey, boolean isPaused,
                                    boolean isRemoteIndexing, boolean isIndexingNewFiles, int syncCoreError,
                                    boolean managed, int accessTypeFlag, int transferStatusOrdinal, TransferSize transferSize, TransferStats transferStatistics,
                                    FolderAdvancedSettings settings, int error, TransferWarning[] warnings, boolean networkAllowed,
                                    int minAllowedNetworkInterfaceOrdinal, String[] allowedNetworkSSIDs) {
        // Builds the folder from flat sync core values; sync type, transfer status and network
        // type are converted from their int codes.
        SyncFolder folder = new SyncFolder(folderPath, folderSecret, SyncType.fromOrdinal(syncTypeOrdinal));
        folder.id = id;
        folder._onlinePeers = activeHosts;
        folder._allPeers = allHostCount;
        folder._upDiff = bytesToUpload;
        folder._downDiff = bytesToDownload;
        folder._syncCompleted = syncState;
        folder.transferSize = transferSize;
        folder._isIndexing = indexing;
        folder.isRemoteIndexing = isRemoteIndexing;
        folder.isIndexingNewFiles = isIndexingNewFiles;
        folder.isPaused = isPaused;
        folder._selective = selective;
        folder._error = syncCoreError;
        folder._folderStatus = state;
        folder._pendingKey = isWaitingForKey;
        folder.lastSyncCompleted = lastSyncCompleted;
        folder._createTime = createTime;
        folder._isManaged = managed;
        folder._secret = folderSecret;
        folder._accessTypeFlag = accessTypeFlag;
        folder._modifiedTime = modifiedTime;
        // Uses the ordinal as a direct index into TransferStatus.values(), so it must be one of
        // the enum's positions.
        folder.transferStatus = TransferStatus.values()[transferStatusOrdinal];
        folder.transferStatistics = transferStatistics;
        folder.settings = settings;
        folder.error = error;
        folder.warnings = warnings;
        folder.networkAllowed = networkAllowed;
        folder.minAllowedNetworkInterface = NetworkType.fromValue(minAllowedNetworkInterfaceOrdinal);
        folder.allowedNetworkSSIDs = allowedNetworkSSIDs;

        return folder;
    }

    /**
     * MobileBackup folders get a MobileBackupTree, with this folder passed as both of its
     * arguments; every other sync type uses the tree built by Folder.
     */
    @Override
    public Tree createTree() {
        if (getSyncType() == SyncType.MobileBackup) {
            return new MobileBackupTree(this, this);
        }

        return super.createTree();
    }
}
