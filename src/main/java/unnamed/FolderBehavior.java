package unnamed;

import com.google.android.material.appbar.AppBarLayout;

/** Keeps FolderFilesFragment's list and fast scroller under its path bar as that scrolls away. */
public final class FolderBehavior extends AppBarLayout.ScrollingViewBehavior {
    public final FolderFilesFragment fragment;

    public FolderBehavior(FolderFilesFragment fragment) {
        this.fragment = fragment;
    }
}
