package unnamed;

import android.view.View;

/** Hears the taps on a file row's icon (onItemClick) and on its info button (onItemLongClick). */
public interface FileItemDelegate {
    void onItemClick(View view);

    void onItemLongClick(View view);
}
