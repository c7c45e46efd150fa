package unnamed;

import com.ralvovio.sync.share.AddToSyncActivity;

import java.util.List;

/** The shared files of an AddToSyncActivity to copy into a folder (DialogActionListener kind 1). */
public final class AddToSyncRequest {
    public final AddToSyncActivity activity;
    public final List uris;
    public final String folderPath;
    public final String folderName;

    public AddToSyncRequest(AddToSyncActivity activity, List uris, String folderPath, String folderName) {
        this.activity = activity;
        this.uris = uris;
        this.folderPath = folderPath;
        this.folderName = folderName;
    }
}
