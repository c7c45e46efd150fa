package unnamed;

import com.ralvovio.sync.share.AddToSyncActivity;

/** The shared files of an AddToSyncActivity to copy into a folder (DialogActionListener kind 1). */
public final class AddToSyncRequest {
    public final AddToSyncActivity activity;
    public final String destFolder;
    public final String folderPath;
    public final String folderName;

    public AddToSyncRequest(AddToSyncActivity activity, String destFolder, String folderPath, String folderName) {
        this.activity = activity;
        this.destFolder = destFolder;
        this.folderPath = folderPath;
        this.folderName = folderName;
    }
}
