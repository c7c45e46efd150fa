package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

/**
 * The selection mode of a list screen (BaseFragment2.selection). While active, taps select
 * entries and the toolbar shows how many are selected; finish ends it and clears the selection.
 * It also shows whether the list is loading, with a small spinner at the end of the toolbar.
 */
public final class SelectionController {
    public boolean active;
    public Toolbar toolbar;
    public Toolbar selectionToolbar;
    public FolderFilesFragment screen;
    public CharSequence title;
    public ProgressBar progress;

    public void start(FolderFilesFragment screen) {
        this.screen = screen;
        active = true;
        title = selectionToolbar != null ? selectionToolbar.getTitle() : null;
        screen.adapter.selectionMode = true;
        screen.adapter.notifyDataSetChanged();
    }

    public void finish() {
        if (!active) {
            return;
        }
        active = false;
        if (selectionToolbar != null) {
            selectionToolbar.setTitle(title);
        }
        if (screen != null && screen.adapter != null) {
            screen.adapter.selectionMode = false;
            screen.adapter.selectedItems.clear();
            screen.adapter.notifyDataSetChanged();
        }
    }

    public void setLoading(boolean loading) {
        if (toolbar == null) {
            return;
        }
        if (progress == null) {
            progress = new ProgressBar(toolbar.getContext());
            progress.setIndeterminate(true);
            int size = FormatUtils.dp(24.0f);
            toolbar.addView(progress, new Toolbar.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
