/*
 * Routes a dialog button click to one of many actions, chosen by the kind fixed at construction.
 * The target is the object that action works on, and each branch casts it to the type its kind
 * expects. If a kind is paired with the wrong target, the cast throws ClassCastException at click
 * time. Some kinds also use the clicked index as a lookup index, a menu choice, a proxy type or a
 * sort option. Any kind without its own case falls to the default branch, which changes a folder
 * browser's sort order, saves it and reloads the view.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.ralvovio.sync.share.AddToSyncActivity;
import com.ralvovio.sync.ui.fragment.StorageStateListener;
import com.ralvovio.sync.ui.fragment.StoragesFragment;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncTreeSorting;
import com.ralvovio.synccore.SyncTreeSortingCriteria;

import java.io.File;
import java.util.ArrayList;

public final class DialogActionListener implements DialogInterface.OnClickListener {
  /**
   * Picks the branch in onClick; 0 to 21 have their own cases and every other value uses the
   * sorting branch.
   */
  public final int kind;
  /**
   * Has no type of its own, so whoever constructs the listener must pair each kind with the object
   * its branch casts to.
   */
  public final Object target;

  public DialogActionListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.kind) {
      // Case 0: Finish the parent activity
      case 0: {
        AddToSyncActivity activity = (AddToSyncActivity) this.target;
        activity.finish();
        break;
      }

      case 1: {
        // Passes the request's activity, URIs, folder path and folder name straight to
        // AddToSyncActivity.addToSync.
        AddToSyncRequest request = (AddToSyncRequest) this.target;
        AddToSyncActivity.addToSync(request.activity, request.uris, request.folderPath, request.folderName);
        break;
      }

      case 2: {
        final ActionClickListener2 action = (ActionClickListener2) this.target;
        final AdvancedPreferencesFragment controller = action.owner;
        // These are the journal files found by the controller's earlier size task, and they become
        // the cleanup target.
        final ArrayList folderList = controller.sizeTask.journalFiles;

        final CleanupTask request = new CleanupTask();
        request.target = folderList;

        // Stored before scheduling, because the next line reads the task back from action.owner,
        // which is this same controller.
        controller.clearTask = request;

        TaskScheduler.getInstance().schedule(action.owner.clearTask);
        break;
      }

      case 3: {
        // Here which indexes DialogActions.ACTIONS, and the target must be an Object array passed
        // to that action; an index past the array's end throws.
        DialogActions.ACTIONS[which].run((Object[]) this.target);
        break;
      }

      case 4: {
        // Finds the app's external files directory on the same storage volume as the selected
        // entry and applies it as the picker's storage.
        StoragePickerDialog task = (StoragePickerDialog) this.target;

        Context context = task.context;
        File entryFile = ((StorageEntry) task.selection.entry).file;
        File resource = null;
        final String tag = ExternalStorage.TAG;

        File[] files = context.getExternalFilesDirs(null);
        // With only one directory there is no other volume to match, so resource stays null and
        // nothing is applied.
        if (files.length != 1) {
          int entryPath = -1;
          int index;
          // Uses the first root prefix that the entry path starts with; that index drives the
          // mapping below, and -1 means no known root.
          for (index = 0; index < ExternalStorage.ROOTS.length; index++) {
            if (entryFile.getPath().startsWith(ExternalStorage.ROOTS[index])) {
              entryPath = index;
              break;
            }
          }

          if (entryPath == -1) {
            final String error = "Unknown ext path : " + entryFile.getPath();
            Logger.log(tag, error);
          } else {
            // Starts at 1 to skip the first directory, and passes over null entries, which
            // getExternalFilesDirs can return for volumes that are not available.
            for (int i = 1; i < files.length; i++) {
              File file = files[i];
              if (file != null) {
                // Map the app's files dir onto the same volume as the entry
                final String mappedPath = file.getPath().replaceFirst(ExternalStorage.ROOTS[0], ExternalStorage.ROOTS[entryPath]);
                // Example: with root R and mapped path R/VOL/sub, relative is VOL/sub and
                // volumeName is VOL; the match needs the entry to lie under R/VOL.
                final String relative = mappedPath.substring(ExternalStorage.ROOTS[entryPath].length() + 1);
                final String volumeName = relative.substring(0, relative.indexOf("/"));
                if (entryFile.getPath().startsWith(ExternalStorage.ROOTS[entryPath] + "/" + volumeName)) {
                  resource = new File(mappedPath);
                  break;
                }
              }
            }
          }
        }

        // The directory is created when missing; if mkdirs fails, no storage is applied.
        if (resource != null && (resource.exists() || resource.mkdirs())) {
          FileStorage rootStorage = FileStorage.fromFile(resource);
          StoragePickerDialog.applyStorage(task, rootStorage);
        }
        break;
      }

      case 5: {
        FolderInfoFragment fragment = (FolderInfoFragment) this.target;
        // A null folder does nothing; otherwise a folder job of type 0 is queued for its id and
        // the deleting notice is shown.
        if (fragment.folder != null) {
          final FolderRepository repository = (FolderRepository) FolderRepository.holder.get();
          long id = fragment.folder.getId();
          CoreWorker.INSTANCE.addJob(new FolderJob(id, 0), new FolderJobCallback(id, 1));
          Notifier.show(0, fragment.activity, null, fragment.getString(R.string.deleting));
        }
        break;
      }

      case 6: {
        Controller2 controller2 = (Controller2) this.target;
        // The flag is cleared before close, so it already reads false while close runs.
        controller2.active = false;
        controller2.close();
        break;
      }

      case 7: {
        ((AppContainer) AppContainer.holder.get()).config.reset();
        final Activity activity2 = ((ResetAction) this.target).activity;
        activity2.finish();
        break;
      }

      case 8: {
        DialogClickHandler host = (DialogClickHandler) this.target;
        // Copies this identity fingerprint to the clipboard under the fingerprint label.
        String fingerprint = host.fragment.identity.fingerprint;
        FormatUtils.copyToClipboard(host.fragment.getString(R.string.fingerprint), fingerprint);
        break;
      }

      case 9: {
        DialogClickHandler fileHost = (DialogClickHandler) this.target;
        // Here which is the chosen list item: 0 asks for camera permission with a StorageCallback
        // of kind 3, and 1 to 3 open the key, link and pairing screens; other values do nothing.
        switch (which)
        {
          case 0: {
            HostHolder owner = fileHost.fragment;
            PermissionManager manager = PermissionManager.getInstance();
            manager.requestPermission(PermissionType.CAMERA, new StorageCallback(owner, 3));
            break;
          }
          case 1: {
            fileHost.fragment.activity.addFragmentToContainer(new EnterKeyFragment(), null, Config.defaultTransition());
            break;
          }
          case 2: {
            Bundle args = new Bundle();
            // The link entered there is another device's, to link to this identity.
            args.putBoolean("link_device", true);
            fileHost.fragment.activity.addFragmentToContainer(new EnterLinkFragment(), args, Config.defaultTransition());
            break;
          }
          case 3: {
            fileHost.fragment.activity.addFragmentToContainer(new PairDeviceFragment(), null, Config.defaultTransition());
            break;
          }
        }
        break;
      }

      case 10: {
        // Opens this app's system details page; with no activity there is nothing to start from,
        // and a failed start is ignored.
        Activity activity = ((HostHolder) ((StorageCallback) this.target).target).activity;
        if (activity == null) {
          return;
        }

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI built from the app's own package name selects which app's details are
        // shown.
        intent.setData(Uri.parse("package:" + FormatUtils.packageInfo().packageName));
        try {
          activity.startActivity(intent);
        } catch (Exception e) {
        }
        break;
      }

      case 11: {
        final Analytics analytics = Analytics.getInstance();
        // Tracks event 69 for the host, then queues the logEvent69 job at default priority.
        final int[] events = { 69 };
        analytics.track((HostHolder) this.target, events);
        final SettingsRepository settings = (SettingsRepository) SettingsRepository.holder.get();
        CoreWorker.INSTANCE.addJob(JobPriority.DEFAULT, ActionDispatcher.logEvent69);
        break;
      }

      case 12: {
        final TransferManager repository = (TransferManager) TransferManager.holder.get();
        final long itemId = ((TransferAction) this.target).fragment.jobId;
        // Queues the removal for this id. The repository fetched above goes unused.
        CoreWorker.INSTANCE.addJob(new FolderJob(itemId, 5), new FolderJobCallback(itemId, 1));
        break;
      }

      // Kinds 13, 15, 16 and 17 all refresh a LinkingDeviceBehavior's state, each reaching it
      // through a different target type.
      case 13:
        LinkingDeviceBehavior.refreshState(((LinkingDialogAction) this.target).behavior);
        break;

      case 14: {
        LinkingDeviceBehavior behavior = (LinkingDeviceBehavior) this.target;
        // With at least one managed folder it accepts and posts a RefreshTask of kind 5 wrapped in
        // a TaskAdapter; with none it declines.
        if (behavior.managedFolders.size() > 0) {
          behavior.listener.onAccepted();

          final TaskRunner runner = TaskRunner.getInstance();

          RefreshTask callback = new RefreshTask(5);

          TaskAdapter task = new TaskAdapter(callback, 0);
          runner.post(task);
        } else {
          LinkingListener listener = behavior.listener;
          listener.onDeclined();
        }
        break;
      }

      case 15: {
        LinkingDeviceBehavior owner = (LinkingDeviceBehavior) ((FolderResponseListener) this.target).owner;
        LinkingDeviceBehavior.refreshState(owner);
        break;
      }

      case 16: {
        LinkingDeviceBehavior owner = ((RemoveFolderAction) this.target).dialog.behavior;
        LinkingDeviceBehavior.refreshState(owner);
        break;
      }

      case 17: {
        LinkingDeviceBehavior owner = ((RemoveFolderAction) this.target).dialog.behavior;
        LinkingDeviceBehavior.refreshState(owner);
        break;
      }

      case 18: {
        final ProxyDetailsFragment proxyDetailsFragment = ((ProxyTypeAction) this.target).fragment;
        // The clicked index is stored directly as the proxy type, so the list order must follow
        // the type values; populateViews then shows the change.
        proxyDetailsFragment.settings.type = which;
        proxyDetailsFragment.populateViews();
        break;
      }

      case 19: {
        StorageStateListener choice = (StorageStateListener) this.target;
        StoragesFragment holder = choice.fragment;
        // Opens the path saved in the listener with its adapter type, inside the listener's
        // fragment.
        holder.openPath(choice.path, choice.adapterType, false);
        break;
      }

      case 20: {
        StorageManager manager = StorageManager.getInstance();
        final StorageRoot storage = ((StoragesFragment) this.target).pendingStorage;
        final FragmentHostActivity host2 = ((StoragesFragment) this.target).activity;
        // Requests access for the fragment's pending storage root through its host activity, with
        // flags true and false.
        StorageManager.requestAccess(host2, storage, true, false);
        break;
      }

      case 21:
        try {
          // Opens the system folder-tree picker with advanced roots shown; the result returns to
          // the target activity under request code 8889.
          Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
          intent2.putExtra("android.content.extra.SHOW_ADVANCED", true);
          ((Activity) this.target).startActivityForResult(intent2, 8889);
        } catch (Exception e) {
          // A failed launch is printed and reported rather than thrown, so the dialog click just
          // has no effect.
          e.printStackTrace();
          AccessRepository.reportException(e);
        }
        break;

      default: {
        FolderFilesFragment browser = (FolderFilesFragment) this.target;
        // which 0 toggles local-first; which n above 0 picks criterion n-1, so item 1 maps to the
        // first SyncTreeSortingCriteria value.
        if (which > 0) {
          SyncTreeSortingCriteria criteria = SyncTreeSortingCriteria.values()[which - 1];
          // Choosing the current criterion again flips its direction; a new criterion starts with
          // direction false and keeps the local-first setting.
          if (criteria == browser.sorting.getCriteria()) {
              SyncTreeSorting sorting = browser.sorting;
              sorting.setDirection(!sorting.getDirection());
          } else {
              boolean localFirst = browser.sorting.isLocalFirst();
              browser.sorting = new SyncTreeSorting(criteria, false, localFirst);
          }
        } else {
          SyncTreeSorting sorting = browser.sorting;
          sorting.setLocalFirst(!sorting.isLocalFirst());
        }

        long id = browser.folderId;
        SyncTreeSorting currentSorting = browser.sorting;
        SharedPreferences.Editor edit = SortingPrefs.get().edit();

        // Stored as criteria * 100 + direction * 10 + localFirst
        String idStr = Long.toString(id);
        int direction = currentSorting.getDirection() ? 10 : 0;
        int local = ((currentSorting.isLocalFirst() ? 1 : 0));
        // Example: criterion ordinal 2, direction true and local-first false pack to 200 + 10 + 0
        // = 210, saved under the folder id as key.
        int direction2 = currentSorting.getCriteria().ordinal() * 100 + direction + local;

        // apply writes in the background, and the reload below does not wait for it.
        edit.putInt(idStr, direction2).apply();

        // Reopens the current location so the new order is shown; for a search node it passes the
        // search query as well.
        NodeId node = browser.currentNode;
        // With no current node nothing is reloaded, but the new order is still saved.
        if (node != null) {
          if (node instanceof SearchNodeId) {
            SearchNodeId fileNode = (SearchNodeId) node;
            browser.loadNode(fileNode.path, fileNode.query, true);
          } else {
            browser.loadNode(node.path, "", true);
          }
        }
        break;
      }
    }
  }
}
