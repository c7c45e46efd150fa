package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.MasterDevice;
import com.ralvovio.synccore.uSyncLib;

/**
 * Drawer item "my devices": the devices linked to this identity, as the core reports them, one
 * line each; a line telling there are none otherwise.
 */
public final class HostBrowserFragment extends BaseFragment {
    public LinearLayout list;

    @Override
    public int getTitleRes() {
        return R.string.my_devices;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(-1);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        refresh();
    }

    public final void refresh() {
        list.removeAllViews();
        MasterDevice[] devices = uSyncLib.getMasterFolderDevices();
        if (devices == null || devices.length == 0) {
            addLine(activity.getString(R.string.no_active_devices));
            return;
        }
        for (MasterDevice device : devices) {
            addLine(device.getDeviceName());
        }
    }

    public final void addLine(String text) {
        TextView line = new TextView(activity);
        line.setText(text);
        line.setPadding(FormatUtils.dpToPx(16), FormatUtils.dpToPx(12), FormatUtils.dpToPx(16), FormatUtils.dpToPx(12));
        list.addView(line, LayoutParamsFactory.createLinear(-1, -2));
    }
}
