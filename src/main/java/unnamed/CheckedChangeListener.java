/*
 * Handles switch changes for several screens through one class: the kind given at construction
 * picks the branch, and target must be the type that branch casts to. Branches update a device's
 * checked state, a file or folder's offline state, a spinner's enabled state, the notifications
 * preference, proxy visibility, a network row's visibility, or the share-option layout. Several
 * branches persist the change through AppPrefs or ProxyRepository.save as soon as the switch
 * moves.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.Spinner;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.list.cells.DeviceListItem;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.MasterDevice;
import com.ralvovio.synccore.SyncFolder;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Values 0 to 5 have their own branch; any other value is handled as the share options screen.
   */
  public final int kind;
  public final Object target;

  public CheckedChangeListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (this.kind) {
      case 0: {
        DeviceListItem dli = (DeviceListItem) this.target;
        ListDelegate listDelegate = dli.delegate;
        if (listDelegate != null) {
          DeviceAdapter deviceAdapter = (DeviceAdapter) listDelegate;
          if (deviceAdapter.handler != null) {
            // The row's adapter position also indexes the host's devices list, so both must stay
            // in the same order; -1 means the row is no longer in the adapter and nothing changes.
            int itemPosition = deviceAdapter.indexOfItem(dli);
            if (itemPosition != -1) {
              ((MasterDevice) deviceAdapter.handler.host.devices.get(itemPosition)).setChecked(isChecked);
              return;
            }
            return;
          }
          return;
        }
        return;
      }
      case 1: {
        FileInfoFragment fragment = (FileInfoFragment) this.target;
        // Folders send a SetOfflineAction with the new state to the core worker; files take the
        // branches below.
        if (fragment.entry.isFolder()) {
          long folderId = fragment.folderId;
          String path = fragment.entry.getPath();
          Intrinsics.checkNotNullParameter(path, "node");
          ChangeListener.dispatch(CoreWorker.INSTANCE, new SetOfflineAction(folderId, path, isChecked, 0));
          return;
        } else if (isChecked) {
          // An empty file is not submitted; only a message is shown, and the switch stays on.
          if (fragment.entry.getSize() == 0L) {
            Notifier.show(fragment.activity.getString(R.string.file_is_empty));
            return;
          } else {
            fragment.entry.isSync();
            CoreJobs.submitNodeJob(fragment.transfer.getId(), fragment.entry.getPath());
            return;
          }
        } else {
          // Turning the switch off removes the offline copy of just this one entry from its
          // folder.
          EntryActions.removeOfflineEntries((SyncFolder) fragment.transfer, FileInfoFragment.singleEntryList(fragment));
          return;
        }
      }
      case 2:
        ((Spinner) this.target).setEnabled(isChecked);
        return;
      case 3:
        // After the preference is written, the model's second switch is set to the same value, and
        // analytics event 84 is sent last.
        AppPrefs.putBoolean("showNotifications", isChecked);
        ((StateModel) this.target).secondarySwitch.setChecked(isChecked);
        Analytics.get().send(84);
        return;
      case 4: {
        // When nothing comes back for -5, the proxy details screen is opened with request code
        // 1467 instead, and the switch state is not stored anywhere.
        MediaEntry iSettingsItem = ProxyRepository.getInstance().getProxy(-5, false);
        if (iSettingsItem == null) {
            SettingsHolderBase settingsBase = (SettingsHolderBase) this.target;
            FragmentHostActivity fragmentHostActivity = settingsBase.activity;
            int nContainerId = settingsBase.containerType;
            BaseFragment proxyDetailsFragment = new ProxyDetailsFragment();
            proxyDetailsFragment.requestCode = 1467;
            fragmentHostActivity.addFragmentToContainer(proxyDetailsFragment, null, nContainerId);
            return;
        }
        iSettingsItem.visible = isChecked;
        ProxyRepository.getInstance().save();
        return;
      }
      case 5: {
        NetworkRow networkRow = (NetworkRow) this.target;
        AdapterDelegate adapterDelegate = networkRow.adapter;
        if (adapterDelegate != null) {
          NetworkListAdapter networkListAdapter = (NetworkListAdapter) adapterDelegate;
          if (((NetworkListHost) networkListAdapter.listener) != null) {
            int itemPosition = networkListAdapter.positionOf(networkRow);
            // Position -1 means the row is gone; otherwise the same position indexes the settings
            // item list, whose entry is updated, saved and redrawn.
            if (itemPosition != -1) {
              SettingsHolderBase settingsBase = ((NetworkListHost) networkListAdapter.listener).settings;
              MediaEntry entry = (MediaEntry) settingsBase.itemList.items.get(itemPosition);
              entry.visible = isChecked;
              ProxyRepository.getInstance().save();
              settingsBase.refreshItems();
              return;
            }
            return;
          }
          return;
        }
        return;
      }
      default:
        // The three link options are shown only while the switch is off: with copy_key on, the key
        // is shared instead of a link (as DeferredActionRunner kind 4 shows them). The choice is
        // persisted under copy_key. isHidden is the options' visibility (true: shown).
        boolean isHidden = !isChecked;
        ShareOptionsFragment fragment1 = (ShareOptionsFragment) this.target;
        ViewHelpers.setVisible(fragment1.expiryContainer, isHidden);
        ViewHelpers.setVisible(fragment1.oneTimeContainer, isHidden);
        ViewHelpers.setVisible(fragment1.approvalSpinner, isHidden);
        AppPrefs.putBoolean("copy_key", isChecked);
        return;
    }
  }
}
