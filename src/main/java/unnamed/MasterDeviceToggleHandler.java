/*
 * Toggles the checked state of the tapped device in the host's list, then refreshes the whole
 * adapter.
 */
package unnamed;

import com.ralvovio.synccore.MasterDevice;

public final class MasterDeviceToggleHandler implements AdapterListener {
    public final DevicesFragment host;

    public MasterDeviceToggleHandler(DevicesFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(int position) {
        DevicesFragment fragment = this.host;
        // position must be a valid index into devices.
        MasterDevice device = (MasterDevice) fragment.devices.get(position);
        device.setChecked(!device.isChecked());
        fragment.adapter.notifyDataSetChanged();
    }
}
