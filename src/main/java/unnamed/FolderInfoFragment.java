/*
 * Shows and keeps current the details screen for one sync folder. createContentView looks the
 * folder up by its "folder" argument and builds the whole view tree in code, then updateFolderInfo
 * reloads the folder by id and fills every row from it. onStart works out the effective share
 * access into accessType and subscribes to app events, and onEvent turns those events into
 * UI-thread refreshes through updateTask; onStop removes the same subscriptions. requestShareLink
 * asks for a link or secret, and the answer comes back as event 53, which onEvent shares, copies
 * or shows as a QR code depending on the mode. The selective-sync switch, lock bar, clear row and
 * rename button are built only for non-backup folders and stay null otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.transition.TransitionManager;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.CoreNetworkType;
import com.ralvovio.synccore.CoreUtils;
import com.ralvovio.synccore.FolderAccessType;
import com.ralvovio.synccore.SyncFolder;

import java.util.Calendar;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

/**
 * Receives events through EventCallback.onEvent from the Analytics subscriptions made in onStart
 * and requestShareLink; every view field below is filled only by createContentView.
 */
public final class FolderInfoFragment extends BaseFragment implements EventCallback {
    /**
     * Returned by getFragmentTag.
     */
    public static final String TAG = CoroutineUtils.makeTag("FolderInfoFragment");
    /**
     * Replaced on every reloadFolder, so it can become null when the repository no longer has the
     * folder; most methods dereference it without a check.
     */
    public SyncFolder folder;
    /**
     * Raw value of the "folder" argument, used once with findFolder; later lookups go through the
     * folder's id instead.
     */
    public String folderKey;
    public ScrollView scrollView;
    public TextView title;
    public FrameLayout peersRow;
    public TextView peersText;
    public ImageView peersArrow;
    public SyncSwitch selectiveSwitch;
    public FrameLayout menuButton;
    public FrameLayout copyLinkButton;
    public FrameLayout shareLinkButton;
    public FrameLayout qrLinkButton;
    public FrameLayout accessRow;
    public InfoRowList infoList;
    public ProgressBar accessProgress;
    public ProgressBar lockProgress;
    public FrameLayout actionRow;
    public TextView pathText;
    public TextRow forgetRow;
    public TextRow networkRow;
    public IconTextRow pauseRow;
    public IconTextRow selectiveRow;
    public TextView accessText;
    /**
     * Stays READ_ONLY until onStart resolves the real value; requestShareLink reads this field, so
     * a share request asks for this capped level.
     */
    public AccessType accessType = AccessType.READ_ONLY;
    /**
     * Held in a field so the same listener instance is the one attached to selectiveSwitch in
     * createContentView.
     */
    public final SelectiveSwitchListener checkedListener = new SelectiveSwitchListener(this, 1);
    /**
     * One shared refresh action that onEvent posts to the UI thread for events 4, 8, 24 and 29.
     */
    public final DeferredAction updateTask = new DeferredAction(this, 18);

    /**
     * Shows the share progress bar and subscribes to event 53 before either branch runs, so the
     * answer, from a direct post or from the link request, reaches onEvent. onEvent reads mode as
     * 0 to share as text, 1 to copy to the clipboard and 2 to open a QR screen.
     */
    public static void requestShareLink(FolderInfoFragment fragment, int mode) {
        fragment.setProgressVisible(true);
        Analytics.getInstance().subscribe(fragment, 53);
        AccessType type = fragment.accessType;
        // With key copying enabled the folder secret is handed out directly instead of a link
        if (AppPrefs.preferences.getBoolean("copy_key", false) && !fragment.folder.isManaged()) {
            // A read-write request on a folder whose own type is only read-only has no secret to
            // give, so a null payload is posted; onEvent then only unsubscribes and shares
            // nothing.
            if (type == AccessType.READ_WRITE && fragment.folder.getFolderType() == FolderAccessType.READ_ONLY) {
                Analytics.getInstance().postEvent(53, null, mode);
            } else {
                // A read-only request on a read-write (or owned) folder is given the derived
                // read-only secret; in every other case the folder's own secret is passed unchanged.
                String secret = type == AccessType.READ_ONLY && (fragment.folder.getFolderType() == FolderAccessType.READ_WRITE || fragment.folder.isOwner())
                        ? CoreUtils.INSTANCE.getReadOnlySecret(fragment.folder.getSecret()) : fragment.folder.getSecret();
                Analytics.getInstance().postEvent(53, secret, mode);
            }
        } else {
            // Link path: the lifetime is measured from now to a calendar date, so month lengths
            // are respected.
            Calendar calendar = Calendar.getInstance();
            // Stored number of days until the link expires, 3 when the preference was never set.
            int expireDays = AppPrefs.preferences.getInt("so_exp_time", 3);
            if (expireDays > 0) {
                // Field 5 is Calendar.DATE, so a positive setting moves the date forward by that
                // many days.
                calendar.add(5, expireDays);
            } else {
                // Field 2 is Calendar.MONTH: a zero or negative setting gives a link lasting
                // twelve months.
                calendar.add(2, 12);
            }
            // Converted from milliseconds to whole seconds with truncation; for 3 days this is
            // about 259200, a little under it because the current time is read after the calendar.
            long lifetimeSeconds = (calendar.getTimeInMillis() - System.currentTimeMillis()) / 1000L;
            // The one-time-link preference is passed on as an int flag, 1 or 0.
            int oneTimeLink = AppPrefs.preferences.getBoolean("so_is_one_time_link", false) ? 1 : 0;
            // The stored index picks an entry from Config.enumValues(3), default 2; an index
            // outside that array would throw ArrayIndexOutOfBoundsException.
            int approvalType = Config.enumValues(3)[AppPrefs.preferences.getInt("so_approval_type", 2)];
            // Mode 2 (QR) always sends approval type 1 and ignores the stored preference; the
            // other modes send the preference value.
            ShareLinkRequests.create((FolderRepository) FolderRepository.instance.get(), fragment.folder.getId(), type,
                    lifetimeSeconds, oneTimeLink, mode == 2 ? 1 : approvalType, "", mode);
        }
    }

