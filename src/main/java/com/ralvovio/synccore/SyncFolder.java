/*
 * Describes one sync folder as a transfer: it extends BaseTransfer with the folder path, secret,
 * access type, status code, flags, advanced settings and trash folder. Whether the folder is
 * writable, active, a backup or remote is derived from either the access type or the transfer's
 * fcInfo type rather than stored. Instances come either from Companion.create, which derives the
 * access type from a raw type flag and keeps the flag for the encryption check, or from the
 * no-argument constructor, which gives an idle, empty folder. update copies another SyncFolder's
 * fields into this one after the base class has copied its own.
 */
package com.ralvovio.synccore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class SyncFolder extends BaseTransfer {
    public static final Companion Companion = new Companion(null);
    private String path;
    private String secret;
    private FolderAccessType folderType;
    private int folderStatus;
    /**
     * Raw flag word passed to create; only isEncrypted reads it, and both constructors leave it at
     * 0.
     */
    private int typeFlag;
    private boolean isMaster;
    private boolean selective;
    private boolean isLocked;
    private boolean isPending;
    private boolean isManaged;
    private long mTime;
    private FolderAdvancedSettings settings;
    private SyncTrashFolder trashFolder;

    public final boolean getCanWrite() {
        // Managed folders decide by access type, writable for OWNER or READ_WRITE. Unmanaged
        // folders ignore folderType and use the transfer's fcInfo type, writable only for
        // FOLDER_RW.
        return this.isManaged() ? this.getFolderType() == FolderAccessType.OWNER || this.getFolderType() == FolderAccessType.READ_WRITE : this.getFcInfo().getType() == TransferFCInfo.Type.FOLDER_RW;
    }

    public int getFolderStatus() {
        return this.folderStatus;
    }

    public FolderAccessType getFolderType() {
        return this.folderType;
    }

    public long getMTime() {
        return this.mTime;
    }

    public String getPath() {
        return this.path;
    }

    public String getSecret() {
        return this.secret;
    }

    public boolean getSelective() {
        return this.selective;
    }

    public FolderAdvancedSettings getSettings() {
        return this.settings;
    }

    public SyncTrashFolder getTrashFolder() {
        return this.trashFolder;
    }

    public final int getTypeFlag() {
        return this.typeFlag;
    }

    public final boolean isActive() {
        // Mobile backup, read-write and read-only fcInfo types count as active; the virtual types
        // that isRemote checks are not in this set.
        return this.getFcInfo().getType() == TransferFCInfo.Type.FOLDER_MOBILE_BACKUP || this.getFcInfo().getType() == TransferFCInfo.Type.FOLDER_RW || this.getFcInfo().getType() == TransferFCInfo.Type.FOLDER_RO;
    }

    public final boolean isBackup() {
        return this.getFcInfo().getType() == TransferFCInfo.Type.FOLDER_MOBILE_BACKUP;
    }

    public final boolean isContentFolder() {
        // The prefix match is case-sensitive, so "Content:/x" is not treated as a content folder.
        return StringsKt.startsWith(this.getPath(), "content:/", false);
    }

    // Bit 8 of the type flag marks an encrypted folder.
    public final boolean isEncrypted() {
        // For example, typeFlag 12 (8 + 4) gives 12 & 8 = 8, so the folder is encrypted; typeFlag
        // 7 gives 0, so it is not.
        return (this.typeFlag & 8) == 8;
    }

    public final boolean isLocked() {
        return this.isLocked;
    }

    public boolean isManaged() {
        return this.isManaged;
    }

    public boolean isMaster() {
        return this.isMaster;
    }

    public final boolean isOwner() {
        return this.getFolderType() == FolderAccessType.OWNER;
    }

    public boolean isPending() {
        return this.isPending;
    }

    public final boolean isRemote() {
        return this.getFcInfo().getType() == TransferFCInfo.Type.FOLDER_VIRTUAL || this.getFcInfo().getType() == TransferFCInfo.Type.FOLDER_VIRTUAL_RO;
    }

    public void setFolderStatus(int folderStatus) {
        this.folderStatus = folderStatus;
    }

    public void setFolderType(FolderAccessType folderType) {
        Intrinsics.checkNotNullParameter(folderType, "<set-?>");
        this.folderType = folderType;
    }

    public final void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setMTime(long mTime) {
        this.mTime = mTime;
    }

    public void setManaged(boolean isManaged) {
        this.isManaged = isManaged;
    }

    public void setMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public void setPending(boolean isPending) {
        this.isPending = isPending;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSelective(boolean selective) {
        this.selective = selective;
    }

    public void setSettings(FolderAdvancedSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "<set-?>");
        this.settings = settings;
    }

    public void setTrashFolder(SyncTrashFolder trashFolder) {
        Intrinsics.checkNotNullParameter(trashFolder, "<set-?>");
        this.trashFolder = trashFolder;
    }

    public final void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }

    @Override
    public boolean update(Object o) {
        // super.update runs first. If it returns false, or o is not a SyncFolder, this returns
        // false and no folder field changes, though in the second case super.update has already
        // run. typeFlag and isLocked are not copied.
        Intrinsics.checkNotNullParameter(o, "new");
        if (super.update(o)) {
            SyncFolder folder;
            if (o instanceof SyncFolder) {
                folder = (SyncFolder) o;
            } else {
                folder = null;
            }

            if (folder != null) {
                this.setPath(folder.getPath());
                this.setSecret(folder.getSecret());
                this.setFolderType(folder.getFolderType());
                this.setFolderStatus(folder.getFolderStatus());
                this.setMaster(folder.isMaster());
                this.setSelective(folder.getSelective());
                this.setPending(folder.isPending());
                this.setMTime(folder.getMTime());
                this.setManaged(folder.isManaged());
                this.setSettings(folder.getSettings());
                this.setTrashFolder(folder.getTrashFolder());
                return true;
            }
        }

        return false;
    }

    // The empty transfer comes from emptyTransfer() rather than an inline new BaseTransfer(): the
    // host's bytecode instrumentation (Robolectric) takes an inline call of the superclass
    // constructor among this(...)'s arguments for the super call, and the class fails to load.
    public SyncFolder() {
        // Defaults: empty path and secret, INVALID access type, Idle status (14), all flags false,
        // mTime 0, and fresh settings and trash folder objects.
        this(emptyTransfer(), "", "", FolderAccessType.INVALID, SyncFolderKt.getIdle(), false, false, false, 0L, false, new FolderAdvancedSettings(), new SyncTrashFolder());
        // Must come after this(...), because Java requires the delegating call to be the
        // constructor's first statement.
        this.setType(TransferType.SYNC_FOLDER);
    }

    private static BaseTransfer emptyTransfer() {
        return new BaseTransfer();
    }

    public SyncFolder(
            BaseTransfer baseTransfer,
            String path,
            String secret,
            FolderAccessType folderType,
            int folderStatus,
            boolean isMaster,
            boolean selective,
            boolean isPending,
            long mTime,
            boolean isManaged,
            FolderAdvancedSettings settings,
            SyncTrashFolder trashFolder) {
        // Java requires super(...) first, so the null checks below only run after BaseTransfer has
        // been built from the argument. secret is not checked and may be null.
        super(baseTransfer);
        Intrinsics.checkNotNullParameter(baseTransfer, "baseTransfer");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(folderType, "folderType");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(trashFolder, "trashFolder");
        this.path = path;
        this.secret = secret;
        this.folderType = folderType;
        this.folderStatus = folderStatus;
        this.isMaster = isMaster;
        this.selective = selective;
        this.isPending = isPending;
        this.mTime = mTime;
        this.isManaged = isManaged;
        this.settings = settings;
        this.trashFolder = trashFolder;
    }

    /**
     * Static forwarder, so Java callers can write SyncFolder.create without naming Companion.
     */
    public static final SyncFolder create(BaseTransfer baseTransfer,
                                          String path,
                                          String secret,
                                          int typeFlag,
                                          int folderStatus,
                                          boolean isMaster,
                                          boolean selective,
                                          boolean isPending,
                                          long mTime,
                                          boolean isManaged,
                                          FolderAdvancedSettings settings,
                                          SyncTrashFolder trashFolder) {
        return Companion.create(baseTransfer, path, secret, typeFlag, folderStatus, isMaster, selective, isPending, mTime, isManaged, settings, trashFolder);
    }

    public static final class Companion {
        private Companion() {
        }

        public final SyncFolder create(BaseTransfer baseTransfer,
                                       String path,
                                       String secret,
                                       int typeFlag,
                                       int folderStatus,
                                       boolean isMaster,
                                       boolean selective,
                                       boolean isPending,
                                       long mTime,
                                       boolean isManaged,
                                       FolderAdvancedSettings settings,
                                       SyncTrashFolder trashFolder) {
            Intrinsics.checkNotNullParameter(baseTransfer, "baseTransfer");
            Intrinsics.checkNotNullParameter(path, "path");
            Intrinsics.checkNotNullParameter(settings, "settings");
            Intrinsics.checkNotNullParameter(trashFolder, "trashFolder");
            // The same typeFlag drives the access type here and, once stored by setTypeFlag,
            // isEncrypted; the constructor on its own would leave typeFlag at 0.
            FolderAccessType accessType = FolderAccessType.getType(typeFlag);
            Intrinsics.checkNotNullExpressionValue(accessType, "getType(...)");
            SyncFolder item = new SyncFolder(baseTransfer, path, secret, accessType, folderStatus, isMaster, selective, isPending, mTime, isManaged, settings, trashFolder);
            item.setTypeFlag(typeFlag);
            return item;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
