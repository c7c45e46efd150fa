package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.CoreWorker;

import kotlin.Unit;

/**
 * A device admitted to a folder (peer: the core's granted access request of it): user, device,
 * folder, its access, address and fingerprint. Rows run SettingsActionLambda: access opens
 * AccessTypeDialog (request 2000; the choice is given to the member "user_id" of the arguments in
 * the core, answered as event 23), the address is copied, the fingerprint shows in a dialog whose
 * extra button copies it (DialogClickListener kind 0).
 */
public final class PeerFragment extends BaseFragment {
    /** The screen's kind, read by SettingsActionLambda. */
    public static final int KIND = 0;

    public FragmentHostActivity host;
    public AccessRequestEntry peer;
    public AccessType accessType;
    public TextRow accessRow;

    @Override
    public final boolean onAttach(FragmentHostActivity activity) {
        host = activity;
        return super.onAttach(activity);
    }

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
        addRow(list, R.string.user_name, peer.userIdentityEntry.userName);
        addRow(list, R.string.device_name, peer.userIdentityEntry.deviceName);
        addRow(list, R.string.folder, peer.folderName);
        accessRow = addRow(list, R.string.access, getString(FolderTextFormatter.getAccessTextRes(accessType)));
        accessRow.root.setOnClickListener(v -> new SettingsActionLambda(this, 0).invoke());
        addRow(list, R.string.ip, peer.ip).root.setOnClickListener(v -> new SettingsActionLambda(this, 1).invoke());
        addRow(list, R.string.fingerprint, FormatUtils.formatFingerprint(peer.userIdentityEntry.fingerprint, true))
                .root.setOnClickListener(v -> new SettingsActionLambda(this, 2).invoke());
        return scrollView;
    }

    private TextRow addRow(LinearLayout list, int labelRes, String value) {
        TextRow row = RowFactory.createTextRow(context, labelRes, 0, false);
        row.summary.setText(value);
        list.addView(row.root, LayoutParamsFactory.createLinearParams(-1, -2));
        return row;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (requestCode != 2000 || resultCode != -1 || data == null) {
            return;
        }
        AccessType type = AccessType.values()[data.getInt("access_type")];
        String userId = arguments.getString("user_id", null);
        CoreWorker.INSTANCE.addJob(new FolderUpdateTask(peer.folderId, userId, type), result -> {
            runOnUiThread(() -> {
                if ((Boolean) result && accessRow != null) {
                    accessType = type;
                    accessRow.summary.setText(FolderTextFormatter.getAccessTextRes(type));
                }
            });
            Analytics.getInstance().post(23, result);
            return Unit.INSTANCE;
        });
    }
}