    /**
     * Plain information dialog; the OK button has no listener, so pressing it only closes the
     * dialog.
     */
    public static void showLinkUnavailableDialog(FolderInfoFragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
        builder.setTitle(R.string.share_folder);
        builder.setMessage(R.string.share_owner_only);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }

    /**
     * Disabled views are drawn at half opacity and enabled ones fully opaque, so state is visible
     * as well as enforced.
     */
    public static void setEnabledWithAlpha(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0F : 0.5F);
    }

    /**
     * The argument goes through Config.enumOrdinal before the switch, so it is not used as the
     * case number directly. Case 5 changes with the folder kind, and any other ordinal throws
     * IllegalStateException.
     */
    public final String getRowLabel(int row) {
        switch (Config.enumOrdinal(row)) {
            case 0:
                return getStringOrEmpty(R.string.permissions);
            case 1:
                return getStringOrEmpty(R.string.type);
            case 2:
                return getStringOrEmpty(R.string.backup_new_files_caption) + ":";
            case 3:
                return getStringOrEmpty(R.string.file_status_backup_local) + ":";
            case 4:
                return getStringOrEmpty(R.string.backup_total_files_caption) + ":";
            case 5:
                return getStringOrEmpty(folder.isBackup() ? R.string.file_status_backup_backed_up : R.string.last_synced_title);
            case 6:
                return getStringOrEmpty(R.string.modified);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Hands touch handling to the base class helper together with the scroll view, so touches
        // are judged against the scrolling content.
        return handleTouch(this.scrollView, -1, event);
    }

    /**
     * Reloads by id, not by folderKey. Any exception gives false, and a null result is stored, so
     * once the folder is gone later calls also return false because the getId()
     * NullPointerException is caught here.
     */
    public final boolean reloadFolder() {
        try {
            this.folder = ((FolderRepository) FolderRepository.instance.get()).getFolderById(this.folder.getId());
            return this.folder != null;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * True for unmanaged folders and for folder owners; for example, a managed folder owned by
     * someone else gives false, which dims the three share buttons and shows no_permissions.
     */
    public final boolean canEditAccess() {
        return !this.folder.isManaged() || this.folder.isOwner();
    }

    /**
     * Builds the screen from top to bottom in one vertical LinearLayout inside a ScrollView:
     * title, selective sync, share row, pause, clear, disconnect, peers, allowed network, details
     * list, path and preferences. It ends with a first updateFolderInfo pass.
     */
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        this.folderKey = this.arguments.getString("folder", null);
        this.folder = ((FolderRepository) FolderRepository.instance.get()).findFolder(this.folderKey);
        SyncFolder syncFolder = this.folder;
        // An unknown key closes the fragment at once and returns no view.
        if (syncFolder == null) {
            close();
            return null;
        }
        if (syncFolder.isBackup()) {
            Locale locale = Locale.US;
            String lowerCase = getStringOrEmpty(R.string.file_status_backup_local).toLowerCase();
            String lowerCase2 = getStringOrEmpty(R.string.backup_new_files_caption).toLowerCase();
        } else {
            String string = getStringOrEmpty(R.string.size_files_format);
        }
        // The ScrollView is the root view returned at the end; updateFolderInfo also uses it as
        // the scene root for its transition.
        this.scrollView = new ScrollView(this.context);
        this.scrollView.setBackgroundColor(-328966);
        LinearLayout vfContainer = new LinearLayout(this.context);
        // Orientation 1 is LinearLayout.VERTICAL, so rows stack in the order they are added.
        vfContainer.setOrientation(1);
        this.scrollView.addView(vfContainer, LayoutParamsFactory.scrollChild(-2));
        this.pauseRow = RowFactory.createIconRow(this.context, R.string.pause, R.drawable.ic_fi_pause, this.folder.isBackup());
        // The clear row exists only for non-backup folders; every later use of selectiveRow checks
        // isBackup first for this reason.
        if (!this.folder.isBackup()) {
            this.selectiveRow = RowFactory.createIconRow(this.context, R.string.clear, R.drawable.ic_fi_delete, true);
        }
        this.forgetRow = RowFactory.createTextRow(this.context, R.string.disconnect);
        this.networkRow = RowFactory.createValueRow(this.context, R.string.allowed_network, com.ralvovio.sync.R.drawable.ic_allowed_network, true);
        FrameLayout titleLayout = new FrameLayout(this.context);
        titleLayout.setBackground(new SelectableBackground(true));
        titleLayout.setMinimumHeight(FormatUtils.dp(48.0f));
        this.title = new TextView(this.context);
        this.title.setTextColor(-11908534);
        this.title.setTextSize(1, 18.0f);
        titleLayout.addView(this.title, LayoutParamsFactory.frameWithMargins(-2, -2, 16, 16, 0, 48, 0));
        // The rename button and its divider exist only for non-backup folders, so menuButton stays
        // null for backups and updateFolderInfo guards its use the same way.
        if (!this.folder.isBackup()) {
            this.menuButton = new FrameLayout(this.context);
            this.menuButton.setBackgroundResource(R.drawable.selectable_background_borderless);
            this.menuButton.setOnClickListener(new ClickListener2(this, 10));
            titleLayout.addView(this.menuButton, LayoutParamsFactory.frameWithMargins(48, 48, 21, 0, 0, 0, 0));
            ImageView imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.ic_rename);
            this.menuButton.addView(imageView, LayoutParamsFactory.frameWithGravity(16, 16, 17));
            View view = new View(this.context);
            view.setBackgroundColor(167772160);
            titleLayout.addView(view, LayoutParamsFactory.frameWithMargins(1, 24, 21, 0, 0, 48, 0));
        }
        vfContainer.addView(titleLayout, LayoutParamsFactory.linearWithMargins(-1, -2, 0, 16, 0, 0));
        // The selective-sync row holds a label, the switch and an indeterminate bar that
        // updateFolderInfo shows while the folder is locked.
        if (!this.folder.isBackup()) {
            ClickableFrameLayout selectiveContainer = new ClickableFrameLayout(this.context, 0);
            selectiveContainer.setClickable(true);
            selectiveContainer.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(true), true, true));
            selectiveContainer.setMinimumHeight(FormatUtils.dp(48.0f));
            TextView textView = new TextView(this.context);
            textView.setTextSize(1, 18.0f);
            textView.setTextColor(-11908534);
            textView.setText(R.string.selective_sync);
            selectiveContainer.addView(textView, LayoutParamsFactory.frameWithMargins(-2, -2, 16, 16, 0, 32, 0));
            this.selectiveSwitch = new SyncSwitch(this.context);
            selectiveContainer.addView(this.selectiveSwitch, LayoutParamsFactory.frameWithMargins(-2, -2, 21, 0, 0, 8, 0));
            selectiveContainer.setOnClickListener(new ClickListener2(this, 2));
            this.selectiveSwitch.setOnCheckedChangeListener(this.checkedListener);
            this.lockProgress = new ProgressBar(selectiveContainer.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            this.lockProgress.setIndeterminate(true);
            // Visibility 4 is View.INVISIBLE; the show and hide animations test for this value to
            // know whether to reset alpha and scale first.
            this.lockProgress.setVisibility(4);
            selectiveContainer.addView(this.lockProgress, LayoutParamsFactory.frameWithMargins(-1, -2, 80, 0, 0, 0, -7));
            vfContainer.addView(selectiveContainer, LayoutParamsFactory.linearWithMargins(-1, -2, 0, 16, 0, 0));
        }
        // The share row shows the access level and, at its trailing edge, three buttons (settings,
        // copy and QR) spaced 48 apart with a divider between each pair; the text block is inset
        // by 56 + 88 = 144 at that side so it does not run under the buttons.
        FrameLayout accessContainer = new FrameLayout(this.context);
        accessContainer.setMinimumHeight(FormatUtils.dp(48.0f));
        accessContainer.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(false), true, false));
        ImageView imageView2 = new ImageView(this.context);
        imageView2.setScaleType(ImageView.ScaleType.CENTER);
        imageView2.setImageResource(R.drawable.ic_fi_share);
        accessContainer.addView(imageView2, LayoutParamsFactory.frameWithMargins(-2, -2, 16, 16, 0, 0, 0));
        LinearLayout accessTextContainer = new LinearLayout(this.context);
        accessTextContainer.setOrientation(1);
        accessContainer.addView(accessTextContainer, LayoutParamsFactory.frameWithMargins(-2, -2, 0, 56, 5, 56 + 88, 5));
        TextView textView2 = new TextView(this.context);
        textView2.setText(R.string.share);
        textView2.setTextSize(1, 16.0f);
        textView2.setTextColor(-11908534);
        accessTextContainer.addView(textView2, LayoutParamsFactory.createLinear(-2, -2));
        accessText = new TextView(this.context);
        // First access caption, taken uncapped from ShareAccess; onStart later writes the capped
        // value, and updateFolderInfo writes the ShareAccess value again.
        if (folder.isBackup()) {
            accessText.setText(R.string.backup);
        } else {
            int textRes;
            if (canEditAccess()) {
                AccessType currentAccess = ShareAccess.getAccessType();
                switch (currentAccess) {
                    case NO_ACCESS:
                        textRes = com.ralvovio.syncbase.R.string.access_no_access;
                        break;
                    case READ_ONLY:
                        textRes = com.ralvovio.syncbase.R.string.access_read_only;
                        break;
                    case READ_WRITE:
                        textRes = com.ralvovio.syncbase.R.string.access_read_write;
                        break;
                    case OWNER:
                        textRes = com.ralvovio.syncbase.R.string.access_owner;
                        break;
                    case INVALID:
                        textRes = com.ralvovio.syncbase.R.string.access_invalid;
                        break;
                    default:
                        textRes = com.ralvovio.syncbase.R.string.access_invalid;
                        break;
                }
            } else {
                // Users who cannot edit access see only a no-permissions caption.
                textRes = R.string.no_permissions;
            }
            accessText.setText(textRes);
        }
        accessText.setTextSize(1, 12.0f);
        accessText.setTextColor(-8947849);
        accessTextContainer.addView(accessText, LayoutParamsFactory.createLinear(-2, -2));
        copyLinkButton = new FrameLayout(context);
        copyLinkButton.setBackgroundResource(R.drawable.selectable_background_borderless);
        copyLinkButton.setOnClickListener(new ClickListener2(this, 11));
        accessContainer.addView(copyLinkButton, LayoutParamsFactory.frameWithMargins(48, 48, 21, 0, 0, 0, 0));
        ImageView copyLinkIcon = new ImageView(context);
        copyLinkIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        copyLinkIcon.setImageResource(R.drawable.ic_settings);
        // Icons start dimmed when access cannot be edited; updateFolderInfo also enables or
        // disables their parent buttons.
        copyLinkIcon.setAlpha(canEditAccess() ? 1.0f : 0.5f);
        copyLinkButton.addView(copyLinkIcon, LayoutParamsFactory.frameWithGravity(18, 18, 17));
        View copyLinkDivider = new View(context);
        copyLinkDivider.setBackgroundColor(167772160);
        accessContainer.addView(copyLinkDivider, LayoutParamsFactory.frameWithMargins(1, 24, 21, 0, 0, 48, 0));
        shareLinkButton = new FrameLayout(context);
        shareLinkButton.setBackgroundResource(R.drawable.selectable_background_borderless);
        shareLinkButton.setOnClickListener(new ClickListener2(this, 0));
        accessContainer.addView(shareLinkButton, LayoutParamsFactory.frameWithMargins(48, 48, 21, 0, 0, 48, 0));
        AppCompatImageView shareLinkIcon = new AppCompatImageView(context);
        shareLinkIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        shareLinkIcon.setImageResource(R.drawable.ic_copy_clipboard);
        shareLinkIcon.setAlpha(canEditAccess() ? 1.0f : 0.5f);
        shareLinkButton.addView(shareLinkIcon, LayoutParamsFactory.frameWithGravity(24, 24, 17));
        View shareLinkDivider = new View(context);
        shareLinkDivider.setBackgroundColor(167772160);
        accessContainer.addView(shareLinkDivider, LayoutParamsFactory.frameWithMargins(1, 24, 21, 0, 0, 96, 0));
        qrLinkButton = new FrameLayout(context);
        qrLinkButton.setBackgroundResource(R.drawable.selectable_background_borderless);
        qrLinkButton.setOnClickListener(new ClickListener2(this, 1));
        accessContainer.addView(qrLinkButton, LayoutParamsFactory.frameWithMargins(48, 48, 21, 0, 0, 96, 0));
        AppCompatImageView qrLinkIcon = new AppCompatImageView(context);
        qrLinkIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        qrLinkIcon.setImageResource(R.drawable.ic_fab_scan_qr_gray);
        qrLinkIcon.setAlpha(canEditAccess() ? 1.0f : 0.5f);
        qrLinkButton.addView(qrLinkIcon, LayoutParamsFactory.frameWithGravity(32, 32, 17));
        View qrLinkDivider = new View(context);
        qrLinkDivider.setBackgroundColor(167772160);
        accessContainer.addView(qrLinkDivider, LayoutParamsFactory.frameWithMargins(1, 24, 21, 0, 0, 144, 0));
        // Bar for share requests, shown and hidden only through setProgressVisible.
        accessProgress = new ProgressBar(accessContainer.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        accessProgress.setIndeterminate(true);
        accessProgress.setVisibility(4);
        accessContainer.addView(accessProgress, LayoutParamsFactory.frameWithMargins(-1, -2, 80, 0, 0, 0, -7));
        // Kept in a field so the click listener can be attached further down with the other row
        // listeners.
        accessRow = accessContainer;
        vfContainer.addView(accessContainer, LayoutParamsFactory.linearWithMargins(-1, -2, 0, 16, 0, 0));
        // Pause and clear rows have a fixed height of 48 while most other rows only set a minimum
        // height.
        vfContainer.addView((FrameLayout) pauseRow.root, LayoutParamsFactory.linear(-1, 48));
        if (!folder.isBackup()) {
            vfContainer.addView((FrameLayout) selectiveRow.root, LayoutParamsFactory.linear(-1, 48));
        }
        vfContainer.addView(forgetRow.root, LayoutParamsFactory.linearWithMargins(-1, 48, 0, 16, 0, 0));
        // The peers row shows "online of total" text and an arrow; updateFolderInfo makes it
        // clickable only when the folder has at least one peer.
        FrameLayout peersLayout = new FrameLayout(context);
        peersLayout.setClickable(true);
        peersLayout.setMinimumHeight(FormatUtils.dp(48.0f));
        peersLayout.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(false), true, false));
        ImageView peersIcon = new ImageView(context);
        peersIcon.setScaleType(ImageView.ScaleType.CENTER);
        peersIcon.setImageResource(R.drawable.ic_fi_peers);
        peersLayout.addView(peersIcon, LayoutParamsFactory.frameWithMargins(24, 24, 16, 16, 0, 0, 0));
        TextView peersTitle = new TextView(context);
        peersTitle.setTextSize(1, 16.0f);
        peersTitle.setTextColor(-11908534);
        peersTitle.setText(R.string.peers);
        peersLayout.addView(peersTitle, LayoutParamsFactory.frameWithMargins(-2, -2, 16, 56, 0, 32, 0));
        peersText = new TextView(context);
        peersText.setTextSize(1, 16.0f);
        peersText.setTextColor(-7303024);
        peersLayout.addView(peersText, LayoutParamsFactory.frameWithMargins(-2, -2, 21, 0, 0, 36, 0));
        peersArrow = new ImageView(context);
        peersArrow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        peersArrow.setImageResource(R.drawable.ic_arrow_forward_gray);
        peersArrow.setAlpha(0.6f);
        peersLayout.addView(peersArrow, LayoutParamsFactory.frameWithMargins(12, 12, 21, 0, 0, 8, 0));
        peersRow = peersLayout;
        vfContainer.addView(peersLayout, LayoutParamsFactory.linearWithMargins(-1, -2, 0, 16, 0, 0));
        vfContainer.addView(networkRow.root, LayoutParamsFactory.linear(-1, -2));
        vfContainer.addView(ViewHelpers.createSectionHeader(this.context, R.string.details), LayoutParamsFactory.linearWithMargins(-1, -2, 16, 24, 16, 0));
        // Seven labels from getRowLabel(1) to getRowLabel(7) become rows 0 to 6; setValue and
        // setRowVisible below use those positions, for example row 3 for size on disk and row 5
        // for last sync.
        this.infoList = new InfoRowList(this.context, new String[]{getRowLabel(1), getRowLabel(2), getRowLabel(3), getRowLabel(4), getRowLabel(5), getRowLabel(6), getRowLabel(7)});
        // Row 0, the folder's permission text, is shown only for non-backup folders.
        this.infoList.setRowVisible(0, !this.folder.isBackup());
        // Row 2, the unsynced size on peers, is shown only for backup folders.
        this.infoList.setRowVisible(2, this.folder.isBackup());
        vfContainer.addView(this.infoList.root, LayoutParamsFactory.linear(-1, -2));
        this.pathText = new TextView(this.context);
        this.pathText.setTextSize(1, 18.0f);
        this.pathText.setTextColor(-11908534);
        FrameLayout folderPathLayout = new FrameLayout(this.context);
        folderPathLayout.setBackground(new SelectableBackground(true));
        folderPathLayout.setMinimumHeight(FormatUtils.dp(64.0f));
        TextView textView4 = new TextView(this.context);
        textView4.setText(R.string.path);
        textView4.setSingleLine();
        textView4.setTextColor(-8092540);
        textView4.setTextSize(1, 14.0f);
        folderPathLayout.addView(textView4, LayoutParamsFactory.frameWithMargins(-2, -2, 0, 16, 10, 16, 0));
        folderPathLayout.addView(this.pathText, LayoutParamsFactory.frameWithMargins(-2, -2, 0, 16, 32, 16, 12));
        vfContainer.addView(folderPathLayout, LayoutParamsFactory.linear(-1, -2));
        vfContainer.addView(ViewHelpers.createSectionHeader(this.context, R.string.advanced), LayoutParamsFactory.linearWithMargins(-1, -2, 16, 24, 16, 0));
        FrameLayout actionLayout = new FrameLayout(this.context);
        actionLayout.setClickable(true);
        actionLayout.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(true), true, true));
        ImageView imageView3 = new ImageView(this.context);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView3.setImageResource(com.ralvovio.sync.R.drawable.ic_preferences);
        actionLayout.addView(imageView3, LayoutParamsFactory.frameWithMargins(-2, -2, 16, 16, 0, 0, 0));
        TextView textView5 = new TextView(this.context);
        textView5.setTextSize(1, 16.0f);
        textView5.setTextColor(-11908534);
        textView5.setText(R.string.preferences);
        actionLayout.addView(textView5, LayoutParamsFactory.frameWithMargins(-2, -2, 16, 52, 0, 32, 0));
        ImageView imageView4 = new ImageView(this.context);
        imageView4.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView4.setImageResource(R.drawable.ic_arrow_forward_gray);
        imageView4.setAlpha(0.6f);
        actionLayout.addView(imageView4, LayoutParamsFactory.frameWithMargins(12, 12, 21, 0, 0, 8, 0));
        this.actionRow = actionLayout;
        vfContainer.addView(actionLayout, LayoutParamsFactory.linearWithMargins(-1, 48, 0, 2, 0, 24));
        // All click listeners are attached only after every row exists; each ClickListener2 gets a
        // different number that picks its action.
        this.peersRow.setOnClickListener(new ClickListener2(this, 3));
        this.forgetRow.root.setOnClickListener(new ClickListener2(this, 4));
        // selectiveRow is null for backup folders, so its listener is only attached when the row
        // was built.
        if (!this.folder.isBackup()) {
            ((FrameLayout) this.selectiveRow.root).setOnClickListener(new ClickListener2(this, 5));
        }
        ((FrameLayout) this.pauseRow.root).setOnClickListener(new ClickListener2(this, 6));
        this.accessRow.setOnClickListener(new ClickListener2(this, 7));
        this.actionRow.setOnClickListener(new ClickListener2(this, 8));
        this.networkRow.root.setOnClickListener(new ClickListener2(this, 9));
        // Fills titles, sizes, dates and captions before the view is handed back.
        updateFolderInfo();
        return this.scrollView;
    }

    /**
     * Fades the share bar in or out; the duration scales with how far alpha still has to go, so
     * reversing a fade part way does not restart it.
     */
    public final void setProgressVisible(boolean visible) {
        if (visible) {
            // Alpha and scale are reset only from the hidden state, so a bar that is still fading
            // out picks up from its current alpha.
            if (this.accessProgress.getVisibility() == 4) {
                this.accessProgress.setAlpha(0.0f);
                this.accessProgress.setScaleY(0.5f);
            }
            this.accessProgress.setVisibility(0);
            this.accessProgress.animate().cancel();
            // Fade-in lasts (1 - alpha) x 250 ms: 250 ms from fully hidden, 100 ms if a fade-out
            // had already reached alpha 0.6.
            this.accessProgress.animate().alpha(1.0f).scaleY(1.0f).setDuration((long) ((1.0f - this.accessProgress.getAlpha()) * 250.0f)).setListener(null).start();
            return;
        }
        // Hiding does nothing unless the bar is VISIBLE (0), so repeated hide calls start no new
        // animation.
        if (this.accessProgress.getVisibility() == 0) {
            this.accessProgress.animate().cancel();
            // Fade-out lasts alpha x 250 ms, 250 ms from fully shown; the end listener receives
            // the bar so its state can be set once the fade finishes.
            this.accessProgress.animate().alpha(0.0f).scaleY(0.5f).setDuration((long) (this.accessProgress.getAlpha() * 250.0f)).setListener(new HideOnEndListener(this.accessProgress)).start();
        }
    }

    /**
     * Swaps the pause row's text and icon between resume and pause to match the folder's current
     * paused state.
     */
    public final void updatePauseRow() {
        ((TextView) this.pauseRow.titleView).setText(this.folder.isPaused() ? R.string.resume : R.string.pause);
        ((AppCompatImageView) this.pauseRow.iconView).setImageResource(this.folder.isPaused() ? R.drawable.ic_fi_resume : R.drawable.ic_fi_pause);
    }

    /**
     * Re-reads the folder and rewrites every dynamic view. It is called on creation and, through
     * updateTask, on events, so it must stay cheap to repeat and must keep its isBackup guards
     * around views that only non-backup folders have.
     */
    public final void updateFolderInfo() {
        // When not attached it returns before touching any view or reloading.
        if (!isAttached()) {
            return;
        }
        // A folder that has disappeared closes the screen, but only while a context is still
        // available.
        if (!reloadFolder()) {
            if (this.context != null) {
                close();
                return;
            }
            return;
        }
        // Remote folders keep the views as built and get no refresh here.
        if (!this.folder.isRemote()) {
            ScrollView scrollView = this.scrollView;
            try {
                // Animates the layout changes from the updates below; any failure to start the
                // transition is ignored so the refresh still runs.
                TransitionManager.beginDelayedTransition(scrollView, null);
            } catch (Throwable ignored) {
            }
            this.title.setText(FolderTextFormatter.getDisplayName(this.folder, this.context));
            if (!this.folder.isBackup()) {
                this.selectiveSwitch.setChecked(this.folder.getSelective(), false);
                // While locked the switch is disabled and the indeterminate bar fades in, using
                // the same alpha-based timing as setProgressVisible.
                boolean locked = this.folder.isLocked();
                this.selectiveSwitch.setEnabled(!locked);
                if (locked) {
                    if (this.lockProgress.getVisibility() == 4) {
                        this.lockProgress.setAlpha(0.0f);
                        this.lockProgress.setScaleY(0.5f);
                    }
                    this.lockProgress.setVisibility(0);
                    this.lockProgress.animate().cancel();
                    this.lockProgress.animate().alpha(1.0f).scaleY(1.0f).setDuration((long) ((1.0f - this.lockProgress.getAlpha()) * 250.0f)).setListener(null).start();
                } else if (this.lockProgress.getVisibility() == 0) {
                    this.lockProgress.animate().cancel();
                    this.lockProgress.animate().alpha(0.0f).scaleY(0.5f).setDuration((long) (this.lockProgress.getAlpha() * 250.0f)).setListener(new HideOnEndListener(this.lockProgress)).start();
                }
            }
            // Each size row reads "size, count files": a formatted byte size plus the count with
            // its plural word, so 3 files gives "3 " followed by the plural form for 3.
            this.infoList.setValue(3, getStringFormatted(R.string.backup_files_mask, FormatUtils.formatSize(this.folder.getSize().getCurrentCapacityOnDisk().getSize()), Integer.toString(this.folder.getSize().getCurrentCapacityOnDisk().getFiles()) + " " + this.context.getResources().getQuantityString(R.plurals.files_count, this.folder.getSize().getCurrentCapacityOnDisk().getFiles())));
            this.infoList.setValue(4, getStringFormatted(R.string.backup_files_mask, FormatUtils.formatSize(this.folder.getSize().getTotalFolderCapacity().getSize()), Integer.toString(this.folder.getSize().getTotalFolderCapacity().getFiles()) + " " + this.context.getResources().getQuantityString(R.plurals.files_count, this.folder.getSize().getTotalFolderCapacity().getFiles())));
            // Only backup folders report the size not yet synced on peers, matching row 2 being
            // visible only for them.
            if (this.folder.isBackup()) {
                this.infoList.setValue(2, getStringFormatted(R.string.backup_files_mask, FormatUtils.formatSize(this.folder.getSize().getUnsyncedSizeOnPeer().getSize()), Integer.toString(this.folder.getSize().getUnsyncedSizeOnPeer().getFiles()) + " " + this.context.getResources().getQuantityString(R.plurals.files_count, this.folder.getSize().getUnsyncedSizeOnPeer().getFiles())));
            }
            if (!this.folder.isBackup()) {
                InfoRowList infoRowList = this.infoList;
                // Row 0 shows the folder's own access type; encrypted and pending folders get an
                // empty string, and a value outside the listed cases throws.
                FolderAccessType syncFolder = this.folder.getFolderType();
                int accessRes;
                switch (syncFolder) {
                    case INVALID:
                        accessRes = com.ralvovio.syncbase.R.string.access_invalid;
                        break;
                    case READ_ONLY:
                        accessRes = com.ralvovio.syncbase.R.string.access_read_only;
                        break;
                    case READ_WRITE:
                        accessRes = com.ralvovio.syncbase.R.string.access_read_write;
                        break;
                    case OWNER:
                        accessRes = com.ralvovio.syncbase.R.string.access_owner;
                        break;
                    case ENCRYPTED:
                        accessRes = com.ralvovio.syncbase.R.string.empty_string;
                        break;
                    case PENDING:
                        accessRes = com.ralvovio.syncbase.R.string.empty_string;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                infoRowList.setValue(0, getStringOrEmpty(accessRes));
            }
            updatePauseRow();
            if (!this.folder.isBackup()) {
                boolean selective = this.folder.getSelective();
                // The clear row is enabled only while selective sync is on, and half transparent
                // otherwise.
                setEnabledWithAlpha((FrameLayout) this.selectiveRow.root, selective);
            }
            TextView textView = this.pathText;
            SyncFolder syncFolder2 = this.folder;
            String str = FormatUtils.makeReadablePath(syncFolder2.getPath());
            textView.setText(str);
            if (this.folder.isBackup()) {
                this.infoList.setValue(1, getStringOrEmpty(R.string.backup));
            } else {
                // Folder type text: managed wins over encrypted, and encrypted wins over standard.
                this.infoList.setValue(1, getStringOrEmpty(this.folder.isManaged() ? R.string.folder_type_advanced : this.folder.isEncrypted() ? R.string.folder_type_encrypted : R.string.folder_type_standard));
            }
            // A last-sync time of 0 means never completed and shows a placeholder; otherwise the
            // value is in seconds and is multiplied by 1000 for the millisecond formatter.
            this.infoList.setValue(5, this.folder.getTotalLastSyncCompleted() == 0L ? getStringOrEmpty(this.folder.isBackup() ? R.string.file_status_backup_not_backed_up : R.string.not_synced_yet) : FormatUtils.formatDateTime(this.context, this.folder.getTotalLastSyncCompleted() * 1000L, 0));
            // The modified time is also in seconds and is converted the same way.
            this.infoList.setValue(6, FormatUtils.formatDateTime(this.context, this.folder.getMTime() * 1000L, 0));
            // Visibility 8 is GONE and 0 is VISIBLE: with zero peers the arrow is removed and the
            // row stops reacting to clicks.
            this.peersArrow.setVisibility(this.folder.getAllPeers() == 0 ? 8 : 0);
            this.peersText.setText(this.context.getString(R.string.peers_count_mask, Integer.valueOf(this.folder.getOnlinePeers()), Integer.valueOf(this.folder.getAllPeers())));
            this.peersRow.setClickable(this.folder.getAllPeers() != 0);
            if (!this.folder.isBackup()) {
                // The rename button shows only when the folder's storage location has a parent;
                // otherwise it becomes INVISIBLE, so the title keeps its layout space.
                if (FileStorage.fromUri(this.context, this.folder.getPath()).getParent() != null) {
                    this.menuButton.setVisibility(0);
                } else {
                    this.menuButton.setVisibility(4);
                }
            }
            if (this.folder.isBackup()) {
                this.accessText.setText(R.string.backup);
            } else {
                // This uses the ShareAccess value rather than the accessType field that onStart
                // caps.
                this.accessText.setText(canEditAccess() ? FolderTextFormatter.getAccessTextRes(ShareAccess.getAccessType()) : R.string.no_permissions);
            }
            // The copy button also needs a non-backup folder; the other two buttons depend only on
            // canEditAccess.
            setEnabledWithAlpha(this.copyLinkButton, (!this.folder.isBackup()) & canEditAccess());
            setEnabledWithAlpha(this.shareLinkButton, canEditAccess());
            setEnabledWithAlpha(this.qrLinkButton, canEditAccess());
            TextView textView2 = this.networkRow.summary;
            String string = "";
            // Network summary: any and Wi-Fi show fixed words, custom shows the allowed SSIDs, and
            // any other type leaves the summary empty.
            if (this.folder.getMinAllowedNetworkInterface() == CoreNetworkType.ANY_NETWORK) {
                string = getStringOrEmpty(R.string.any);
            } else if (this.folder.getMinAllowedNetworkInterface() == CoreNetworkType.WIFI_NETWORK) {
                string = getStringOrEmpty(R.string.wifi);
            } else if (this.folder.getMinAllowedNetworkInterface() == CoreNetworkType.CUSTOM) {
                String[] allowedNetworkSSIDs = this.folder.getAllowedNetworkSSIDs();
                // A missing or empty SSID list shows the word for none.
                if (allowedNetworkSSIDs == null || allowedNetworkSSIDs.length == 0) {
                    string = getStringOrEmpty(R.string.none);
                } else if (allowedNetworkSSIDs.length == 1) {
                    Context context = this.context;
                    string = allowedNetworkSSIDs[0];
                    // Mobile and ethernet connections are stored as special pseudo-SSIDs
                    if (string.equals("!__mobile_!_")) {
                        string = context.getString(com.ralvovio.syncbase.R.string.mobile_network);
                    } else if (string.equals("!__ethernet_!_")) {
                        string = context.getString(com.ralvovio.syncbase.R.string.ethernet);
                    }
                } else {
                    // Two or more entries show only their count, so three allowed networks give
                    // "3".
                    string = Integer.toString(allowedNetworkSSIDs.length);
                }
            }
            textView2.setText(string);
        }
    }

    @Override
    public final int getTitleRes() {
        return R.string.info;
    }

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    /**
     * Runs the access resolution and event subscription on every start, after making sure the
     * folder still exists.
     */
    @Override
    public final void onStart() {
        // Closing here skips the subscription and super.onStart.
        if (!reloadFolder()) {
            close();
            return;
        }
        // Unmanaged folders have their effective access limited by their folder type. Read-write
        // (or owned), non-backup folders are capped at READ_WRITE by taking the lower ordinal of
        // the two, and all others are forced to READ_ONLY. Managed folders keep the repository
        // value unchanged.
        AccessType resolveEffectiveAccess = ShareAccess.getAccessType();
        if (!this.folder.isManaged()) {
            if ((this.folder.getFolderType() == FolderAccessType.READ_WRITE || this.folder.isOwner()) && !this.folder.isBackup()) {
                AccessType accessType = AccessType.READ_WRITE;
                AccessType[] values = AccessType.values();
                resolveEffectiveAccess = values[Math.min(accessType.ordinal(), resolveEffectiveAccess.ordinal())];
            } else {
                resolveEffectiveAccess = AccessType.READ_ONLY;
            }
        }
        // Stored for requestShareLink, and the same value fills the access caption below for
        // non-backup folders.
        this.accessType = resolveEffectiveAccess;
        if (this.folder.isBackup()) {
            this.accessText.setText(R.string.backup);
        } else {
            AccessType accessType2 = this.accessType;
            TextView textView = this.accessText;
            int textRes;
            switch (accessType2) {
                case NO_ACCESS:
                    textRes = com.ralvovio.syncbase.R.string.access_no_access;
                    break;
                case READ_ONLY:
                    textRes = com.ralvovio.syncbase.R.string.access_read_only;
                    break;
                case READ_WRITE:
                    textRes = com.ralvovio.syncbase.R.string.access_read_write;
                    break;
                case OWNER:
                    textRes = com.ralvovio.syncbase.R.string.access_owner;
                    break;
                case INVALID:
                    textRes = com.ralvovio.syncbase.R.string.access_invalid;
                    break;
                default:
                    textRes = com.ralvovio.syncbase.R.string.access_invalid;
                    break;
            }
            textView.setText(textRes);
        }
        // This list must match the one in onStop so every subscription made at start is removed at
        // stop.
        Analytics.getInstance().subscribe(this, 28, 8, 24, 4, 29);
        super.onStart();
    }

    /**
     * Dispatches by event number: 4, 8 and 24 refresh the screen, 29 clears a notification and
     * then refreshes, 53 handles a share answer, and any other number is ignored.
     */
    @Override
    public final void onEvent(int event, Object... params) {
        DeferredAction updateDialogTask = this.updateTask;
        if (event != 4 && event != 8 && event != 24) {
            if (event != 29) {
                // Event 53 delivers the requested share link together with the sharing mode
                if (event == 53) {
                    // The subscription for 53 is one-shot: requestShareLink makes it per request
                    // and it is removed on the first answer, even if that answer is not used.
                    Analytics.getInstance().unsubscribe(this, 53);
                    String str = (String) params[0];
                    int intValue = (Integer) params[1];
                    // The link is used only while the fragment is started and the payload is a
                    // string; otherwise nothing is shown and the progress bar is left as it is.
                    if (started && str != null) {
                        setProgressVisible(false);
                        // Mode 0 opens the system share with a title and subject built from the
                        // folder's display name.
                        if (intValue == 0) {
                            Resources resources = context.getResources();
                            Object[] objArr = new Object[1];
                            objArr[0] = FolderTextFormatter.getDisplayName(folder, context);
                            Resources resources2 = context.getResources();
                            Object[] objArr2 = new Object[1];
                            objArr2[0] = FolderTextFormatter.getDisplayName(folder, context);
                            FormatUtils.shareText(str, resources.getString(R.string.share_link_title, objArr), resources2.getString(R.string.share_link_subject, objArr2));
                            Analytics2.logTransfer(folder, 2, "Generic");
                        } else if (intValue == 1) {
                            Resources resources3 = context.getResources();
                            Object[] objArr3 = new Object[1];
                            objArr3[0] = FolderTextFormatter.getDisplayName(folder, context);
                            if (FormatUtils.copyToClipboard(resources3.getString(R.string.share_link_subject, objArr3), str)) {
                                Notifier.showToast(getStringOrEmpty(R.string.link_is_copied_to_clipboard));
                            }
                            Analytics2.logTransfer(folder, 2, "Copy");
                        } else if (intValue == 2) {
                            Bundle args = new Bundle();
                            args.putString("param_text", str);
                            args.putString("param_subtitle", FolderTextFormatter.getDisplayName(folder, context));
                            activity.addFragmentToContainer(new QrCodeFragment(), args, Config.defaultTransition());
                            Analytics2.logTransfer(folder, 2, "QR");
                        }
                    }
                }
            } else {
                // Notification 0 is dismissed before the refresh is queued.
                Notifier.dismiss(0);
                runOnUiThread(updateDialogTask);
            }
        } else {
            runOnUiThread(updateDialogTask);
        }
    }

    @Override
    public final void onStop() {
        // Same event list as onStart; the one-shot 53 subscription is not part of it.
        Analytics.getInstance().unsubscribe(this, 28, 8, 24, 4, 29);
        super.onStop();
    }
}
