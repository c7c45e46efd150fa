package unnamed;

import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;

/** Share links of folders, made by the core on its worker; the link comes back as event 53. */
public final class ShareLinkRequests {

    /**
     * Asks the core for a link to the folder at the given access that expires lifetimeSeconds from
     * now. Event 53 carries the link (null when the core made none) and the mode, unchanged.
     */
    public static void create(FolderRepository repository, long folderId, AccessType accessType, long lifetimeSeconds,
            int oneTimeLink, int approvalType, String comment, int mode) {
        final long expireTime = System.currentTimeMillis() / 1000L + lifetimeSeconds;
        CoreWorker.INSTANCE.addJob(
                () -> uSyncLib.createInviteLink(folderId, accessType.ordinal(), expireTime, oneTimeLink, approvalType, comment, mode == 0),
                link -> {
                    String text = (String) link;
                    Analytics.getInstance().postEvent(53, text != null && text.length() > 0 ? text : null, mode);
                    return null;
                });
    }
}
