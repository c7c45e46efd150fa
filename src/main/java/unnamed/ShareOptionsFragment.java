/*
 * Builds the share-options screen in code as a scroll view of rows: a permissions dropdown, a
 * link-expiry dropdown with its current value drawn over it, a one-time-link switch, an approvals
 * dropdown and, for unmanaged folders, an Advanced section with a key-instead-of-link switch.
 * Fragment arguments decide which access levels are offered and whether the Advanced section
 * appears. Initial selections and switch states come from SettingsStore preferences. Change
 * handling goes to listener objects and to tasks posted on the views, so createContentView only
 * wires them up. The toolbar gets a help item, and onMenuItemClick opens it as a web page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.FolderAccessType;

import java.util.ArrayList;

/**
 * Fragment whose whole content view is built by createContentView; the fields hold views created
 * there so they stay reachable after that method returns.
 */
public final class ShareOptionsFragment extends BaseFragment {
    /**
     * Tag built once by CoroutineUtils.makeTag and returned by getFragmentTag.
     */
    public static final String TAG = CoroutineUtils.makeTag("ShareOptionsFragment");
    /**
     * Label array handed to the expiry adapter in createContentView; the local array named options
     * built later in that method for permissions shadows this field and leaves it unchanged.
     */
    public int[] options;
    /**
     * Copied from the param_is_backup argument each time the content view is built; when true, the
     * permissions dropdown offers read-only alone.
     */
    public boolean isBackup;
    /**
     * Root view returned by createContentView and passed to handleTouch from onTouchEvent.
     */
    public ScrollView scrollView;
    /**
     * Approvals dropdown; its selection is restored from the so_approval_type preference.
     */
    public AppCompatSpinner approvalSpinner;
    /**
     * Frame holding the expiry dropdown with the current expiry text drawn over it.
     */
    public FrameLayout expiryContainer;
    /**
     * Clickable row holding the one-time-link label and its switch.
     */
    public FrameLayout oneTimeContainer;

    @Override
    public final String getFragmentTag() {
        return TAG;
    }

    @Override
    public final int getTitleRes() {
        return R.string.share_options;
    }

