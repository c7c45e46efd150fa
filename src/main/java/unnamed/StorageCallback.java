/*
 * A single listener class shared by many callers. The constructor stores a target and a kind, and
 * both onBegin and onFinish switch on kind and cast target to the type that kind expects, so a
 * mismatched pair fails with a ClassCastException. Kinds 0 and 1 manage the host's
 * locationWarningContainer, either clearing and hiding it or, on the first ask, showing a
 * StorageAccessDeniedView. Other kinds toggle a switch, a preference or a flag, open a FileQuery
 * fragment, or show an "allow" dialog. In onBegin, kind 4 checks the installed legacy package's
 * version and either starts a settings broadcast or offers to install it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.sync.R;
import com.ralvovio.sync.migration.MigrationActivity;
import com.ralvovio.sync.ui.fragment.StoragesFragment;
import com.ralvovio.syncbase.ui.StorageAccessDeniedView;

import kotlin.jvm.internal.Intrinsics;

public final class StorageCallback extends ChangeListener {
    /**
     * Selects the branch in both callbacks. Values 0 to 8 are handled explicitly, and any other
     * value takes the default branch, which expects a WizardFragment target.
     */
    public final int kind;
    /**
     * Its runtime type must match kind. For example, kind 1 casts it to FragmentHostActivity and
     * kind 8 casts it to StoragesFragment.
     */
    public final Object target;

    public StorageCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void ignore(PermissionType transaction, boolean success, boolean hasTxn) {
    }

    /**
     * Ending callback. Kinds 3, 5 and the default branch act on the failure path only when success
     * is false and hasTxn is true, and kind 4 does nothing here.
     */
    @Override
    public final void onFinish(PermissionType transaction, boolean success, boolean hasTxn) {
        boolean hasMissing;

        switch (this.kind) {
            case 0: {
                ContainerOwner owner = (ContainerOwner) this.target;
                // Removes child views before hiding the container, so a later show starts from an
                // empty container; 8 is View.GONE.
                hasMissing = owner.host.locationWarningContainer.getChildCount() > 0;
                final FragmentHostActivity host = owner.host;
                if (hasMissing) {
                    host.locationWarningContainer.removeAllViews();
                }
                host.locationWarningContainer.setVisibility(8);
                // initializeLayout runs after the warning is hidden, so the layout is rebuilt
                // without it.
                host.initializeLayout();
                return;
            }
            case 1: {
                String pkg;
                // From API level 30 a separate preference key is used, so a false value stored
                // under the older key does not carry over.
                if (Build.VERSION.SDK_INT >= 30) {
                    pkg = "is_first_ask_for_storage_11";
                } else {
                    pkg = "is_first_ask_for_storage";
                }
                // Defaults to true, so the first call shows the warning view and then stores false
                // under the same key; later calls clear the container instead.
                boolean isFirst = AppPrefs.prefs.getBoolean(pkg, true);
                final FragmentHostActivity host = (FragmentHostActivity) this.target;
                if (!isFirst) {
                    hasMissing = host.locationWarningContainer.getChildCount() > 0;
                    if (hasMissing) {
                        host.locationWarningContainer.removeAllViews();
                    }
                    host.locationWarningContainer.setVisibility(8);
                    host.showLocationWarningIfNeeded();
                } else {
                    AppPrefs.putBoolean(pkg, false);
                    // 0 is View.VISIBLE; bringToFront keeps the warning container above its
                    // sibling views.
                    host.locationWarningContainer.setVisibility(0);
                    host.locationWarningContainer.bringToFront();
                    StorageAccessDeniedView view = null;
                    // An existing StorageAccessDeniedView at index 0 is reused. Any other content
                    // is removed and replaced by a new view with width 320, wrap-content height
                    // and gravity 17, which is Gravity.CENTER.
                    if (host.locationWarningContainer.getChildCount() > 0) {
                        if (host.locationWarningContainer.getChildAt(0) instanceof StorageAccessDeniedView) {
                            view = (StorageAccessDeniedView) host.locationWarningContainer.getChildAt(0);
                        }
                    }
                    if (view == null) {
                        view = new StorageAccessDeniedView(host);
                        host.locationWarningContainer.removeAllViews();
                        host.locationWarningContainer.addView(view, LayoutParamsFactory.createFrame(320, -2, 17));
                    }

                    // success decides whether the view offers a new request. The delegate is given
                    // this callback, the same success flag and the transaction.
                    view.setCanRequest(success);
                    view.setDelegate(new PermissionResultListener(this, success, transaction));
                }
                return;
            }
            case 2: {
                ControllerHolder ctrlHolder = (ControllerHolder) this.target;
                // Counterpart of onBegin for kind 2: the controller is disabled and then
                // refreshed, so refresh sees the new state.
                Controller2 ctrl = ctrlHolder.controller;
                ctrl.enabled = false;
                ctrl.refresh();
                return;
            }
            case 3: {
                // Only success false together with hasTxn true goes on to the dialog. For example,
                // success false with hasTxn false returns here.
                if (success || !hasTxn) {
                    return;
                }

                HostHolder hostHolder = (HostHolder) this.target;
                final FragmentHostActivity host = hostHolder.activity;
                // A null activity on the holder means no dialog is shown.
                if (host != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(host);
                    builder.setTitle(R.string.lib_failed_to_read_ext_settings);
                    builder.setMessage(R.string.lib_storage_access_warning);
                    builder.setPositiveButton(R.string.lib_allow, new DialogActionListener(this, 10));
                    builder.setNegativeButton(R.string.lib_cancel, null);
                    builder.show();
                }
                return;
            }
            case 4:
                break;
            case 5: {
                ClickListener clickListener = (ClickListener) this.target;
                ((StateModel) clickListener.target).channelPref.setChecked(false);
                if (!(success || !hasTxn)) {
                    final Activity carrier =
                            ((StateModel) clickListener.target).activity;

                    Intrinsics.checkNotNullParameter(carrier, "activity");
                    // The per-app notification settings screen is opened only on API 26 and above;
                    // on older versions nothing further happens.
                    if (Build.VERSION.SDK_INT >= 26) {
                        final Intent settingsIntent =
                                new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                        settingsIntent.putExtra("android.provider.extra.APP_PACKAGE",
                                FormatUtils.getApplicationContext().packageName);

                        // A failure of startActivity, such as no activity being able to handle the
                        // intent, is swallowed so that the callback still returns normally.
                        try {
                            carrier.startActivity(settingsIntent);
                        } catch (Exception ex) {
                            // ignored
                        }
                    }
                }
                return;
            }
            case 6: {
                StateModel stateModel = (StateModel) this.target;
                stateModel.channelPref.setChecked(false);
                // Clears the pendingRefresh flag that onBegin sets for kind 6.
                stateModel.pendingRefresh = false;
                return;
            }
            case 7: {
                SwitchHolder switchHolder = (SwitchHolder) this.target;
                switchHolder.switchView.setChecked(false);
                return;
            }
            case 8: {
                StoragesFragment flagHolder = (StoragesFragment) this.target;
                // Releases the storageLocked flag that onBegin sets for kind 8.
                flagHolder.storageLocked = false;
                return;
            }
            default: {
                // Same gate as kind 3: the dialog appears only when success is false and hasTxn is
                // true.
                if (success || !hasTxn) {
                    return;
                }

                WizardFragment wizardFragment = (WizardFragment) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(wizardFragment.activity);
                builder.setTitle(R.string.lib_failed_to_read_ext_settings);
                builder.setMessage(R.string.lib_storage_access_warning);
                builder.setPositiveButton(R.string.lib_allow, new DialogClickListener(wizardFragment, 2));
                builder.setNegativeButton(R.string.lib_cancel, null);
                builder.show();
                break;
            }
        }
    }

    /**
     * Starting callback. For kinds 0 to 8 it is the counterpart of onFinish; for example, kind 7
     * checks the switch here and onFinish unchecks it.
     */
    @Override
    public final void onBegin(PermissionType transaction) {
        switch (this.kind) {
            case 0: {
                // Unlike the onFinish branch for kind 0, update(true) is called on the shared
                // PrefsHolder before the warning is cleared and the layout is rebuilt.
                PrefsHolder prefs = (PrefsHolder) PrefsHolder.instance.getValue();
                prefs.update(true);

                ContainerOwner owner = (ContainerOwner) this.target;
                boolean hasMissing = owner.host.locationWarningContainer.getChildCount() > 0;
                final FragmentHostActivity host = owner.host;
                if (hasMissing) {
                    host.locationWarningContainer.removeAllViews();
                }
                host.locationWarningContainer.setVisibility(8);
                host.initializeLayout();
                return;
            }
            case 1: {
                FragmentHostActivity host = (FragmentHostActivity) this.target;
                if (host.locationWarningContainer.getChildCount() > 0) {
                    host.locationWarningContainer.removeAllViews();
                }
                host.locationWarningContainer.setVisibility(8);
                host.showLocationWarningIfNeeded();
                return;
            }
            case 2: {
                ControllerHolder ctrlHolder = (ControllerHolder) this.target;
                // update(true) runs only when the controller changes from disabled to enabled, so
                // a repeated onBegin does not run it again.
                if (!ctrlHolder.controller.enabled) {
                    PrefsHolder prefsHolder = (PrefsHolder) PrefsHolder.instance.getValue();
                    prefsHolder.update(true);
                }

                Controller2 ctrl = ctrlHolder.controller;
                ctrl.enabled = true;
                ctrl.refresh();
                return;
            }
            case 3: {
                HostHolder hostHolder = (HostHolder) this.target;
                final FragmentHostActivity host = hostHolder.activity;
                if (host != null) {
                    // Opens a FileQuery for ScanType.MD in the holder's container type. Its result
                    // goes to a ResultDelegate that is bound to this callback with kind 4.
                    final ScanType fileType = ScanType.MD;
                    host.addFragmentToContainer(new FileQuery(fileType, new ResultDelegate(this, 4)),
                            null, hostHolder.containerType);
                }
                return;
            }
            case 4: {
                // The returned instance is discarded here and fetched again where it is used.
                AppComponent.getInstance();
                AppHolder appHolderInstance = AppHolder.instance;
                // A null AppHolder.instance ends in throwUninitializedPropertyAccessException for
                // "holder" at the end of this case.
                if (appHolderInstance != null) {
                    // getInstalledPackages(0) lists packages without extra detail flags. The loop
                    // stops at the first package with the matching name, either by returning or by
                    // breaking.
                    for (PackageInfo pkgInfo : ((Context) appHolderInstance.context).getPackageManager()
                            .getInstalledPackages(0)) {

                        if (pkgInfo.packageName.equals("com.bittorrent.sync")) {
                            String versionStr = pkgInfo.versionName;
                            Version oldVersion = new Version();
                            // A null versionName leaves the Version exactly as new Version()
                            // created it.
                            if (versionStr != null) {
                                try {
                                    String[] parts = versionStr.split("\\.");
                                    oldVersion.major = Integer.parseInt(parts[0]);
                                    oldVersion.minor = Integer.parseInt(parts[1]);
                                    oldVersion.patch = Integer.parseInt(parts[2]);
                                    if (parts.length > 3) {
                                        oldVersion.build = Integer.parseInt(parts[3]);
                                    }
                                } catch (Exception e) {
                                    StringBuilder msgSb = new StringBuilder();
                                    msgSb.append("Cannot parse version string ");
                                    msgSb.append(versionStr);
                                    msgSb.append(". ");
                                    msgSb.append(e.getMessage());
                                    Logger.error(Version.TAG, msgSb.toString());
                                    oldVersion.build = 0;
                                    oldVersion.patch = 0;
                                    oldVersion.minor = 0;
                                    oldVersion.major = 0;
                                }
                            }

                            // Migration runs only when compareVersions reports the installed
                            // version as at least AppComponent.defaultSettings. Otherwise the loop
                            // breaks and the install dialog below is shown.
                            if (oldVersion.compareVersions(AppComponent.defaultSettings) >= 0) {
                                AppComponent appComponent = AppComponent.getInstance();
                                ActivityHolder activityHolder = appComponent.activityHolder;
                                // The progress notification is shown only when an activity holder
                                // is set, but the broadcast is sent either way.
                                if (activityHolder != null) {
                                    Logger.info(LogTags.MIGRATION, "[Migration] started");
                                    final Context act = activityHolder.activity;
                                    Notifier.show(0, act,
                                            "", act.getString(R.string.mig_importing_settings));
                                }

                                Intent i = new Intent("ACTION_STORE_SETTINGS");
                                i.setPackage("com.bittorrent.sync");
                                // 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES, so the target
                                // package receives the broadcast even if it is in the stopped
                                // state.
                                i.addFlags(32);
                                // Listens for both the store-complete reply and the
                                // self-kill-complete reply.
                                IntentFilter intentFilter =
                                        new IntentFilter("ACTION_STORE_SETTINGS_COMPLETE");
                                intentFilter.addAction("ACTION_SELF_KILL_COMPLETE");

                                // Register receiver
                                AppHolder instance = AppHolder.instance;
                                if (instance != null) {
                                    final MultiReceiver receiver = appComponent.notifier;
                                    // The receiver is registered before the broadcast is sent, so
                                    // a reply that arrives immediately can still be delivered.
                                    BroadcastRegistrar.registerReceiverSafe((Context) instance.context, receiver, intentFilter);
                                    AppHolder holder2 = AppHolder.instance;
                                    if (holder2 != null) {
                                        ((Context) holder2.context).sendBroadcast(i);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("holder");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("holder");
                                throw null;
                            }
                            break;
                        }
                    }

                    // Reached when no package matches or the matching version compares lower;
                    // target must be an ActivityHolder at this point.
                    MigrationActivity activity = ((ActivityHolder) this.target).activity;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(R.string.mig_install_old_v);
                    builder.setPositiveButton(R.string.open_play_store, new MigrationDialogListener(this, 0));
                    builder.setNegativeButton(com.ralvovio.syncbase.R.string.cancel, new MigrationDialogListener(this, 1));
                    builder.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            case 5: {
                ClickListener clickHandler = (ClickListener) this.target;
                // Stores the current notification state in pendingRestore and shows it on the
                // channel switch. pendingRefresh is set to true; only onFinish for kind 6 clears
                // it.
                boolean currentState = ((StateModel) clickHandler.target).areNotificationsEnabled();
                ((StateModel) clickHandler.target).pendingRestore = currentState;

                StateModel stateModel = (StateModel) clickHandler.target;
                stateModel.pendingRefresh = true;
                stateModel.channelPref.setChecked(stateModel.pendingRestore);

                // 84 tells the service to read the notification setting again.
                Analytics.getInstance().post(84);
                return;
            }
            case 6: {
                StateModel stateModel = (StateModel) this.target;
                // Same bookkeeping as kind 5, but nothing is posted to Analytics.
                boolean currentState = stateModel.areNotificationsEnabled();
                stateModel.pendingRestore = currentState;

                stateModel.pendingRefresh = true;
                stateModel.channelPref.setChecked(stateModel.pendingRestore);
                return;
            }
            case 7: {
                SwitchHolder switchHolder = (SwitchHolder) this.target;
                switchHolder.switchView.setChecked(true);
                return;
            }
            case 8: {
                StoragesFragment flagHolder = (StoragesFragment) this.target;
                // Sets storageLocked, which onFinish for kind 8 clears again.
                flagHolder.storageLocked = true;
                return;
            }
            default: {
                // The wizard's activity must be non-null here, because unlike kind 3 it is not
                // checked. The fragment goes into the container given by Config.getDefault().
                WizardFragment wizardFragment = (WizardFragment) this.target;
                final FragmentHostActivity host = wizardFragment.activity;
                final ScanType fileType = ScanType.FOLDER;
                // QR scanner for a folder link; what it reads goes to MultiCaseLambda with kind 3.
                host.addFragmentToContainer(new FileQuery(fileType, new MultiCaseLambda(wizardFragment, 3)),
                        null, Config.getDefault());
                return;
            }
        }
    }
}
