package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;

/**
 * The advanced settings' SD card row: one line per removable storage. A tap (StorageClickListener)
 * asks to grant access to one the app can't write yet (then the system picker opens, and the
 * screen takes the result in onActivityResult) or to give up the access it holds.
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
            if (!root.removable) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(root.label != null ? context.getString(R.string.sd_card_title_mask, root.label) : context.getString(R.string.sd_card_title_unknown));
            row.setTextSize(16);
            row.setTextColor(ColorRes.textPrimary);
            row.setPadding(FormatUtils.dpToPx(16), FormatUtils.dpToPx(16), FormatUtils.dpToPx(16), FormatUtils.dpToPx(16));
            row.setOnClickListener(new StorageClickListener(this, root, context));
            column.addView(row, LayoutParamsFactory.createLinearParams(-1, -2));
        }
        return column;
    }
}
