/*
 * Fragment screen for the identity: it shows the user name, fingerprint and device name, a list of
 * linked devices, a link-device row and an unlink row. createContentView builds the views in code
 * and ends with updateViews, which fills the summaries from the cached identity and then calls
 * refreshDevices. The identity is cached in setup and again on event 0xf, and the events
 * registered in onStart and dropped in onStop drive later refreshes. Row clicks go to
 * DialogClickHandler instances, while showRenameDialog and showError are static helpers that take
 * the fragment explicitly.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.MasterDevice;
import com.ralvovio.synccore.UserIdentityEntry;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public final class HostHolder extends BaseFragment implements EventCallback {
    public static final String TAG;
    /**
     * Snapshot from StatsReporter; null means no identity, which updateViews shows as placeholders
     * and showRenameDialog treats as nothing to rename.
     */
    public UserIdentityEntry identity;

    static {
        // Reading the field makes sure Patterns is initialized first
        Pattern pattern = Patterns.pattern;
        TAG = "RSync_".concat("IdentityFragment");
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final int getTitleRes() {
        return com.ralvovio.syncbase.R.string.identity;
    }

    /**
     * These view fields are filled by createContentView; updateViews and refreshDevices
     * dereference them, so both must run only after the content view exists.
     */
    public IconTextRow nameRow;
    public FrameLayout rootLayout;
    public NestedScrollView scrollView;
    public TextRow disconnectRow;
    public TextView emptyView;
    public TextRow deviceNameRow;
    public TextRow fingerprintRow;
    public LinearLayout contentLayout;
    public RecyclerView deviceList;

    public TextRow userNameRow;
    public DeviceListAdapter adapter;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout.LayoutParams lp;
        Context c = this.context;
        rootLayout = new FrameLayout(c);
        rootLayout.setBackgroundColor(0xfffafafa);
        c = this.context;
        scrollView = new NestedScrollView(c);
        // 0x60000 is the platform's FOCUS_BLOCK_DESCENDANTS, so the scroll view keeps focus itself
        // instead of letting a child take it and scroll to it.
        scrollView.setDescendantFocusability(0x60000);
        rootLayout.addView(scrollView, LayoutParamsFactory.createParams(-1, -1));
        c = this.context;
        contentLayout = new LinearLayout(c);
        // Orientation 1 is vertical, so the rows stack top to bottom in the order they are added
        // below.
        contentLayout.setOrientation(1);
        scrollView.addView(contentLayout, LayoutParamsFactory.createParams(-2));
        c = this.context;
        userNameRow = RowFactory.createActionRow(c, com.ralvovio.syncbase.R.string.name, 0, false, false);
        c = this.context;
        fingerprintRow = RowFactory.createActionRow(c, com.ralvovio.syncbase.R.string.fingerprint, 0, true, true);
        c = this.context;
        deviceNameRow = RowFactory.createActionRow(c, com.ralvovio.syncbase.R.string.device, 0, true, true);
        c = this.context;
        disconnectRow = RowFactory.createTextRow(c, com.ralvovio.syncbase.R.string.unlink_from_identity);
        c = this.context;
        nameRow = RowFactory.createIconRow(c, com.ralvovio.syncbase.R.string.link_device, 0, true);
        ((TextView) nameRow.titleView).setTextColor(0xff0097ee);
        Context c2 = this.context;
        emptyView = ViewHelpers.createTextView(c2, com.ralvovio.syncbase.R.string.link_devices_description);
        contentLayout.addView(userNameRow.root, LayoutParamsFactory.createMarginParams(-1, -2, 0, 24, 0, 0));
        contentLayout.addView(fingerprintRow.root, LayoutParamsFactory.createSizedParams(-1, -2));
        contentLayout.addView(deviceNameRow.root, LayoutParamsFactory.createMarginParams(-1, -2, 0, 24, 0, 0));
        c = this.context;
        contentLayout.addView(ViewHelpers.createHintText(c, com.ralvovio.syncbase.R.string.my_devices), LayoutParamsFactory.createMarginParams(-1, -2, 16, 24, 16, 2));
        c = this.context;
        deviceList = new RecyclerView(c);
        // The list sits inside the NestedScrollView, so turning off its own nested scrolling
        // leaves all scrolling to the outer view.
        deviceList.setNestedScrollingEnabled(false);
        LinearLayoutManager lm = new LinearLayoutManager(c, 1, false);
        deviceList.setLayoutManager(lm);
        int size = FormatUtils.dpToPx(0.5f);
        deviceList.addItemDecoration(new DividerDecoration(size));
        contentLayout.addView(deviceList, LayoutParamsFactory.createSizedParams(-1, -2));
        lp = LayoutParamsFactory.createLinear(-1, -2);
        // Pulls the link row up by the same 0.5 dp passed as the divider size, so it overlaps the
        // list's last half-dp instead of adding a gap.
        lp.topMargin = FormatUtils.dpToPx(-0.5f);
        contentLayout.addView((FrameLayout) nameRow.root, lp);
        contentLayout.addView(emptyView, LayoutParamsFactory.createMarginParams(-1, -2, 16, 2, 16, 0));
        ViewGroup.LayoutParams lp2 = LayoutParamsFactory.createMarginParams(-1, -2, 0, 24, 0, 24);
        contentLayout.addView(disconnectRow.root, lp2);
        DeviceListAdapter adapter = new DeviceListAdapter();
        // Must come before setAdapter, because RecyclerView rejects a stable-id change once the
        // adapter has registered observers.
        adapter.setHasStableIds(true);
        this.adapter = adapter;
        deviceList.setAdapter(adapter);
        // Each clickable row gets its own handler, told apart by the index 0 to 3; the user name
        // row gets none.
        fingerprintRow.root.setOnClickListener(new DialogClickHandler(this, 0));
        deviceNameRow.root.setOnClickListener(new DialogClickHandler(this, 1));
        ((FrameLayout) nameRow.root).setOnClickListener(new DialogClickHandler(this, 2));
        disconnectRow.root.setOnClickListener(new DialogClickHandler(this, 3));
        updateViews();
        return rootLayout;
    }


    @Override
    public final void onEvent(int eventId, Object... obj) {
        switch (eventId) {
            // Event 0x26 hands the worker singleton to the current SyncWorkTask, 0x10 and 0xf
            // refresh the screen, and any other id is ignored.
            case 0x26:
                ((SyncWorkTask) SyncWorkTask.dispatcher.get()).handle(CoreWorker.INSTANCE);
                break;
            case 0x10:
                refreshDevices();
                break;
            case 0xf:
                identity = StatsReporter.getInstance().identity;
                updateViews();
                break;
            case 0x45: {
                // The result code arrives as the first vararg; 0 turns off the V2 identity flag
                // and opens FragmentHost with param_setup set, and any other value shows the code
                // in a notice.
                int i2 = (Integer) obj[0];
                if (i2 == 0) {
                    AccessRepository.log(3, TAG, "[disconnectMasterListener] result is false");
                    AppPrefs.setIdentityV2(false);
                    Bundle args = new Bundle();
                    args.putBoolean("param_setup", true);
                    activity.showFullscreenFragment(new FragmentHost(), args);
                } else {
                    Notifier.show("Can't disconnect from master: error code " + Integer.toString(i2));
                }
                // Reached on both outcomes, so the 0x45 registration is dropped after its first
                // result.
                Analytics.getInstance().unregister(this, 0x45);
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Id 1 is the help item added in onToolbarCreated; the handler returns false in every
        // case.
        if (item.getItemId() == 1) {
            ChangeListener.openUrl(this.context, "https://helpfiles.example/mdgetstarted");
            return false;
        }
        return false;
    }

    @Override
    public final void onStart() {
        // Must list the same ids as onStop, or the fragment stays registered after it stops.
        Analytics.getInstance().register(this, 0x26, 0x10, 0xf);
        super.onStart();
    }


    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        Menu menu = toolbar.getMenu();
        MenuItem item = menu.add(0, 1, 1, com.ralvovio.syncbase.R.string.menu_help);
        // 2 is SHOW_AS_ACTION_ALWAYS, so the help icon stays on the toolbar instead of moving to
        // the overflow menu.
        item.setShowAsAction(2);
        item.setIcon(com.ralvovio.syncbase.R.drawable.ic_help);
    }

    @Override
    public final void onStop() {
        Analytics.getInstance().unregister(this, 0x26, 0x10, 0xf);
        super.onStop();
    }

    /**
     * Hides the device list and shows the description text only when the list holds exactly one
     * device and that device is this one. Examples: [self] gives the list gone and the text
     * visible; [self, other] shows the list sorted; an empty list keeps the list visible with no
     * rows and hides the text.
     */
    public final void refreshDevices() {
        SyncWorkTask dispatcher = (SyncWorkTask) SyncWorkTask.dispatcher.get();
        List devices = dispatcher.getDevices();
        int listVisibility = 1;
        int emptyVisibility = devices.size();
        boolean vis = false;
        if (emptyVisibility == listVisibility) {
            int deviceListVisibility = 0;
            MasterDevice self = (MasterDevice) devices.get(deviceListVisibility);
            if (self.isSelf()) {
                listVisibility = 0;
            }
        }
        RecyclerView rv = deviceList;
        if (listVisibility != 0) {
            // 0 is VISIBLE and 8 is GONE, so a hidden list takes no space in the layout.
            rv.setVisibility(0);
        } else {
            rv.setVisibility(8);
        }
        TextView tv = emptyView;
        if (listVisibility == 0) {
            vis = true;
        }
        tv.setVisibility(vis ? 0 : 8);
        if (listVisibility != 0) {
            SortComparator sortComparator = new SortComparator(9);
            // Sorts the list returned by getDevices in place, then gives it to the adapter and
            // redraws all rows.
            Collections.sort(devices, sortComparator);
            adapter.devices = devices;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean setup(FragmentHostActivity host) {
        // Refreshes the cached identity each time the fragment is set up on a host, then returns
        // whatever the base setup returns.
        identity = StatsReporter.getInstance().identity;
        return super.setup(host);
    }

    /** The master folder name typed is not valid (LanguageSelectListener kind 7). */
    public static void showError(HostHolder holder) {
        Notifier.show(holder.context.getString(com.ralvovio.syncbase.R.string.empty_folder_name));
    }

    public static void showRenameDialog(HostHolder holder) {
        // Without an identity there is no device name to edit, so no dialog opens.
        if (holder.identity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.context);
        builder.setTitle(com.ralvovio.syncbase.R.string.rename);
        EditText input = InputFieldBase.createInputField(builder);
        input.setText(holder.identity.deviceName);
        input.selectAll();
        builder.setNegativeButton(com.ralvovio.syncbase.R.string.cancel, null);
        // Cancel needs no listener because AlertDialog buttons dismiss the dialog on click; the
        // rename listener gets kind 7, the fragment and the input field.
        builder.setPositiveButton(com.ralvovio.syncbase.R.string.rename, new RenameListener(7, holder, input));
        builder.show();
    }

    public final void updateViews() {
        if (identity != null) {
            UserIdentityEntry it = identity;
            String userName = it.userName;
            TextView tv2 = userNameRow.summary;
            tv2.setText(userName);
            String fpUnformatted = FormatUtils.formatFingerprint(identity.fingerprint, true);
            TextView tv3 = fingerprintRow.summary;
            tv3.setText(fpUnformatted);
            String deviceName = identity.deviceName;
            TextView tv4 = deviceNameRow.summary;
            tv4.setText(deviceName);
        } else {
            // Without an identity the name row shows the unknown string and the other two rows
            // show the empty string resource.
            TextRow userNameRow = this.userNameRow;
            TextView tv = userNameRow.summary;
            tv.setText(com.ralvovio.syncbase.R.string.unknown);
            TextRow fpRow = this.fingerprintRow;
            TextView tv2 = fpRow.summary;
            tv2.setText(com.ralvovio.syncbase.R.string.empty);
            TextRow deviceNameRow = this.deviceNameRow;
            TextView tv3 = deviceNameRow.summary;
            tv3.setText(com.ralvovio.syncbase.R.string.empty);
        }
        // Runs on every identity update, so the device list is refreshed along with the summaries.
        refreshDevices();
    }
}
