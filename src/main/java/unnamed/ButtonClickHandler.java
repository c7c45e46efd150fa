package unnamed;

import android.view.View;

import com.ralvovio.sync.share.AddToSyncActivity;

/**
 * The buttons of the share picker (FolderPickerFragment): kind 0 ("add") puts the shared files
 * into the folder shown, kind 1 ("cancel") closes the share screen.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final FolderPickerFragment fragment;
    public final int kind;

    public ButtonClickHandler(FolderPickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AddToSyncActivity activity = (AddToSyncActivity) fragment.getActivity();
        if (kind == 0) {
            FileStorage folder = fragment.adapter.currentItem;
            java.util.List uris = activity.uris == null ? ChangeListener.getUris(activity.getIntent()) : activity.uris;
            AddToSyncActivity.addToSync(activity, uris, folder.getPath(), folder.getName());
            return;
        }
        activity.finish();
    }
}
