/*
 * Binds a list of MasterDevice entries to ClosableListItem rows in a RecyclerView. Linked devices
 * show an online or offline badge, their name and a description, and no close button; the
 * description is either the this-device text or a type with a sync level. Stub entries still being
 * linked show the close button and a connecting badge. A failed stub instead shows a failed badge
 * and linking_failed text, on a background that alternates by row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.MasterDevice;

import java.util.List;

public final class DeviceListAdapter extends RecyclerAdapterBase {
    /**
     * Raw list of MasterDevice; getItemCount treats null as empty.
     */
    public List devices;

    @Override
    public int getItemCount() {
        List /* MasterDevice */ allDevices;
        int result = 0;
        allDevices = this.devices;
        if (allDevices != null) {
            result = allDevices.size();
        }
        return result;
    }

    @Override
    public long getItemId(int position) {
        List /* MasterDevice */ allDevices;
        MasterDevice device = null;
        allDevices = this.devices;
        if (allDevices != null) {
            device = (MasterDevice) allDevices.get(position);
        }
        // The stable id comes from the hash of the device id string, so device ids whose strings
        // hash alike share an item id. A null device yields 0.
        return device != null ? (long) device.getId().hashCode() : 0L;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List /* MasterDevice */ allDevices;
        StatusBadge statusBadge;

        super.onBindViewHolder(holder, position);
        ClosableListItem item = (ClosableListItem) holder.itemView;
        allDevices = this.devices;
        // Assumes devices is non-null: RecyclerView only binds positions below getItemCount, which
        // is 0 when devices is null.
        MasterDevice device = (MasterDevice) allDevices.get(position);
        if (!device.isStub()) {
            String description;
            ConnectionState connectionState = device.isOnline() ? ConnectionState.ONLINE : ConnectionState.OFFLINE;
            statusBadge = item.icon;
            statusBadge.setState(connectionState.getValue());
            item.setTitle(device.getDeviceName());
            if (device.isSelf()) {
                description = formatString(R.string.this_device);
            } else {
                int deviceTypeResId;
                // Any type other than MOBILE falls back to the desktop label, and any sync level
                // other than CONNECTED or SYNCED falls back to disconnected.
                switch (device.getType()) {
                    case MOBILE:
                        deviceTypeResId = R.string.device_type_mobile;
                        break;
                    case DESKTOP:
                        deviceTypeResId = R.string.device_type_desktop;
                        break;
                    default:
                        deviceTypeResId = R.string.device_type_desktop;
                        break;
                }
                String deviceType = formatString(deviceTypeResId);
                int syncLevelResId;
                switch (device.getSyncLevel()) {
                    case CONNECTED:
                        syncLevelResId = R.string.sync_level_connected;
                        break;
                    case SYNCED:
                        syncLevelResId = R.string.sync_level_synced;
                        break;
                    case DISCONNECTED:
                        syncLevelResId = R.string.sync_level_disconnected;
                        break;
                    default:
                        syncLevelResId = R.string.sync_level_disconnected;
                        break;
                }
                // Produces text such as the mobile label, a comma and a space, then the synced
                // label.
                description = Config.join(
                        deviceType,
                        ", ",
                        formatString(syncLevelResId));
            }
            item.setDescription(description);
            // 8 is View.GONE here and 0 below is View.VISIBLE, so in this adapter only stubs show
            // a close button.
            item.closeButton.setVisibility(8); /* hide */
        } else {
            item.setTitle(device.getDeviceName());
            item.closeButton.setVisibility(0);

            if (device.getStatus() == MasterDevice.LinkingStatus.FAILED) {
                int bg;
                // Even positions get the white background and odd ones off-white; for example,
                // position 3 gives off-white.
                if (position % 2 == 0) {
                    bg = R.drawable.common_white;
                } else {
                    bg = R.drawable.common_offwhite;
                }
                item.setBackgroundResource(bg);
                item.setDescription(R.string.linking_failed);
                statusBadge = item.icon;
                statusBadge.setState(ConnectionState.FAILED.getValue());
                // Returns early so that the CONNECTING state below does not overwrite the FAILED
                // badge.
                return;
            }
            item.setDescription(R.string.linking);
            statusBadge = item.icon;
            statusBadge.setState(ConnectionState.CONNECTING.getValue());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type: every row is a fresh ClosableListItem wrapped in a
        // PlainViewHolder.
        return new PlainViewHolder(new ClosableListItem(parent.getContext()));
    }
}
