package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ralvovio.syncbase.R;

/**
 * The option row of the add-folder wizard: the selective sync check box (files are listed and
 * fetched on demand instead of all synced). Tapping the row toggles it.
 */
public final class FolderOptionsPage extends BaseTableSection {
    public final CheckBox checkBox;

    public FolderOptionsPage(Context context) {
        super(new LinearLayout(context));
        LinearLayout row = (LinearLayout) view;
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(Formatters.dpToPx(48));
        row.setPadding(Formatters.dpToPx(16), 0, Formatters.dpToPx(16), 0);
        checkBox = new CheckBox(context);
        checkBox.setText(R.string.selective_sync);
        checkBox.setTextSize(16);
        row.addView(checkBox, new LinearLayout.LayoutParams(-1, -2));
    }
}
