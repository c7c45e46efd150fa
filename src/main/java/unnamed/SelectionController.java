package unnamed;

import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.SyncEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection mode of a list screen (BaseFragment2.selection). While active, taps select
 * entries and the toolbar shows how many are selected, with share and remove for them; finish ends
 * it and clears the selection.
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
        if (selectionToolbar != null) {
            Menu menu = selectionToolbar.getMenu();
            menu.add(0, R.id.share, 0, R.string.share).setOnMenuItemClickListener(item -> {
                EntryActions.shareEntries(screen.activity, screen.transfer.getAsSyncFolder(), selectedEntries(), screen.viewMode);
                finish();
                return true;
            });
            menu.add(0, R.id.remove, 0, R.string.remove).setOnMenuItemClickListener(item -> {
                EntryActions.showRemoveDialog(screen.activity, screen.transfer, selectedEntries(), screen.viewMode, this::finish);
                return true;
            });
        }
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
            selectionToolbar.getMenu().removeItem(R.id.share);
            selectionToolbar.getMenu().removeItem(R.id.remove);
        }
        if (screen != null && screen.adapter != null) {
            screen.adapter.selectionMode = false;
            screen.adapter.selectedItems.clear();
            screen.adapter.notifyDataSetChanged();
        }
    }

    /** The selected entries, in list order. */
    public List<SyncEntry> selectedEntries() {
        ArrayList<SyncEntry> entries = new ArrayList<>();
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            SyncEntry entry = screen.adapter.getItem(i);
            if (entry != null && screen.adapter.selectedItems.get((int) entry.getId(), false)) {
                entries.add(entry);
            }
        }
        return entries;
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
