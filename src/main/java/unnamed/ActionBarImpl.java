package unnamed;

import com.google.zxing.BarcodeFormat;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.uSyncLib;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Static actions the screens share (the first commit calls them all through this name).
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
        CoreWorker.INSTANCE.addJob(() -> uSyncLib.getTransferUsers(id), users -> {
            Analytics.getInstance().post(36, users);
            return kotlin.Unit.INSTANCE;
        });
    }
}
