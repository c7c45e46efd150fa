package unnamed;

import com.google.zxing.BarcodeFormat;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.FolderType;
import com.ralvovio.synccore.uSyncLib;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Static actions the screens share.
 */
public final class ActionBarImpl {
    private ActionBarImpl() {
    }

    /** The QR code of content as a width x height module matrix. */
    public static BitMatrix encode(int width, int height, String content) throws WriterException {
        return new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
    }

    /**
     * Asks the core for the users of folder (or job) id on the core worker; the users come back as
     * event 36 (FolderUserEntry[]), which the users screen lists. The repository is the folders'
     * one (FolderRepository).
     */
    public static void openFolder(WorkerBase repository, long id) {
        CoreWorker.INSTANCE.addJob(() -> uSyncLib.getTransferUsers(id), ActionDispatcher.logUserEntries);
    }

    /**
     * Creates an invite link to folder id with the access, expiring expiration seconds from now
     * (the core takes the absolute time, as ShareLinkRequests gives it), on the core worker; the
     * link comes back as event 53 (String). way tells where the link goes (copy, email...);
     * needShare is 1 when the link is shared at once.
     */
    public static void createLink(FolderRepository repository, long id, com.ralvovio.synccore.AccessType accessType, long expiration, int fileSize, int fileCount, String way, int needShare) {
        long expireTime = System.currentTimeMillis() / 1000L + expiration;
        CoreWorker.INSTANCE.addJob(() -> uSyncLib.createInviteLink(id, accessType.ordinal(), expireTime, fileSize, fileCount, "", needShare != 0), link -> {
            Analytics.getInstance().post(53, link);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The core changed a folder: the repository reads the folders again and publishes them (event
     * 92), so the screens redraw it.
     */
    public static void saveFolders(FolderRepository repository) {
        repository.reload();
    }

    /**
     * Creates a new folder at path on the core worker (createUnmanagedFolder), selective when asked
     * (updateFolderSelective); the repository reads the core's folders again, so the new one is in
     * it, before the result comes back as event 46 (FolderEntryResult).
     */
    public static void createFolder(FolderRepository repository, String path, FolderType type, boolean selective, boolean force) {
        CoreWorker.INSTANCE.addJob(() -> {
            com.ralvovio.synccore.FolderEntryResult result = uSyncLib.createUnmanagedFolder(path, type.index(), force, false);
            if (selective && result.folder != null) {
                uSyncLib.updateFolderSelective(result.folder.getId(), true);
            }
            BaseTransfer[] transfers = uSyncLib.getTransfers();
            java.util.List folders = transfers == null ? new java.util.ArrayList<>() : (java.util.List) SyncFolderFilter.INSTANCE.invoke(new java.util.ArrayList<>(java.util.Arrays.asList(transfers)));
            return new Object[]{result, folders};
        }, done -> {
            Object[] parts = (Object[]) done;
            synchronized (repository.items) {
                repository.items.clear();
                repository.items.addAll((java.util.List) parts[1]);
            }
            repository.startWork();
            Analytics.getInstance().post(46, parts[0]);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Joins the folder of a link (or key in link form) at path on the core worker (addLink); the
     * result code comes back as event 35.
     */
    public static void createLinkFolder(FolderRepository repository, String link, String path, boolean force, boolean useMobileProxy, boolean selective) {
        CoreWorker.INSTANCE.addJob(() -> uSyncLib.addLink(link, path, false, selective, true), ActionDispatcher.logEvent35);
    }

    /**
     * Adds a folder of the given type index at path with its secret (a new one when null) on the
     * core worker (addSyncFolder); the result code comes back as event 44.
     */
    public static void createFolderWithIndex(int typeIndex, FolderRepository repository, String secret, String path, boolean selective, boolean force) {
        CoreWorker.INSTANCE.addJob(() -> uSyncLib.addSyncFolder(path, secret == null ? "" : secret, typeIndex, true, selective), ActionDispatcher.logFolderErrorCode);
    }
}
