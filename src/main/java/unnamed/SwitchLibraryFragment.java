package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.uSyncLib;

/**
 * Drawer item "storages": the identity (user and device name) whose folders this library holds,
 * as the core reports it.
 */
public final class SwitchLibraryFragment extends BaseFragment {
    public TextView identityView;

    @Override
    public int getTitleRes() {
        return R.string.storages;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(-1);
        identityView = new TextView(activity);
        identityView.setPadding(FormatUtils.dpToPx(16), FormatUtils.dpToPx(12), FormatUtils.dpToPx(16), FormatUtils.dpToPx(12));
        layout.addView(identityView, LayoutParamsFactory.createLinear(-1, -2));
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        String[] identity = uSyncLib.getIdentity();
        identityView.setText(identity != null && identity.length > 1 ? identity[0] + " (" + identity[1] + ")" : "");
    }
}
