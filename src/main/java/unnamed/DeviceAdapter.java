package unnamed;

import android.view.View;

/**
 * Base of a list of master-device rows with check boxes: a checked row is found by its position
 * (CheckedChangeListener kind 0) and its device in the handler's screen is checked.
 */
public abstract class DeviceAdapter extends RecyclerAdapterBase implements ListDelegate {
    public MasterDeviceToggleHandler handler;

    /** The adapter position of a row, or -1 when the row is not in the list. */
    public final int indexOfItem(View item) {
        return positionOf(item);
    }
}
