/*
 * A section header cell: a BaseListItem holding one TextView titled with the my_devices string,
 * added with fixed layout parameters from LayoutParamsFactory.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.content.Context;
import android.widget.TextView;

import com.ralvovio.syncbase.ui.list.cells.BaseListItem;

public final class HeaderListItem extends BaseListItem {
    public final TextView titleView;

    public HeaderListItem(Context context) {
        super(context);
        titleView = ViewHelpers.createSectionHeader(context, R.string.my_devices);
        addView(titleView, LayoutParamsFactory.create(-2, -2, 83, 16, 0, 16, 2));
    }

}