    @Override
    public final void onToolbarCreated(Toolbar toolbar) {
        // Adds the help item with id 1, which onMenuItemClick matches; show-as-action value 2 is
        // MenuItem.SHOW_AS_ACTION_ALWAYS, so the item stays on the toolbar with its icon instead
        // of going into the overflow menu.
        MenuItem item = toolbar.getMenu().add(0, 1, 1, R.string.menu_help);
        item.setShowAsAction(2);
        item.setIcon(R.drawable.ic_help);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        this.scrollView = new ScrollView(this.activity);
        this.scrollView.setBackgroundColor(-328966);
        // Because the scroll view is clickable, it consumes touches on its empty areas instead of
        // letting them pass on to whatever lies beneath it.
        this.scrollView.setClickable(true);
        LinearLayout root = new LinearLayout(this.activity);
        root.setOrientation(LinearLayout.VERTICAL);
        this.scrollView.addView(root, LayoutParamsFactory.create(-1, -1));
        // The folder's access (a FolderAccessType ordinal, as ClickListener2 writes it), so an
        // out-of-range value throws; a missing argument falls back to READ_ONLY.
        FolderAccessType accessType = FolderAccessType.values()[this.arguments.getInt("param_access_type", FolderAccessType.READ_ONLY.ordinal())];
        boolean isManaged = this.arguments.getBoolean("param_is_managed", false);
        this.isBackup = this.arguments.getBoolean("param_is_backup", false);
        TextView summary = ViewHelpers.createSectionHeader(this.activity, R.string.link_settings);
        root.addView((View) summary, (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, -2, 16, 16, 16, 0));
        this.expiryContainer = new FrameLayout(this.activity);
        TextView expiryText = ViewHelpers.createTextView(this.activity, 0);
        expiryText.setTextColor(ColorRes.textSecondary);
        AppCompatSpinner expiryDropdown = new AppCompatSpinner(this.activity, 0);
        // Expiry dropdown titled with the link_expires string and labelled from the options field;
        // showCheck is turned off on this adapter only, and the other two adapters keep their
        // default.
        OptionsSpinnerAdapter expiryAdapter = new OptionsSpinnerAdapter(this.activity, getStringOrEmpty(R.string.link_expires), this.options, DrawableUtils.wrapSelectable(new SelectableBackground(false), true, false));
        expiryAdapter.showCheck = false;
        expiryDropdown.setAdapter((android.widget.SpinnerAdapter) expiryAdapter);
        expiryDropdown.setBackgroundResource(R.drawable.selectable_background_gray);
        expiryDropdown.setPadding(0, 0, 0, 0);
        // Fills the overlay text from the so_exp_time preference before the dropdown's deferred
        // task runs.
        setExpiryText(expiryText);
        // View.post queues ExpiryTask on the UI thread, holding it until the view is attached, so
        // it runs after this method has returned the finished hierarchy.
        expiryDropdown.post(new ExpiryTask(this, expiryDropdown, expiryText));
        this.expiryContainer.addView((View) expiryDropdown, LayoutParamsFactory.create(-1, -1));
        // Added after the dropdown, so the FrameLayout draws the text on top of it.
        this.expiryContainer.addView((View) expiryText, LayoutParamsFactory.createWithGravity(-2, -2, 21, 0, 0, 32, 0));
        this.oneTimeContainer = new FrameLayout(this.activity);
        this.oneTimeContainer.setClickable(true);
        this.oneTimeContainer.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(false), true, false));
        TextView text = new TextView(this.activity);
        text.setSingleLine();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the label is 18 density-independent pixels;
        // the copy-key label below uses the same size.
        text.setTextSize(1, 18.0f);
        text.setTextColor(ColorRes.textPrimary);
        text.setText(R.string.one_time_link);
        this.oneTimeContainer.addView((View) text, LayoutParamsFactory.createWithGravity(-2, -2, 16, 16, 0, 0, 0));
        SyncSwitch switchView = new SyncSwitch(this.activity);
        this.oneTimeContainer.addView((View) switchView, LayoutParamsFactory.createWithGravity(-2, -2, 21, 0, 0, 8, 0));
        // The switch starts from the so_is_one_time_link preference and is off when that
        // preference is unset.
        switchView.setChecked(SettingsStore.prefs.getBoolean("so_is_one_time_link", false));
        switchView.setOnCheckedChangeListener(new ShareSwitchListener(9));
        // The whole row is clickable and hands its clicks to a SwitchClickListener that holds this
        // switch.
        this.oneTimeContainer.setOnClickListener((View.OnClickListener) new SwitchClickListener(switchView, 1));
        this.approvalSpinner = new AppCompatSpinner(this.activity);
        // Labels the approval choices by ordinal: ordinals 0, 1 and 2 give the off, new_peers and
        // all_peers strings, and any other ordinal leaves 0, which is no string resource. With
        // three values in ordinal order, the array is {off, new_peers, all_peers}.
        int[] approvalTypes = Config.enumValues(3);
        int[] approvalOptions = new int[approvalTypes.length];
        for (int i = 0; i < approvalTypes.length; ++i) {
            switch (Config.enumOrdinal(approvalTypes[i])) {
                case 0: {
                    approvalOptions[i] = R.string.off;
                    break;
                }
                case 1: {
                    approvalOptions[i] = R.string.new_peers;
                    break;
                }
                case 2: {
                    approvalOptions[i] = R.string.all_peers;
                    break;
                }
                default: {
                    approvalOptions[i] = 0;
                    break;
                }
            }
        }
        this.approvalSpinner.setAdapter((android.widget.SpinnerAdapter) new OptionsSpinnerAdapter(this.activity, getStringOrEmpty(R.string.approvals), approvalOptions, DrawableUtils.wrapSelectable(new SelectableBackground(true), true, true)));
        this.approvalSpinner.setBackgroundResource(R.drawable.selectable_background_gray);
        this.approvalSpinner.setPadding(0, 0, 0, 0);
        // The stored so_approval_type (default 2) indexes the values array, and that value's
        // ordinal becomes the spinner position; a stored index outside the array throws
        // ArrayIndexOutOfBoundsException.
        this.approvalSpinner.setSelection(Config.enumOrdinal(Config.enumValues(3)[SettingsStore.prefs.getInt("so_approval_type", 2)]));
        this.approvalSpinner.setOnItemSelectedListener(new ApprovalSelectionListener());
        AppCompatSpinner permissions = new AppCompatSpinner(this.activity);
        // READ_ONLY is always offered first. Backup folders get only that; managed folders add
        // READ_WRITE and OWNER; otherwise READ_WRITE appears only when the folder holds the
        // read-write key (read-write or owner).
        ArrayList<AccessType> list = new ArrayList<AccessType>();
        list.add(AccessType.READ_ONLY);
        if (!this.isBackup) {
            if (isManaged) {
                list.add(AccessType.READ_WRITE);
                list.add(AccessType.OWNER);
            } else if (accessType == FolderAccessType.READ_WRITE || accessType == FolderAccessType.OWNER) {
                list.add(AccessType.READ_WRITE);
            }
        }
        // Label ids are built in the same order as list, so a spinner position maps straight back
        // to an AccessType through list.
        int[] options = new int[list.size()];
        for (int j = 0; j < list.size(); ++j) {
            int label;
            // Every AccessType gets a label; INVALID and any unmatched value both show
            // access_invalid.
            switch (list.get(j)) {
                case NO_ACCESS:
                    label = R.string.access_no_access;
                    break;
                case READ_ONLY:
                    label = R.string.access_read_only;
                    break;
                case READ_WRITE:
                    label = R.string.access_read_write;
                    break;
                case OWNER:
                    label = R.string.access_owner;
                    break;
                case INVALID:
                    label = R.string.access_invalid;
                    break;
                default:
                    label = R.string.access_invalid;
                    break;
            }
            options[j] = label;
        }
        permissions.setAdapter((android.widget.SpinnerAdapter) new OptionsSpinnerAdapter(this.activity, getStringOrEmpty(R.string.permissions), options, DrawableUtils.wrapSelectable(new SelectableBackground(false), true, false)));
        permissions.setBackgroundResource(R.drawable.selectable_background_gray);
        permissions.setPadding(0, 0, 0, 0);
        // The spinner position is the current share access ordinal minus 2, capped at the last
        // offered entry. For example, ordinal 4 with a three-entry list gives min(2, 2) = 2, and
        // with the one-entry backup list it gives min(2, 0) = 0.
        int selected = Math.min(ShareAccess.getAccessType().ordinal() - 2, list.size() - 1);
        permissions.setSelection(selected);
        // Posted like the expiry task; it receives the spinner and the list that the spinner's
        // positions index into.
        permissions.post(new SelectionPoster(16, permissions, list));
        // Rows are added in display order: permissions, expiry, one-time link, approvals, then the
        // online hint.
        root.addView((View) permissions, (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, -2, 0, 2, 0, 0));
        root.addView((View) this.expiryContainer, (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, -2, 0, 0, 0, 0));
        root.addView((View) this.oneTimeContainer, (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, 48, 0, 0, 0, 0));
        root.addView((View) this.approvalSpinner, (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, -2, 0, 0, 0, 0));
        root.addView((View) ViewHelpers.createHintText(this.activity, R.string.device_must_be_online), (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, -2, 16, 2, 16, 0));
        // Managed folders get no Advanced section, so the copy-key switch and the
        // DeferredActionRunner post exist only for unmanaged folders.
        if (!isManaged) {
            root.addView((View) ViewHelpers.createSectionHeader(this.activity, R.string.advanced), (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, -2, 16, 24, 16, 0));
            FrameLayout copyContainer = new FrameLayout(this.activity);
            copyContainer.setClickable(true);
            copyContainer.setBackground(DrawableUtils.wrapSelectable(new SelectableBackground(true), true, true));
            TextView copyLabel = new TextView(this.activity);
            copyLabel.setSingleLine();
            copyLabel.setTextSize(1, 18.0f);
            copyLabel.setTextColor(ColorRes.textPrimary);
            copyLabel.setText(R.string.key_instead_link_option);
            copyContainer.addView((View) copyLabel, LayoutParamsFactory.createWithGravity(-2, -2, 16, 16, 0, 0, 0));
            SyncSwitch copySwitch = new SyncSwitch(this.activity);
            copyContainer.addView((View) copySwitch, LayoutParamsFactory.createWithGravity(-2, -2, 21, 0, 0, 8, 0));
            // Starts from the copy_key preference; the row's click is forwarded to this switch in
            // the same way as the one-time row.
            copySwitch.setChecked(SettingsStore.prefs.getBoolean("copy_key", false));
            copySwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 6));
            copyContainer.setOnClickListener((View.OnClickListener) new SwitchClickListener(copySwitch, 0));
            root.addView((View) copyContainer, (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, 48, 0, 2, 0, 0));
            TextView copyHint = ViewHelpers.createHintText(this.activity, R.string.key_instead_link_summary);
            root.addView((View) copyHint, (ViewGroup.LayoutParams) LayoutParamsFactory.createLinear(-1, -2, 16, 2, 16, 0));
            this.scrollView.post(new DeferredActionRunner(this, 4));
        }
        return (View) this.scrollView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Item id 1 is the help item added in onToolbarCreated; the click is never reported as
        // consumed.
        if (item.getItemId() == 1) {
            ChangeListener.openUrl(this.activity, "http://helpfiles.example/umanage");
        }
        return false;
    }

    /**
     * Shows the so_exp_time preference (default 3) as text: 0, 1, 3, 7 and 30 map to the never,
     * one-day, three-day, one-week and one-month strings, and any other value is printed as its
     * number, so 14 shows "14".
     */
    public final void setExpiryText(TextView expiryText) {
        int expiresDays = SettingsStore.prefs.getInt("so_exp_time", 3);
        int expString = 0;
        switch (expiresDays) {
            case 0: {
                expString = R.string.never;
                break;
            }
            case 1: {
                expString = R.string.one_day;
                break;
            }
            case 3: {
                expString = R.string.three_days;
                break;
            }
            case 7: {
                expString = R.string.one_week;
                break;
            }
            case 30: {
                expString = R.string.one_month;
                break;
            }
        }
        // expString stays 0 only when no case matched, which selects the numeric fallback.
        expiryText.setText(expString == 0 ? Integer.toString(expiresDays) : getStringOrEmpty(expString));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Forwards touches to the base class's handleTouch, passing the scroll view and -1.
        return this.handleTouch((View) this.scrollView, -1, ev);
    }
}
