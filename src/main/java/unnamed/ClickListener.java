/*
 * Routes clicks through one View.OnClickListener whose kind, fixed at construction, picks a branch
 * of onClick and the class that target is cast to. Kinds 0 through 28 each have their own case (12
 * does nothing), and any other kind finishes a QRActivity; a target of the wrong type throws
 * ClassCastException only when the view is clicked. Many list-cell branches ask the cell's adapter
 * for the cell's position with positionOf, stop on -1, then reach the hosting fragment through the
 * adapter's listener. Several branches end a picker by passing a Bundle to setResult with result
 * code -1. Kinds 1 and 7 hand off to the two private helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.ralvovio.sync.engagement.backup.CameraBackupHeader;
import com.ralvovio.sync.ui.activity.QRActivity;
import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.EmptyView;
import com.ralvovio.syncbase.ui.PathView;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.syncbase.ui.list.cells.BaseListItem;
import com.ralvovio.syncbase.ui.list.cells.FolderListItem;
import com.ralvovio.syncbase.ui.list.cells.PredefinedFolderListItem;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.FolderAdvancedSettings;
import com.ralvovio.synccore.SyncFolder;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the pairing of kind and target; all behaviour lives in onClick and the two private
 * helpers.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * The object the branch acts on; onClick casts it to the type its kind expects, so a mismatch
     * surfaces only on click.
     */
    public final Object target;
    /**
     * Selects the case in onClick; values outside 0 to 28 reach the default branch.
     */
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // In case 2, holds first the stored message of the matched button, then the copy that is
        // sent, or null when nothing matched.
        Message negativeButtonMessage;

        switch (kind) {
            // Kind 0: the target performs its own action.
            case 0:
                ((ClickTarget) target).perform();
                return;
            case 1:
                // Kind 1 toggles the start drawer; toggleDrawer applies the lock-mode rules.
                toggleDrawer((DrawerToggle) target);
                return;
            case 2:
                // Kind 2: a dialog button. The clicked view is compared by identity with the
                // positive, negative and neutral buttons in that order, and the first match whose
                // stored message is set wins.
                DialogHolder dialogHolder = (DialogHolder) target;
                if (view == dialogHolder.dialog.getButton(DialogInterface.BUTTON_POSITIVE) && (negativeButtonMessage = dialogHolder.positiveMessage) != null) {
                    // Message.obtain(message) sends a fresh copy, so the stored message stays
                    // usable for the next click; a Message that was already sent cannot be sent
                    // again.
                    Message positiveButtonMessage = Message.obtain(negativeButtonMessage);
                    negativeButtonMessage = positiveButtonMessage;
                } else if (view == dialogHolder.dialog.getButton(DialogInterface.BUTTON_NEGATIVE) && (negativeButtonMessage = dialogHolder.negativeMessage) != null) {
                    Message negativeButtonMessage2 = Message.obtain(negativeButtonMessage);
                    negativeButtonMessage = negativeButtonMessage2;
                } else if (view != dialogHolder.dialog.getButton(DialogInterface.BUTTON_NEUTRAL) || (negativeButtonMessage = dialogHolder.neutralMessage) == null) {
                    negativeButtonMessage = null;
                } else {
                    Message neutralButtonMessage = Message.obtain(negativeButtonMessage);
                    negativeButtonMessage = neutralButtonMessage;
                }
                if (negativeButtonMessage != null) {
                    negativeButtonMessage.sendToTarget();
                }
                // Message 1 carrying the dialog goes to the holder's handler on every click, after
                // any button message and whether or not one was sent.
                dialogHolder.handler.obtainMessage(1, dialogHolder.dialog).sendToTarget();
                return;
            case 3:
                // Kind 3: item click of a list adapter. Nothing happens without a listener, or
                // when positionOf returns -1 for a view no longer in the list.
                RecyclerAdapterBase adapter = (RecyclerAdapterBase) target;
                if (adapter.listener != null) {
                    int intValue = adapter.positionOf(view);
                    if (intValue != -1) {
                        int intValue2 = adapter.getItemCount();
                        // A position at or past getItemCount, for example 5 with a count of 5, is
                        // reported to AccessRepository rather than thrown, and the click is
                        // dropped.
                        if (intValue < intValue2) {
                            // The cast requires the clicked view to be a BaseListItem and throws
                            // ClassCastException otherwise.
                            BaseListItem clickedItem = (BaseListItem) view;
                            adapter.listener.onItemClick(intValue);
                            return;
                        } else {
                            AccessRepository.reportException(new IllegalStateException(Config.formatIndexError(intValue, intValue2, "[BaseRecyclerAdapter#onClick] index not in range!! index=", ", count=")));
                            return;
                        }
                    }
                    return;
                }
                return;
            // Kind 4: acts like the back key on the fragment.
            case 4:
                ((BaseFragment) target).onBackPressed();
                return;
            case 5:
                // Kind 5: the camera backup header. Its delegate is a Dispatcher whose adapter
                // listener is an ItemClickListener; that listener's host fragment returns its
                // current selectedPath under "folder" with result code -1.
                HeaderDelegate backupHeader = ((CameraBackupHeader) target).delegate;
                if (backupHeader != null) {
                    ItemClickListener backupListener = (ItemClickListener) ((Dispatcher) backupHeader).adapter.listener;
                    if (backupListener != null) {
                        PredefinedFoldersFragment predefinedFolderFragmentImpl = backupListener.host;
                        String selectedPath = predefinedFolderFragmentImpl.selectedPath;
                        Bundle backupResult = new Bundle();
                        backupResult.putString("folder", selectedPath);
                        predefinedFolderFragmentImpl.setResult(-1, backupResult);
                    }
                }
                return;
            case 6:
                // Kind 6: the action of an empty-state view, forwarded to its delegate when one is
                // set.
                EmptyListener emptyViewListener = ((EmptyView) target).delegate;
                if (emptyViewListener != null) {
                    emptyViewListener.onAction();
                    return;
                }
                return;
            case 7:
                // Kind 7 confirms the folder shown by the breadcrumb fragment through
                // confirmFolderSelection.
                confirmFolderSelection((BreadcrumbFragment) target);
                return;
            case 8:
                // Kind 8: removes a host from a folder's advanced settings. The cell's action
                // handler is the OptionsAdapter, whose listener leads to the
                // FolderAdvancedFragment being edited.
                AddFolderCell addFolderCellImpl = (AddFolderCell) target;
                OwnerHolder addHostListener = addFolderCellImpl.actionHandler;
                if (addHostListener != null) {
                    ImageView iconView = addFolderCellImpl.iconView;
                    RecyclerAdapterBase optionsAdapter = (OptionsAdapter) addHostListener;
                    if (((OwnerFragment) optionsAdapter.listener) != null) {
                        int itemPosition = optionsAdapter.positionOf(addFolderCellImpl);
                        if (itemPosition != -1) {
                            OwnerFragment ownerFragment = (OwnerFragment) optionsAdapter.listener;
                            FolderAdvancedFragment folderAdvancedFragment = ownerFragment.host;
                            FolderAdvancedSettings folderSettings = folderAdvancedFragment.folder.getSettings();
                            // Host indexes run one behind adapter positions, so adapter position 3
                            // removes host 2. The changed settings are saved for folderId at once.
                            folderSettings.removeHost(itemPosition - 1);
                            FolderSettingsStore.saveSettings((FolderRepository) FolderRepository.instance.get(), folderAdvancedFragment.folderId, folderSettings);
                        }
                    }
                }
                return;
            case 9:
                // Kind 9: the action icon of a folder row. The row's delegate is its
                // FolderListAdapter; the entry at the row's position is read from the presenter's
                // adapter, and a null entry is ignored.
                FolderListItem folderListItemImpl = (FolderListItem) target;
                FolderDelegate delegate = folderListItemImpl.delegate;
                if (delegate != null) {
                    AppCompatImageView iconView2 = folderListItemImpl.actionIcon;
                    RecyclerAdapterBase folderAdapter = (FolderListAdapter) delegate;
                    if (((FolderFragmentHolder) folderAdapter.listener) != null) {
                        int itemPosition2 = folderAdapter.positionOf(folderListItemImpl);
                        if (itemPosition2 != -1) {
                            FolderFragmentHolder folderFragmentHolder1 = (FolderFragmentHolder) folderAdapter.listener;
                            FolderPresenter folderPresenter1 = folderFragmentHolder1.presenter;
                            FolderEntry item11 = folderPresenter1.adapter.getItem(itemPosition2);
                            if (item11 != null) {
                                // Type 2 entries get a popup of master_folder_actions anchored to
                                // the action icon, and MenuListener receives the holder and the
                                // entry.
                                if (item11.type == 2) {
                                    PopupMenu popupMenu = new PopupMenu(folderPresenter1.activity, iconView2);
                                    popupMenu.getMenuInflater().inflate(com.ralvovio.sync.R.menu.master_folder_actions, popupMenu.getMenu());
                                    popupMenu.setOnMenuItemClickListener(new MenuListener(folderFragmentHolder1, item11));
                                    popupMenu.show();
                                } else {
                                    // Every other entry is cast to SyncFolder; a pending folder
                                    // asks to disconnect, and any other folder opens
                                    // FolderInfoFragment.
                                    SyncFolder pendingFolder = (SyncFolder) item11.folder;
                                    if (pendingFolder.isPending()) {
                                        // Whether an account exists is read at the click and
                                        // handed to the positive button's listener.
                                        boolean hasAccount = ((AccountHolder) AccountHolder.instance.get()).account != null;
                                        AlertDialog.Builder builder = new AlertDialog.Builder(folderPresenter1.activity);
                                        builder.setTitle(R.string.disconnect);
                                        String template = folderPresenter1.getStringOrEmpty(R.string.dlg_deletePendingFolder_message);
                                        String readablePath = FormatUtils.makeReadablePath(pendingFolder.getPath());
                                        // The path is formatted into the template before
                                        // Html.fromHtml, so the template's markup renders with the
                                        // path inside it.
                                        Spanned spanned = Html.fromHtml(String.format(template, readablePath));
                                        builder.setMessage(spanned);
                                        builder.setPositiveButton(R.string.bt_positive, new PendingFolderListener(folderPresenter1, pendingFolder, hasAccount));
                                        // The negative button only closes the dialog.
                                        builder.setNegativeButton(R.string.bt_negative, null);
                                        builder.setCancelable(true);
                                        builder.show();
                                    } else {
                                        // With no opener set, a click on a non-pending folder does
                                        // nothing.
                                        FolderOpener opener = folderPresenter1.opener;
                                        if (opener != null) {
                                            FolderInfoFragment detailsFragment = new FolderInfoFragment();
                                            Bundle folderArgs = new Bundle();
                                            folderArgs.putString("folder", pendingFolder.getPath());
                                            ((FolderPresenter) opener.presenter).activity.addFragmentToContainer(detailsFragment, folderArgs, Config.defaultRequestCode());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 10:
                // Kind 10: removes an SSID from a network's list. The row's position indexes the
                // adapter's ssids array, and the network id comes from the fragment's presenter.
                WifiItemView ssidViewHolderImpl = (WifiItemView) target;
                SsidHolder ssidViewHolderListener = ssidViewHolderImpl.adapter;
                if (ssidViewHolderListener != null) {
                    AppCompatImageView wifiIconView1 = ssidViewHolderImpl.iconView;
                    WifiNetworkAdapter wifiAdapter1 = (WifiNetworkAdapter) ssidViewHolderListener;
                    if (((SsidFragment) wifiAdapter1.listener) != null) {
                        int itemPosition3 = wifiAdapter1.positionOf(ssidViewHolderImpl);
                        if (itemPosition3 != -1) {
                            SsidFragment ssidFragment1 = (SsidFragment) wifiAdapter1.listener;
                            String str2 = wifiAdapter1.ssids[itemPosition3];
                            AppComponent2 component = (AppComponent2) AppComponent2.instance.get();
                            long j2 = ssidFragment1.presenter.networkId;
                            // Both checks throw when the component or the SSID is null, before
                            // anything is queued.
                            Intrinsics.checkNotNullParameter(component, "<this>");
                            Intrinsics.checkNotNullParameter(str2, "ssid");
                            // Queued on the core worker, as EntryActions queues its RemoveOfflineAction.
                            ChangeListener.dispatch(CoreWorker.INSTANCE, new RemoveOfflineAction(5, j2, str2));
                        }
                    }
                }
                return;
            // Kind 11 opens WizardFragment in the presenter's activity with no arguments.
            case 11:
                ((FolderPresenter) target).activity.addFragmentToContainer(new WizardFragment(), null, Config.defaultRequestCode());
                return;
            // Kind 12 does nothing.
            case 12:
                return;
            case 13:
                // Kind 13 sets pendingFinish before setLoading(true), so the flag is already set
                // when loading is applied; kind 14 only sets loading.
                FragmentHost fragmentHostDelegate = ((com.ralvovio.sync.landing.LandingPresenter) target).holder.fragmentHost;
                fragmentHostDelegate.pendingFinish = true;
                fragmentHostDelegate.setLoading(true);
                return;
            case 14:
                ((com.ralvovio.sync.landing.LandingCallbacks) target).holder.fragmentHost.setLoading(true);
                return;
            case 15:
                // Kind 15 swaps state 1 and state 2; any other state is left alone.
                BinaryToggle toggleState1 = (BinaryToggle) target;
                int i = toggleState1.state;
                if (i == 2) {
                    toggleState1.setState(1);
                    return;
                } else {
                    if (i == 1) {
                        toggleState1.setState(2);
                        return;
                    }
                    return;
                }
            // Kind 16 dismisses the media route chooser dialog.
            case 16:
                ((androidx.mediarouter.app.MediaRouteChooserDialog) target).dismiss();
                return;
            case 17:
                // The mute button of a route's volume row (the library's dynamic controller dialog
                // row, on MediaRouter's public API): the target is the row's route.
                MediaRouter.RouteInfo controlledRoute = (MediaRouter.RouteInfo) target;
                // Activating sets volume 0. Deactivating restores the stored volume, at least 1: a
                // stored 0 or a missing entry gives 1. The volume before muting is kept in the
                // button's tag.
                boolean z1 = !view.isActivated();
                int volume = 0;
                if (!z1) {
                    Integer storedVolume = (Integer) view.getTag();
                    if (storedVolume == null) {
                        volume = 1;
                    } else {
                        volume = Math.max(1, storedVolume.intValue());
                    }
                } else {
                    // Example: a route at volume 7 is muted to 0 with 7 kept in the tag, and the
                    // next click requests 7 again.
                    view.setTag(controlledRoute.getVolume());
                }
                view.setActivated(z1);
                controlledRoute.requestSetVolume(volume);
                return;
            case 18:
                MediaRouter.RouteInfo transferRoute = (MediaRouter.RouteInfo) target;
                // A null target throws before the router is fetched.
                if (transferRoute == null) {
                    throw new NullPointerException("route must not be null");
                }
                MediaRouter transferRouter = MediaRouter.getInstance(view.getContext());
                // A transfer needs a dynamic group route to be selected; otherwise this throws.
                // The router itself ignores (and logs) a route that is not transferable.
                transferRouter.transferToRoute(transferRoute);
                // 4 is View.INVISIBLE. The button hides even when the transfer was ignored.
                view.setVisibility(4);
                return;
            case 19:
                MediaRouter.RouteInfo clickedRoute = (MediaRouter.RouteInfo) target;
                if (clickedRoute == null) {
                    throw new NullPointerException("route must not be null");
                }
                MediaRouter groupRouter = MediaRouter.getInstance(view.getContext());
                // Membership is checked against the router's selected route, the dynamic group
                // being edited.
                MediaRouter.RouteInfo selectedGroup = groupRouter.getSelectedRoute();
                // True when the route is not currently a member of the selected group, so the
                // click adds it. False removes it.
                boolean z3 = !Collections.unmodifiableList(selectedGroup.getMemberRoutes()).contains(clickedRoute);
                // The router adds only a groupable route that is not already a member, and never
                // removes the last member; it logs and ignores any other attempt.
                if (z3) {
                    groupRouter.addMemberToDynamicGroup(clickedRoute);
                } else {
                    groupRouter.removeMemberFromDynamicGroup(clickedRoute);
                }
                // The row changes at once; the dialog's other rows follow the router's callbacks.
                view.setActivated(z3);
                return;
            case 20:
                // An item of a bottom navigation bar: the target is the NavigationBarView.
                MenuItemImpl navigationBarItemView1 = ((NavigationBarItemView) view).getItemData();
                NavigationBarView navigationBarView = (NavigationBarView) target;
                // The item is marked checked only when performIdentifierAction returns false; on
                // true it stays as it was.
                if (!navigationBarView.getMenu().performIdentifierAction(navigationBarItemView1.getItemId(), 0)) {
                    navigationBarItemView1.setChecked(true);
                    return;
                }
                return;
            case 21:
                // An item of a navigation drawer menu: the target is the NavigationView.
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) view;
                NavigationView navigationView = (NavigationView) target;
                MenuItemImpl navigationMenuItemView2 = navigationMenuItemView.getItemData();
                // Missing item data counts as not performed, so nothing gets checked.
                boolean z4 = navigationMenuItemView2 != null && navigationView.getMenu().performIdentifierAction(navigationMenuItemView2.getItemId(), 0);
                // The checked item changes only for a checkable item when the call above returned
                // true; setCheckedItem refreshes the menu.
                boolean z5 = navigationMenuItemView2 != null && navigationMenuItemView2.isCheckable() && z4;
                if (z5) {
                    navigationView.setCheckedItem(navigationMenuItemView2);
                    return;
                }
                return;
            case 22:
                // Kind 22: the notifications step. When pendingRefresh is set, on API 26 or later
                // the app's notification settings screen opens; below 26 the click does nothing.
                StateModel onboardingTourPresenterImpl2 = (StateModel) target;
                if (onboardingTourPresenterImpl2.pendingRefresh) {
                    Activity activity = onboardingTourPresenterImpl2.activity;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent intent1 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent1.putExtra("android.provider.extra.APP_PACKAGE", FormatUtils.getApplicationInfo().packageName);
                        // Any exception from startActivity, such as no screen handling the intent,
                        // is dropped.
                        try {
                            activity.startActivity(intent1);
                        } catch (Exception e) {}
                    }
                } else {
                    // Otherwise the notifications permission is requested, with this listener
                    // handed to the callback.
                    PermissionManager.getInstance().requestPermission(PermissionType.NOTIFICATIONS, new StorageCallback(this, 5));
                }
                return;
            case 23:
                KeyHolder mnemonicKeyFragmentImpl4 = (KeyHolder) target;
                // Kind 23: the typed key is used as it stands, untrimmed; only an empty field is
                // refused with "Invalid key".
                String charSequence = mnemonicKeyFragmentImpl4.input.getText().toString();
                if (charSequence.isEmpty()) {
                    Notifier.show("Invalid key");
                    return;
                }
                // With the "identity_2.0" preference set (default false), the key replaces the
                // stored identity of masterKeyType; otherwise it goes back to the caller under
                // "master_key" with result code -1.
                if (AppPrefs.prefs.getBoolean("identity_2.0", false)) {
                    IdentityStore.getInstance().remove(mnemonicKeyFragmentImpl4.masterKeyType);
                    IdentityStore.getInstance().store(charSequence, true);
                    return;
                } else {
                    Bundle keyResult = new Bundle();
                    keyResult.putString("master_key", charSequence);
                    mnemonicKeyFragmentImpl4.setResult(-1, keyResult);
                    return;
                }
            case 24:
                // Kind 24: a segment of a path bar; nothing happens without a delegate.
                PathView pathItemImpl = (PathView) target;
                if (pathItemImpl.delegate != null) {
                    // The tapped segment's view carries its index as an Integer tag.
                    int intValue3 = ((Integer) view.getTag()).intValue();
                    String path = "";
                    // Segments 0 through that index are joined, the "/" step running before each
                    // one but the first: segments a, b, c with tag 1 give a/b, which the
                    // delegate's owner navigates to.
                    for (int i3 = 0; i3 <= intValue3; i3++) {
                        if (i3 != 0) {
                            path = Config.appendSeparator(path, "/");
                        }
                        path = Config.startBuilder(path).append(pathItemImpl.pathSegments[i3]).toString();
                    }
                    ((FolderViewDelegate) pathItemImpl.delegate).owner.navigateToPath(path);
                    return;
                }
                return;
            case 25:
                // Kind 25: a predefined folder row. Its delegate is the ListAdapter, whose
                // listener leads to the PredefinedFoldersFragment.
                PredefinedFolderListItem predefinedFolderListItemImpl = (PredefinedFolderListItem) target;
                PredefinedDelegate predefinedHolder = predefinedFolderListItemImpl.delegate;
                if (predefinedHolder != null) {
                    RecyclerAdapterBase predefinedAdapter = (ListAdapter) predefinedHolder;
                    if (((ItemClickListener) predefinedAdapter.listener) != null) {
                        int intValue4 = predefinedAdapter.positionOf(predefinedFolderListItemImpl);
                        if (intValue4 != -1) {
                            PredefinedFoldersFragment predefinedFolderFragmentImpl2 = ((ItemClickListener) predefinedAdapter.listener).host;
                            ListAdapter folderListAdapterImpl = predefinedFolderFragmentImpl2.adapter;
                            // Without a header, adapter positions run one ahead of items, so
                            // position 3 reads items[2]; with hasHeader set, it reads items[3].
                            PredefinedFolder item = folderListAdapterImpl.items.get(intValue4 - (folderListAdapterImpl.hasHeader ? 0 : 1));
                            String str = item.path;
                            // An empty or null path shows the error for code -1000; a picker entry
                            // opens the backup folder chooser; any other entry returns its path
                            // under "folder" with result code -1.
                            if (TextUtils.isEmpty(str)) {
                                Notifier.showError(FolderTextFormatter.formatError(-1000));
                                return;
                            } else if (item.opensPicker) {
                                predefinedFolderFragmentImpl2.openBackupFolder();
                                return;
                            } else {
                                Bundle folderResult = new Bundle();
                                folderResult.putString("folder", str);
                                predefinedFolderFragmentImpl2.setResult(-1, folderResult);
                                return;
                            }
                        }
                    }
                }
                return;
            case 26:
                // Kinds 26 and 27 invert the checked state of the holder's switch.
                SyncSwitch preferenceSwitchImpl2 = ((SwitchHolder) target).switchView;
                preferenceSwitchImpl2.setChecked(!preferenceSwitchImpl2.isChecked());
                return;
            case 27:
                SyncSwitch popupSwitchImpl1 = ((SwitchPreferenceItem) target).switchView;
                popupSwitchImpl1.setChecked(!popupSwitchImpl1.isChecked());
                return;
            case 28:
                // Kind 28: opens ProxyDetailsFragment for the proxy stored under -5, or for
                // MediaEntry.DEFAULT when none is stored.
                MediaEntry mediaEntry = ProxyRepository.getInstance().getProxy(-5, false);
                SettingsHolderBase abstractProxySettingsFragmentImpl = (SettingsHolderBase) target;
                FragmentHostActivity activity2 = abstractProxySettingsFragmentImpl.activity;
                ProxyDetailsFragment proxyScreenFragmentImpl1 = new ProxyDetailsFragment();
                if (mediaEntry == null) {
                    mediaEntry = MediaEntry.DEFAULT;
                }
                Bundle bundle = ProxyDetailsFragment.createArguments(mediaEntry);
                // The fragment goes into the container type of the settings screen that was
                // clicked.
                int i4 = abstractProxySettingsFragmentImpl.containerType;
                // The request code must be set before the fragment is added.
                proxyScreenFragmentImpl1.requestCode = 1467;
                activity2.addFragmentToContainer(proxyScreenFragmentImpl1, bundle, i4);
                return;
            // Every other kind finishes the QRActivity target.
            default:
                ((QRActivity) target).finish();
                return;
        }
    }

    /**
     * Toggles the start drawer while respecting its lock mode: 8388611 is Gravity.START, and lock
     * modes 1 and 2 are DrawerLayout's locked-closed and locked-open. A visible drawer that is not
     * locked open closes. Otherwise it opens unless locked closed, so a shown drawer locked open
     * gets openDrawer again, and a hidden one locked closed stays shut.
     */
    private void toggleDrawer(DrawerToggle actionBarDrawerToggle) {
        int id = actionBarDrawerToggle.drawerLayout.getDrawerLockMode(8388611);
        boolean z = actionBarDrawerToggle.drawerLayout.isDrawerVisible(8388611);
        DrawerLayout drawerLayout = actionBarDrawerToggle.drawerLayout;
        if (!z || id == 2) {
            if (id != 1) {
                // Throws IllegalArgumentException when no start-side drawer view exists.
                drawerLayout.openDrawer(8388611);
                return;
            }
            return;
        }
        drawerLayout.closeDrawer(8388611);
    }

    /**
     * Checks the folder shown in the breadcrumb fragment, then either asks to add it or returns
     * it. A backup target only has to exist; any other folder must be readable and, when local,
     * writable.
     */
    private void confirmFolderSelection(BreadcrumbFragment breadcrumbFragment) {
        boolean canSync;
        FileStorage breadcrumbFileImpl = breadcrumbFragment.folder.file;
        boolean exists = breadcrumbFileImpl.exists();
        // Non-backup folders go on even when missing, and the read and write checks decide.
        if (!breadcrumbFragment.backup || exists) {
            // canRead ends up meaning readable and, for local storage, writable too; readable
            // non-local storage counts as writable.
            boolean canRead = breadcrumbFileImpl.canRead();
            if (canRead) {
                // Local storage is cast to LocalFile; write access is probed with a temporary
                // file.
                if (breadcrumbFileImpl.isLocal()) {
                    // Probe write access by creating and removing a temporary file.
                    File folderFile = ((LocalFile) breadcrumbFileImpl).file;
                    File probe = new File(folderFile, "test.tmp");
                    try {
                        probe.createNewFile();
                        probe.delete();
                        canRead = true;
                    } catch (Exception e) {
                        Logger.warn(FileUtil.TAG, "cant write to " + folderFile.getPath());
                        canRead = false;
                    }
                } else {
                    canRead = true;
                }
            }
            // Backups skip the access result; other folders need it.
            if (breadcrumbFragment.backup || canRead) {
                FileStorage breadcrumbFileImpl2 = breadcrumbFragment.folder.file;
                String nativePath = breadcrumbFileImpl2.getPath();
                // When the path was not picked in advance, a confirmation dialog asks first and
                // AddFolderListener does the adding; a NullPointerException while building the
                // dialog is printed and the click ends.
                if (!breadcrumbFragment.pathPicked) {
                    try {
                        FragmentHostActivity activity1 = breadcrumbFragment.activity;
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity1);
                        // Backups title the dialog with backup_of formatted with the folder name;
                        // folders to sync use the add-folder title.
                        builder1.setTitle(breadcrumbFragment.backup ? String.format(breadcrumbFragment.activity.getResources().getString(R.string.backup_of), breadcrumbFileImpl2.getName()) : breadcrumbFragment.getStringOrEmpty(R.string.dlg_addFolder_title));
                        int addFolder = breadcrumbFragment.backup ? R.string.add_backup_confirmation : R.string.add_sync_folder_confirmation;
                        Spanned fromHtml = Html.fromHtml(String.format(breadcrumbFragment.getStringOrEmpty(addFolder), FormatUtils.makeReadablePath(breadcrumbFileImpl2.getPath())));
                        builder1.setMessage(fromHtml);
                        builder1.setPositiveButton(R.string.add, new AddFolderListener(breadcrumbFragment, nativePath, breadcrumbFileImpl2));
                        builder1.setNegativeButton(R.string.cancel, null);
                        builder1.show();
                        return;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // A picked path is remembered as last_path_for_folder and returned, with its name,
                // under "folder" and "folder_name".
                AppPrefs.putString("last_path_for_folder", nativePath);
                Bundle bundle = new Bundle();
                bundle.putString("folder", nativePath);
                bundle.putString("folder_name", breadcrumbFileImpl2.getName());
                breadcrumbFragment.setResult(-1, bundle);
                return;
            }
            // Reached for a non-backup folder that failed the checks. Only access type 1, treated
            // as a LocalFile, gets a writability test from FileUtil.
            if (breadcrumbFragment.accessType == 1) {
                canSync = FileUtil.canWriteFolder(breadcrumbFragment.activity, ((LocalFile) breadcrumbFileImpl).file);
            } else {
                canSync = false;
            }
            // When the folder can be written but storage access is missing, access is requested;
            // every other case shows the no-permission-to-write message with the user label.
            if (canSync && !FormatUtils.hasStorageAccess()) {
                breadcrumbFragment.requestAccess();
                return;
            } else {
                Notifier.show(String.format(breadcrumbFragment.getStringOrEmpty(R.string.no_permissions_to_write), FormatUtils.getUserLabel()));
                return;
            }
        }
        // Only a backup folder that does not exist gets here.
        Notifier.show(String.format(breadcrumbFragment.getStringOrEmpty(R.string.no_permissions_to_read_folder), FormatUtils.getUserLabel()));
    }
}
