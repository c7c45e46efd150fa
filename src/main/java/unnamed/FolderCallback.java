package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Told about a folder FolderDialogs made. Kind 6: the share picker (FolderPickerFragment) shows
 * the new folder as its current one.
 */
public final class FolderCallback {
    public final Object target;
    public final int kind;

    public FolderCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onFolderCreated(FileStorage folder) {
        FolderPickerFragment fragment = (FolderPickerFragment) target;
        FolderState adapter = fragment.adapter;
        adapter.currentItem = folder;
        fragment.title = folder.getName();
        adapter.items = FolderState.sortedChildren(folder);
        adapter.updateEmptyState();
        ActionBar actionBar = ((AppCompatActivity) fragment.getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(fragment.title);
        }
    }
}
