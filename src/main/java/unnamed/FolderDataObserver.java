package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Shows FolderFilesFragment's empty view again whenever its list changes. */
public final class FolderDataObserver extends RecyclerView.AdapterDataObserver {
    public final FolderFilesFragment fragment;

    public FolderDataObserver(FolderFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        if (fragment.emptyView != null) {
            fragment.updateEmptyView(fragment.loadingState);
        }
    }
}
