package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.PathView;

/**
 * A location row: a "folder location" label over the path, shown segment by segment (PathView).
 * The whole row takes the click.
 */
public final class PathRow extends BaseTableSection {
    public final TextView label;
    public final PathView pathText;

    public PathRow(Context context) {
        super(new LinearLayout(context));
        LinearLayout row = (LinearLayout) view;
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(Formatters.dpToPx(16), Formatters.dpToPx(8), Formatters.dpToPx(16), Formatters.dpToPx(8));
        label = new TextView(context);
        label.setText(R.string.folder_location);
        label.setTextSize(12);
        label.setTextColor(-9079435);
        row.addView(label, new LinearLayout.LayoutParams(-1, -2));
        pathText = new PathView(context);
        row.addView(pathText, new LinearLayout.LayoutParams(-1, Formatters.dpToPx(40)));
    }

    public final PathRow setOnClick(android.view.View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
