package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

/**
 * The name row of the add-folder wizard (AddFolderDialogFragment): a "folder name" label over a
 * one-line text field. nameLayout is the whole row.
 */
public final class FolderNamePage extends BaseTableSection {
    public final LinearLayout nameLayout;
    public final TextView label;
    public final EditText nameEdit;

    public FolderNamePage(Context context) {
        super(new LinearLayout(context));
        nameLayout = (LinearLayout) view;
        nameLayout.setOrientation(LinearLayout.VERTICAL);
        nameLayout.setPadding(Formatters.dpToPx(16), Formatters.dpToPx(8), Formatters.dpToPx(16), Formatters.dpToPx(8));
        label = new TextView(context);
        label.setText(R.string.folder_name);
        label.setTextSize(12);
        label.setTextColor(-9079435);
        nameLayout.addView(label, new LinearLayout.LayoutParams(-1, -2));
        nameEdit = new EditText(context);
        nameEdit.setSingleLine(true);
        nameEdit.setTextSize(16);
        nameLayout.addView(nameEdit, new LinearLayout.LayoutParams(-1, -2));
    }
}
