package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvovio.sync.R;
import com.ralvovio.synccore.SyncFolder;

/**
 * A tapped row of the share picker (kind 1, FolderPickerFragment): in root mode the folder opens
 * in a picker of its own ("flf"); inside a folder a subfolder becomes the current one.
 */
public final class ItemClickHandler implements AdapterListener {
    public final Object target;
    public final int kind;

    public ItemClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        FolderPickerFragment fragment = (FolderPickerFragment) target;
        FolderState adapter = fragment.adapter;
        if (fragment.isRoot) {
            SyncFolder folder = (SyncFolder) adapter.folders.get(position);
            FolderPickerFragment next = new FolderPickerFragment();
            Bundle args = new Bundle();
            args.putBoolean("key_is_root", false);
            args.putLong("folder_id", folder.getId());
            next.setArguments(args);
            fragment.getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, next, "flf").commit();
            return;
        }
        FileStorage item = adapter.items[position];
        if (!item.isDirectory()) {
            return;
        }
        adapter.currentItem = item;
        fragment.title = item.getName();
        adapter.items = FolderState.sortedChildren(item);
        adapter.updateEmptyState();
        ActionBar actionBar = ((AppCompatActivity) fragment.getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(fragment.title);
        }
    }
}
