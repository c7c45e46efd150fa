package unnamed;

import android.view.View;

import com.ralvovio.syncbase.ui.list.cells.FileListItemOld;

/** The buttons of a file row: kind 0 the info button, kind 1 the icon; both go to its delegate. */
public final class FileItemClickListener implements View.OnClickListener {
    public final FileListItemOld item;
    public final int kind;

    public FileItemClickListener(FileListItemOld item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FileItemDelegate delegate = item.delegate;
        if (delegate == null) {
            return;
        }
        if (kind == 0) {
            delegate.onItemLongClick(item);
        } else {
            delegate.onItemClick(item);
        }
    }
}
