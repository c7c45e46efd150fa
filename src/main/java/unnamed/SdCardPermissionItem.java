package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

/**
 * The advanced settings' SD card row: one line per removable storage the app has no access to
 * yet; a tap on one opens the system picker for it (StorageManager.requestAccess), and the screen
 * takes the result in onActivityResult.
 */
public final class SdCardPermissionItem extends ListRow {
    public final AdvancedPreferencesFragment parent;

    public SdCardPermissionItem(AdvancedPreferencesFragment parent) {
        this.parent = parent;
    }

    @Override
    public View createView(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        for (final StorageRoot root : StorageManager.getInstance().storages) {
            if (!root.removable || root.treeUriAvailable) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(root.label != null ? context.getString(R.string.sd_card_title_mask, root.label) : context.getString(R.string.sd_card_title_unknown));
            row.setTextSize(16);
            row.setTextColor(ColorRes.textPrimary);
            row.setPadding(FormatUtils.dpToPx(16), FormatUtils.dpToPx(16), FormatUtils.dpToPx(16), FormatUtils.dpToPx(16));
            row.setOnClickListener(v -> {
                parent.pendingPermission = root;
                StorageManager.requestAccess(parent.activity, root, true, true);
            });
            column.addView(row, LayoutParamsFactory.createLinearParams(-1, -2));
        }
        return column;
    }
}
