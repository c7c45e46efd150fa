package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.CoreNetworkType;
import com.ralvovio.synccore.SyncFolder;

import kotlin.Pair;

/**
 * A folder's network screen (argument "folder_id"): sync on any network, on Wi-Fi only, or on the
 * chosen networks only, with a row adding the current one (whose Wi-Fi name needs the location
 * permission: enabled tells whether the app has it). The clicks are ControllerHolder's kinds.
 */
public final class Controller2 extends BaseFragment {
    public long id;
    public boolean expanded;
    /** Cleared once the user agreed to leave; while set, leaving with no allowed network asks first. */
    public boolean active = true;
    public boolean enabled;
    public Pair currentNetwork;
    public LinearLayout listView;

    @Override
    public final int getTitleRes() {
        return R.string.network;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup parent) {
        id = arguments != null ? arguments.getLong("folder_id", -1L) : -1L;
        enabled = PermissionChecks.hasLocationAccess(context);
        currentNetwork = FormatUtils.readNetwork(context);
        ScrollView scrollView = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView, LayoutParamsFactory.createFrame(-1, -2));
        refresh();
        return scrollView;
    }

    public final SyncFolder getFolder() {
        return ((FolderRepository) FolderRepository.holder.get()).getFolderById(id);
    }

    /** Shows the folder's choice again (after a change, or once the permission is known). */
    public final void refresh() {
        if (listView == null) {
            return;
        }
        listView.removeAllViews();
        SyncFolder folder = getFolder();
        CoreNetworkType type = folder != null ? folder.getMinAllowedNetworkInterface() : CoreNetworkType.ANY_NETWORK;
        String[] ssids = folder != null && folder.getAllowedNetworkSSIDs() != null ? folder.getAllowedNetworkSSIDs() : new String[0];
        addOption(context.getString(R.string.any_network), type == CoreNetworkType.ANY_NETWORK, new ControllerHolder(this, 0));
        addOption(context.getString(R.string.wifi_only), type == CoreNetworkType.WIFI_NETWORK, new ControllerHolder(this, 1));
        boolean custom = type == CoreNetworkType.CUSTOM;
        addOption(context.getString(R.string.allowed_networks), custom, new ControllerHolder(this, 3));
        if (custom || expanded) {
            addText(context.getString(R.string.allowed_networks_desc), ColorRes.textSecondary);
            for (String ssid : ssids) {
                addText(ssid, ColorRes.textPrimary);
            }
            addOption(context.getString(R.string.allow_for_current_network), false, new ControllerHolder(this, 2));
            if (!enabled) {
                addOption(context.getString(R.string.get_ssid_location_permission), false, new ControllerHolder(this, 4));
            }
        }
    }

    private void addOption(String text, boolean checked, View.OnClickListener listener) {
        CheckedTextView row = new CheckedTextView(context);
        row.setText(text);
        row.setTextSize(1, 16.0f);
        row.setTextColor(ColorRes.textPrimary);
        TypedArray indicator = context.obtainStyledAttributes(new int[] {android.R.attr.listChoiceIndicatorMultiple});
        row.setCheckMarkDrawable(indicator.getDrawable(0));
        indicator.recycle();
        row.setChecked(checked);
        row.setMinHeight(FormatUtils.dp(48));
        row.setPadding(FormatUtils.dp(16), FormatUtils.dp(12), FormatUtils.dp(16), FormatUtils.dp(12));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                view.post(Controller2.this::refresh);
            }
        });
        listView.addView(row, LayoutParamsFactory.createLinearParams(-1, -2));
    }

    private void addText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(1, 14.0f);
        view.setTextColor(color);
        view.setPadding(FormatUtils.dp(16), FormatUtils.dp(4), FormatUtils.dp(16), FormatUtils.dp(4));
        listView.addView(view, LayoutParamsFactory.createLinearParams(-1, -2));
    }

    @Override
    public void onStart() {
        super.onStart();
        enabled = PermissionChecks.hasLocationAccess(context);
        refresh();
    }

    /** Leaving with "chosen networks" and none chosen stops the folder syncing: ask first. */
    @Override
    public final boolean onBackPressed() {
        SyncFolder folder = getFolder();
        if (active && folder != null && folder.getMinAllowedNetworkInterface() == CoreNetworkType.CUSTOM
                && (folder.getAllowedNetworkSSIDs() == null || folder.getAllowedNetworkSSIDs().length == 0)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.forbidden_networks_warning_title);
            builder.setMessage(R.string.forbidden_networks_warning_msg);
            builder.setPositiveButton(R.string.ok, new DialogActionListener(this, 6));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
            return true;
        }
        return super.onBackPressed();
    }
}
