package unnamed;

import android.content.Context;

import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.syncbase.ui.list.cells.SimpleTwoRowListItem;

/**
 * A row of the proxy network list: the network's name and description, and a switch that turns
 * its proxy on or off (CheckedChangeListener kind 5).
 */
public final class NetworkRow extends SimpleTwoRowListItem {
    public AdapterDelegate adapter;
    public final SyncSwitch toggle;

    public NetworkRow(Context context) {
        super(context);
        toggle = new SyncSwitch(context);
        toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, 5));
        // Wrap-content switch with gravity 21 (right, vertical center) and an 8dp end margin.
        addView(toggle, LayoutParamsFactory.createMarginFrame(-2, -2, 21, 0, 0, 8, 0));
    }
}
