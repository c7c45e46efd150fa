package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessRequestEntry;

/**
 * Who asks for a folder (device: an access request): user, device, fingerprint, folder and address.
 * A tap on the fingerprint shows it whole, with a button copying it (DialogClickListener kind 0).
 */
public final class DeviceInfoFragment extends BaseFragment {
    public AccessRequestEntry device;

    @Override
    public final int getTitleRes() {
        return R.string.identity;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent) {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, LayoutParamsFactory.createFrame(-1, -2));
        if (device == null) {
            return scrollView;
        }
        addRow(list, R.string.user_name, device.userIdentityEntry.userName);
        addRow(list, R.string.device_name, device.userIdentityEntry.deviceName);
        addRow(list, R.string.fingerprint, FormatUtils.formatFingerprint(device.userIdentityEntry.fingerprint, true))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showFingerprint();
                    }
                });
        addRow(list, R.string.folder, device.folderName);
        addRow(list, R.string.ip, device.ip);
        return scrollView;
    }

    private View addRow(LinearLayout list, int labelRes, String value) {
        TextRow row = RowFactory.createTextRow(context, labelRes, 0, false);
        row.summary.setText(value);
        list.addView(row.root, LayoutParamsFactory.createLinearParams(-1, -2));
        return row.root;
    }

    public final void showFingerprint() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.fingerprint);
        builder.setMessage(FormatUtils.formatFingerprint(device.userIdentityEntry.fingerprint, false));
        builder.setPositiveButton(R.string.ok, null);
        builder.setNeutralButton(R.string.copy, new DialogClickListener(this, 0));
        builder.show();
    }
}
