/*
 * Shows one user of a sync folder with the user's name, access level, fingerprint and devices, and
 * opens a device's details when it is tapped. setup reads the user_id and folder arguments and
 * resolves the folder. createContentView builds the views in code, and bindUser fills them from a
 * FolderUserEntry array. While started, the fragment listens for message types 36 and 23. Type 36
 * delivers the users, who are bound before the refresher is scheduled 4 s later; type 23 with true
 * runs the refresher at once. onStop unregisters and cancels the pending refresher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.FolderPeerEntry;
import com.ralvovio.synccore.FolderUserEntry;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.synccore.uSyncLib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class UserDetailsFragment extends BaseFragment implements EventCallback, AdapterListener {

    public static final String TAG = CoroutineUtils.makeTag("UserDetailsFragment");

    public NestedScrollView scrollView;
    public AppCompatSpinner accessSpinner;
    public TextView accessLabel;
    public ImageView expandIcon;
    public TextView nameView;
    public TextView idView;
    public RecyclerView deviceList;
    public FrameLayout listContainer;
    public TextView emptyView;

    /**
     * Main-thread handler that runs the refresher; it is created in setup, so setup must come
     * before onStart.
     */
    public Handler handler;
    /**
     * Devices of the bound user, rebuilt and sorted by bindUser; onItemClick reads it by adapter
     * position.
     */
    public ArrayList devices;
    public SyncFolder folder;
    public String userId;
    public String folderId;
    /**
     * True only when the folder type is OWNER and user.isSelf() is false for the bound user; it
     * enables the spinner and shows the expand icon.
     */
    public boolean canEdit;
    /**
     * Access type from the last bind, handed to PeerFragment on a device tap.
     */
    public AccessType access;

    public RefreshTask refresher;

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final int getTitleRes() {
        return R.string.peer_details;
    }

    /**
     * Views are added to a vertical layout in display order: info header, name row, permissions
     * spinner row, fingerprint header, fingerprint row, devices header, device list and hint.
     * Fields keep the rows that bindUser fills later, and the returned NestedScrollView is what
     * onTouchEvent passes on.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        scrollView = new NestedScrollView(activity);
        scrollView.setBackgroundColor(-328966);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(1);
        scrollView.addView(layout, LayoutParamsFactory.matchWidth(-2));
        layout.addView(ViewHelpers.createSectionHeader(activity, R.string.info), LayoutParamsFactory.linear(-1, -2, 16, 16, 16, 0));
        FrameLayout view = new FrameLayout(activity);
        view.setBackground(new SelectableBackground(false));
        TextView text = new TextView(activity);
        text.setSingleLine();
        text.setTextSize(1, 18f);
        text.setTextColor(ColorRes.textPrimary);
        text.setText(R.string.name);
        view.addView(text, LayoutParamsFactory.frame(-2, -2, 16, 16, 0, 0, 0));
        nameView = ViewHelpers.createTextView(activity, 0);
        view.addView(nameView, LayoutParamsFactory.frame(-2, -2, 21, 0, 0, 8, 0));
        layout.addView(view, LayoutParamsFactory.linear(-1, 48, 0, 2, 0, 0));
        FrameLayout frame = new FrameLayout(activity);
        // Mode 1 is Spinner.MODE_DROPDOWN.
        accessSpinner = new AppCompatSpinner(activity, 1);
        frame.addView(accessSpinner, LayoutParamsFactory.frameSize(-1, -1));
        String value = getStringOrEmpty(R.string.permissions);
        SelectableBackground spinnerBackground = new SelectableBackground(true);
        AccessAdapter adapter = new AccessAdapter();
        adapter.context = activity;
        adapter.title = value;
        adapter.background = spinnerBackground;
        accessSpinner.setAdapter(adapter);
        accessSpinner.setBackgroundResource(R.drawable.selectable_background_gray);
        accessSpinner.setPadding(0, 0, 0, 0);
        accessLabel = ViewHelpers.createTextView(activity, 0);
        frame.addView(accessLabel, LayoutParamsFactory.frame(-2, -2, 21, 0, 0, 32, 0));
        expandIcon = new ImageView(activity);
        expandIcon.setScaleType(ImageView.ScaleType.CENTER);
        expandIcon.setBackground(new RippleBackground(0));
        frame.addView(expandIcon, LayoutParamsFactory.frame(16, 16, 21, 0, 1, 8, 0));
        // The first entry is selected without animation, and then UserAccessTask kind 1 is posted
        // to the spinner's queue so it runs after this build finishes.
        accessSpinner.setSelection(0, false);
        accessSpinner.post(new UserAccessTask(this, 1));
        layout.addView(frame, LayoutParamsFactory.linear(-1, -2, 0, 0, 0, 0));
        View view2 = ViewHelpers.createSectionHeader(activity, R.string.fingerprint);
        layout.addView(view2, LayoutParamsFactory.linear(-1, -2, 16, 24, 16, 0));
        FrameLayout idFrame = new FrameLayout(activity);
        SelectableBackground bg = new SelectableBackground(true);
        idFrame.setBackground(DrawableUtils.wrapSelectable(bg, true, true));
        idFrame.setClickable(true);
        idView = new TextView(activity);
        idView.setTextSize(1, 16f);
        idView.setTextColor(0xFF4A4A4A);
        idView.setTypeface(Typefaces.create(0, "monospace"));
        idFrame.addView(idView, LayoutParamsFactory.frame(-1, -2, 0, 16, 16, 16, 16));
        layout.addView(idFrame, LayoutParamsFactory.linear(-1, -2, 0, 2, 0, 0));
        layout.addView(ViewHelpers.createSectionHeader(activity, R.string.devices), LayoutParamsFactory.linear(-1, -2, 16, 24, 16, 0));
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        lm.setOrientation(1);
        deviceList = new RecyclerView(activity);
        deviceList.setLayoutManager(lm);
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView
        // instead of on its own.
        deviceList.setNestedScrollingEnabled(false);
        PeerListAdapter peers = new PeerListAdapter(this);
        // The fragment is set as the adapter's listener, and it implements that listener's
        // onItemClick.
        peers.listener = this;
        deviceList.setAdapter(peers);
        listContainer = new FrameLayout(activity);
        listContainer.setBackground(new SelectableBackground(true));
        listContainer.addView(deviceList, LayoutParamsFactory.frame(-1, -1, 0, 0, 1, 0, 2));
        layout.addView(listContainer, LayoutParamsFactory.linear(-1, -2, 0, 2, 0, 0));
        emptyView = ViewHelpers.createHintText(activity, R.string.no_active_devices);
        // Hidden (8 is View.GONE) until bindUser finds that the user has no devices.
        emptyView.setVisibility(8);
        layout.addView(emptyView, LayoutParamsFactory.linear(-2, -2, 16, 6, 16, 0));
        return scrollView;
    }

    /**
     * Looks up the entry whose id equals userId; when none matches, including when userId is null,
     * nothing changes. Otherwise it fills the name, formatted fingerprint, edit rights, access
     * label and device list.
     */
    public final void bindUser(FolderUserEntry[] users) {
        FolderUserEntry user = null;
        int i = 0;
        int length = users.length;
        while (i < length) {
            FolderUserEntry u = users[i];
            if (u.getId().equals(userId)) {
                user = u;
                break;
            }
            i++;
        }
        if (user == null) {
            return;
        }
        nameView.setText(user.getName());
        idView.setText(FormatUtils.formatId(user.getId(), false));
        FolderAccessType folderType = folder.getFolderType();
        // For example, another user of an OWNER folder gives canEdit true, while the local user or
        // any user of a non-owner folder gives false.
        boolean z2 = folderType == FolderAccessType.OWNER && !user.isSelf();
        canEdit = z2;
        accessSpinner.setEnabled(canEdit);
        expandIcon.setVisibility(canEdit ? 0 : 8);
        AccessType accessType = user.getAccessType();
        access = accessType;
        // A null access type is rejected here, before the switch.
        Intrinsics.checkNotNullParameter(accessType, "type");
        int resourceId;
        // Each known access type maps to its own label, and anything else shows the invalid label.
        switch (accessType) {
            case NO_ACCESS:
                resourceId = R.string.access_no_access;
                break;
            case READ_ONLY:
                resourceId = R.string.access_read_only;
                break;
            case READ_WRITE:
                resourceId = R.string.access_read_write;
                break;
            case OWNER:
                resourceId = R.string.access_owner;
                break;
            case INVALID:
                resourceId = R.string.access_invalid;
                break;
            default:
                resourceId = R.string.access_invalid;
                break;
        }
        accessLabel.setText(resourceId);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) accessLabel.getLayoutParams();
        Pattern pattern = Patterns.pattern;
        // The label keeps 32 dp from the right edge when the expand icon is visible and 8 dp when
        // the icon is hidden.
        float dp = canEdit ? 32 : 8;
        params.rightMargin = FormatUtils.dp(dp);
        accessLabel.setLayoutParams(params);
        // Cleared and refilled on each bind, so devices that are gone since the last refresh drop
        // out.
        devices.clear();
        for (FolderPeerEntry peer : user.getDevices()) {
            devices.add(peer);
        }
        Collections.sort(devices, new SortComparator(16));
        // Exactly one of the list container and the empty hint is visible; the hint shows only
        // when the user has no devices.
        listContainer.setVisibility(devices.isEmpty() ? 8 : 0);
        int visibility = devices.isEmpty() ? 0 : 8;
        emptyView.setVisibility(visibility);
        deviceList.getAdapter().notifyDataSetChanged();
    }

    /**
     * A tapped device opens its details (PeerFragment) on the core's granted request of it for this
     * folder (a device is known by its fingerprint); a device with none (this one) opens nothing.
     */
    @Override
    public final void onItemClick(int position) {
        FolderPeerEntry device = (FolderPeerEntry) devices.get(position);
        for (AccessRequestEntry request : uSyncLib.getRequests()) {
            if (!request.isPending() && request.folderId == folder.getId()
                    && device.getId().equals(request.userIdentityEntry.fingerprint)) {
                PeerFragment details = new PeerFragment();
                details.peer = request;
                details.accessType = access;
                Bundle args = new Bundle();
                args.putString("user_id", userId);
                // The user id goes along in the arguments, and the PeerFragment is placed in the
                // detail container.
                activity.addFragmentToContainer(details, args, Config.detailContainer());
                return;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return handleTouch(scrollView, -1, motionEvent);
    }

    /**
     * Order matters here: the device list, handler and refresher exist before any binding or
     * event. The return value reports whether the folder named in the arguments was found.
     */
    @Override
    public final boolean setup(FragmentHostActivity activity) {
        super.setup(activity);
        devices = new ArrayList();
        userId = arguments.getString("user_id", null);
        folderId = arguments.getString("folder", null);
        handler = new Handler(Looper.getMainLooper());
        refresher = new RefreshTask(this, 0);
        Object obj = FolderRepository.instance.getValue();
        folder = ((FolderRepository) obj).findFolder(folderId);
        return folder != null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        FolderRepository repository = ((FolderRepository) FolderRepository.instance.getValue());
        // The folder is looked up again from the arguments and must still exist, since its id is
        // passed to ActionBarImpl.openFolder.
        String folderId = arguments.getString("folder", null);
        FolderRepository repository2 = ((FolderRepository) FolderRepository.instance.getValue());
        SyncFolder folder2 = repository2.findFolder(folderId);
        ActionBarImpl.openFolder(repository, folder2.getId());
        // Registers for the two message types that onEvent handles; onStop unregisters the same
        // pair.
        Analytics.getInstance().register(this, 36, 23);
        // The first refresher run comes 4 s after start.
        handler.postDelayed(refresher, 4000L);
    }

    @Override
    public final void onEvent(int messageType, Object... args) {
        RefreshTask refreshTask = refresher;
        if (messageType != 23) {
            if (messageType != 36) {
                return;
            }
            // args[0] holds the users; a null array skips binding, but the next refresh is still
            // scheduled.
            FolderUserEntry[] users = (FolderUserEntry[]) args[0];
            if (users != null) {
                try {
                    bindUser(users);
                } catch (IllegalStateException e) {
                    // A failed bind closes the fragment and returns before rescheduling, which
                    // ends the refresh cycle.
                    close();
                    return;
                }
            }
            handler.postDelayed(refreshTask, 4000L);
        } else {
            // When the boolean is true, any queued refresher run is removed and a new one is
            // posted at once, so only one run is pending.
            boolean paused = (Boolean) args[0];
            if (paused) {
                handler.removeCallbacks(refreshTask);
                handler.post(refreshTask);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Analytics.getInstance().unregister(this, 36, 23);
        // Removes any queued refresher run once events stop arriving.
        handler.removeCallbacks(refresher);
    }
}
