/*
 * Screen listing the other known devices with check marks, so the user can pick which devices a
 * sync folder goes to, or in backup mode can first create a mobile-backup folder. setup reads
 * "create_backup", loads the device list without this device, pre-checks AOD devices in backup
 * mode and builds the adapter. createContentView builds the views in code, closes the screen when
 * no folder is found for the "folder" argument outside backup mode, and otherwise queues a
 * core-worker job for that folder. The button calls addDevicesToFolder. Results arrive as events
 * 16, 22, 46 and 47, which are observed only between onStart and onStop.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.FolderEntryResult;
import com.ralvovio.synccore.FolderPeerEntry;
import com.ralvovio.synccore.FolderType;
import com.ralvovio.synccore.MasterDevice;
import com.ralvovio.synccore.SyncFolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class DevicesFragment extends BaseFragment implements EventCallback {
   public static final String TAG = CoroutineUtils.makeTag("DevicesFragment");
   public RecyclerView recyclerView;
   public DeviceListAdapter adapter;
   public ViewDelegate syncListener;
   /**
    * Set from the "create_backup" argument and cleared once the backup folder is created, so the
    * next addDevicesToFolder call adds devices instead of creating another folder.
    */
   public boolean isBackupMode;
   /**
    * Replaced by a new list on every loadDevices call; the selection state lives in the
    * MasterDevice objects.
    */
   public ArrayList devices;
   public ProgressBar progressBar;
   public View loadingOverlay;
   /**
    * Resolved lazily in addDevicesToFolder and then kept for later calls and for analytics on
    * success.
    */
   public SyncFolder folder;
   public MasterDevice masterDevice;
   public IdentityStore identityManager;
   public String folderKey;
   public TextView actionButton;

   @Override
   public final int getTitleRes() {
      return com.ralvovio.syncbase.R.string.my_devices;
   }

   @Override
   public final View createContentView(LayoutInflater inflater, ViewGroup container) {
      // The screen (layout "devices": the list, and under it the button with its progress) is
      // built in code.
      FrameLayout view = new FrameLayout(this.activity);
      // -1 is 0xFFFFFFFF, opaque white.
      view.setBackgroundColor(-1);
      RecyclerView list = new RecyclerView(this.activity);
      list.setId(com.ralvovio.sync.R.id.list);
      view.addView(list, LayoutParamsFactory.create(-1, -1, 48, 0, 0, 0, 64));
      FrameLayout buttonBar = new FrameLayout(this.activity);
      buttonBar.setId(com.ralvovio.sync.R.id.bt_backup_container);
      view.addView(buttonBar, LayoutParamsFactory.create(-1, 64, 80));
      TextView button = new TextView(this.activity);
      button.setId(com.ralvovio.sync.R.id.backup);
      // Gravity 17 is CENTER, so the text is centred in the bar.
      button.setGravity(17);
      button.setText(com.ralvovio.syncbase.R.string.add);
      button.setTextColor(ColorRes.ACCENT);
      buttonBar.addView(button, LayoutParamsFactory.create(-1, -1));
      ProgressBar progress = new ProgressBar(this.activity);
      progress.setId(com.ralvovio.sync.R.id.progress);
      progress.setVisibility(View.INVISIBLE);
      buttonBar.addView(progress, LayoutParamsFactory.create(48, 48, 17));
      this.recyclerView = (RecyclerView)view.findViewById(com.ralvovio.sync.R.id.list);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
      // Orientation 1 is VERTICAL.
      layoutManager.setOrientation(1);
      layoutManager.setRecycleChildrenOnDetach(true);
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setLayoutManager(layoutManager);
      this.recyclerView.setAdapter(this.adapter);
      // Mode 1 is OVER_SCROLL_IF_CONTENT_SCROLLS.
      this.recyclerView.setOverScrollMode(1);
      this.folderKey = this.arguments.getString("folder", (String)null);
      // Outside backup mode the folder must already exist; without it the screen closes and no
      // view is returned.
      if (!this.isBackupMode && ((FolderRepository)FolderRepository.instance.getValue()).findFolder(this.folderKey) == null) {
         this.close();
         return null;
      } else {
         this.actionButton = (TextView)view.findViewById(com.ralvovio.sync.R.id.backup);
         this.loadingOverlay = view.findViewById(com.ralvovio.sync.R.id.bt_backup_container);
         // ARGB 0xF2FFFFFF is white at alpha 242 of 255, about 95% opaque.
         this.loadingOverlay.setBackground(new ColorDrawable(0xF2FFFFFF));
         this.progressBar = (ProgressBar)view.findViewById(com.ralvovio.sync.R.id.progress);
         this.loadingOverlay.setVisibility(View.VISIBLE);
         // 0L means there is no transfer yet, so addDevicesToFolder falls back to looking the
         // folder up by its key.
         this.actionButton.setOnClickListener(v -> this.addDevicesToFolder(0L));
         if (!this.isBackupMode) {
            ServiceLocator2 holder = FolderRepository.instance;
            FolderRepository repository = (FolderRepository)holder.getValue();
            // findFolder already returned non-null for this key in the check above, so getId is
            // called without a second null test.
            long folderId = ((FolderRepository)holder.getValue()).findFolder(this.folderKey).getId();
            Intrinsics.checkNotNullParameter(repository, "<this>");
            CoreWorker.INSTANCE.addJob(new LongJobTask(folderId, 1), ActionDispatcher.logPeerEntries);
         }

         this.recyclerView.setAdapter(this.adapter);
         return view;
      }
   }

   @Override
   public final void onToolbarCreated(Toolbar toolbar) {
      toolbar.inflateMenu(com.ralvovio.sync.R.menu.devices_menu);
   }

   /**
    * In backup mode this only creates the folder; event 46 then calls back in with the new
    * transfer ID and backup mode cleared. Otherwise it collects the checked devices, resolves the
    * folder, queues a FolderUpdateTask and swaps the button for the spinner until event 47
    * arrives.
    */
   public final void addDevicesToFolder(long transferId) {
      if (this.isBackupMode) {
         Analytics2.logTransferDetails(null, 1, "Create", true, this.folderKey, false, false);
         FolderRepository repository = (FolderRepository)FolderRepository.instance.getValue();
         ActionBarImpl.createFolder(repository, this.folderKey, FolderType.MobileBackup, true, true);
      } else {
         ArrayList selected = new ArrayList();
         Iterator iterator = this.devices.iterator();

         MasterDevice device;
         while(iterator.hasNext()) {
            device = (MasterDevice)iterator.next();
            if (device.isChecked()) {
               selected.add(device);
               // Each device is unchecked as it is collected, so the selection is taken only once.
               device.setChecked(false);
            }
         }

         SyncFolder current;
         if (this.folder == null) {
           // The folder is taken from the transfer only for a nonzero ID whose type is
           // SYNC_FOLDER; for 0 this step is skipped.
           if (transferId != 0L) {
              BaseTransfer transfer = ((TransferManager)TransferManager.instance.getValue()).getTransfer(transferId);
              if (transfer != null && transfer.getType() == BaseTransfer.TransferType.SYNC_FOLDER) {
                 this.folder = transfer.getAsSyncFolder();
              }
           }

            current = this.folder;
            if (current == null) {
               // Fallback lookup by the "folder" argument when the transfer gave no folder.
               this.folder = ((FolderRepository)FolderRepository.instance.getValue()).findFolder(this.folderKey);
            }
         }

         current = this.folder;
         if (current != null) {
            FolderRepository repository = (FolderRepository)FolderRepository.instance.getValue();
            long folderId = current.getId();
            Intrinsics.checkNotNullParameter(repository, "<this>");
            CoreWorker.INSTANCE.addJob(new FolderUpdateTask(selected, folderId, repository), ActionDispatcher.logEvent47);
            this.actionButton.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
         } else {
            // With no folder to update, nothing is queued; the error is reported and the screen
            // closes.
            AccessRepository.reportException(new IllegalStateException("[DevicesFragment] created sync folder is null"));
            this.close();
         }

      }
   }

   public final void loadDevices() {
      this.devices = new ArrayList(((SyncWorkTask)SyncWorkTask.dispatcher.getValue()).getDevices());
      int index = 0;

      // Drops this device from the list.
      while(true) {
         if (index >= this.devices.size()) {
            // -1 marks that no entry reported isSelf, so nothing is removed; only the first
            // matching entry is dropped.
            index = -1;
            break;
         }

         if (((MasterDevice)this.devices.get(index)).isSelf()) {
            break;
         }

         ++index;
      }

      if (index > -1) {
         this.devices.remove(index);
      }

      Collections.sort(this.devices, new MultiComparator(6));
   }

   /**
    * Rebuilds the list on the calling thread, then posts the follow-up work to the UI thread.
    */
   public final void reloadDevices() {
      this.loadDevices();
      this.runOnUiThread(new DispatchingRunnable(this, 12));
   }

   @Override
   public final void onEvent(int id, Object... args) {
      if (id != 16) {
         if (id != 22) {
            String tag = TAG;
            if (id != 46) {
               if (id == 47) {
                  // Event 47 carries the result of adding devices; 0 means success.
                  int resultCode = (Integer)args[0];
                  if (resultCode != 0) {
                     AccessRepository.log(3, tag, "[addFoldersToDevicesListener] result is false");
                     // On failure the button comes back so the user can try again.
                     this.actionButton.setVisibility(View.VISIBLE);
                     this.progressBar.setVisibility(View.INVISIBLE);
                     // The error is shown only while the fragment is still attached to an
                     // activity.
                     if (this.activity != null) {
                        Notifier.show(FolderTextFormatter.formatError(resultCode));
                     }

                  } else {
                     Analytics2.logTransfer(this.folder, 2, "MD");
                     SyncUIController.getInstance();
                     TaskRunner.getInstance().post(new ActionHandler2(4));
                     // On success the screen finishes with result code -1.
                     this.setResult(-1, null);
                  }
               }
            } else {
               // Event 46 carries the folder-creation result; the transfer ID is 0 when no folder
               // came back.
               FolderEntryResult result = (FolderEntryResult)args[0];
               if (result.errorCode != 0) {
                  AccessRepository.log(3, tag, "[createFolderListener] result is false");
               }

               BaseTransfer created = result.folder;
               long transferId;
               if (created != null) {
                  transferId = created.getId();
               } else {
                  transferId = 0L;
               }

               int errorCode = result.errorCode;
               // 200 counts as success as well; with 200 the line above still logs "result is
               // false", and then the devices are added anyway.
               if (errorCode == 0 || errorCode == 200) {
                  // Cleared before the call so addDevicesToFolder takes the add-devices branch and
                  // does not create another folder.
                  this.isBackupMode = false;
                  this.addDevicesToFolder(transferId);
               } else if (this.activity != null) {
                  Notifier.show(FolderTextFormatter.formatError(errorCode));
               }
            }
         } else {
            // Event 22 carries the folder's peers; every device whose ID equals a peer ID gets
            // checked, comparing each peer with each device.
            FolderPeerEntry[] peers = (FolderPeerEntry[])args[0];
            if (peers != null) {
               List peerList = Arrays.asList(peers);
               if (peerList != null && this.devices != null) {
                  Iterator peerIterator = peerList.iterator();

                  while(peerIterator.hasNext()) {
                     FolderPeerEntry peer = (FolderPeerEntry)peerIterator.next();
                     Iterator deviceIterator = this.devices.iterator();

                     while(deviceIterator.hasNext()) {
                        MasterDevice device = (MasterDevice)deviceIterator.next();
                        if (peer.getId().equals(device.getId())) {
                           device.setChecked(true);
                        }
                     }
                  }

                  this.adapter.notifyDataSetChanged();
               }
            }
         }
      } else {
         // Event 16 reloads the device list.
         this.reloadDevices();
      }

   }

   @Override
   public final boolean setup(FragmentHostActivity host) {
      super.setup(host);
      LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
      // Must be read before the loop below, which pre-checks devices only in backup mode.
      this.isBackupMode = this.arguments.getBoolean("create_backup", false);
      this.loadDevices();
      boolean backup = this.isBackupMode;
      Iterator iterator = this.devices.iterator();

      while(iterator.hasNext()) {
         MasterDevice device = (MasterDevice)iterator.next();
         boolean checked;
         // In backup mode AOD devices start checked and all others unchecked; outside backup mode
         // every device starts unchecked.
         if (backup && device.isAod()) {
            checked = true;
         } else {
            checked = false;
         }

         device.setChecked(checked);
      }

      host = this.activity;
      ArrayList list = this.devices;
      MasterDeviceToggleHandler toggleHandler = new MasterDeviceToggleHandler(this);
      DeviceListAdapter deviceAdapter = new DeviceListAdapter();
      new MasterDevice();
      deviceAdapter.devices = list;
      deviceAdapter.listener = toggleHandler;
      // Stable IDs let the RecyclerView keep item identity across notifyDataSetChanged calls.
      deviceAdapter.setHasStableIds(true);
      this.adapter = deviceAdapter;
      // Loads the list a second time and posts the follow-up work to the UI thread.
      this.reloadDevices();
      return true;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      return this.handleTouch(this.recyclerView, -1, event);
   }

   @Override
   public final void onDestroy() {
      // Detaches the adapter so the list no longer holds it after the fragment is destroyed.
      this.recyclerView.setAdapter(null);
      super.onDestroy();
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      if (item.getItemId() == com.ralvovio.sync.R.id.share_link) {
         // The share_link item passes the folder key and the backup flag on; the method returns
         // false for every item.
         SyncUIController.getInstance().handleFolder(this.activity, this.folderKey, this.isBackupMode, false);
      }

      return false;
   }

   @Override
   public final void onStart() {
      this.identityManager = IdentityStore.getInstance();
      this.identityManager.setListener(this.syncListener);
      // These four IDs must match the ones removed in onStop, or the fragment stays registered
      // after it stops.
      Analytics.getInstance().addObserver(this, 16, 47, 22, 46);
      super.onStart();
   }

   @Override
   public final void onStop() {
      // Clears the listener that onStart set, so the identity store no longer calls into a stopped
      // fragment.
      this.identityManager.listener = null;
      Analytics.getInstance().removeObserver(this, 16, 47, 22, 46);
      super.onStop();
   }

   @Override
   public final String getName() {
      return TAG;
   }
}
