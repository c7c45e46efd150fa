package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical layout of FolderFilesFragment's list (kind 0). */
public final class FolderLayoutManager extends LinearLayoutManager {
    public final FolderFilesFragment fragment;
    public final int kind;

    public FolderLayoutManager(FolderFilesFragment fragment, int kind) {
        super(fragment.activity);
        this.fragment = fragment;
        this.kind = kind;
    }
}
