package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A settings table row: its texts (textRow: title and a second line) at the start and a value
 * (valueView) at the end; the whole row takes the click.
 */
public class ItemScope extends BaseTableSection {
    public final TextView2 textRow;
    public final ValueTextView valueView;

    public ItemScope(Context context, int titleRes) {
        super(new FrameLayout(context));
        FrameLayout row = (FrameLayout) view;
        row.setMinimumHeight(FormatUtils.dp(48));
        row.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(true), true, true));
        textRow = new TextView2(context);
        if (titleRes != 0) {
            textRow.label.setText(titleRes);
        }
        row.addView(textRow, LayoutParamsFactory.create(-2, -2, 16, 16, 12, 96, 12));
        valueView = new ValueTextView(context);
        row.addView(valueView, LayoutParamsFactory.create(-2, -2, 21, 0, 0, 16, 0));
    }

    /** 0 shows the row, anything else hides it (View.VISIBLE / View.GONE). */
    public final void setVisibility(int visibility) {
        setVisible(visibility == 0);
    }

    public final ItemScope setOnClick(android.view.View.OnClickListener listener) {
        view.setOnClickListener(listener);
        return this;
    }
}
