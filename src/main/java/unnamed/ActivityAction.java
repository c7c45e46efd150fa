/*
 * Defers one action against a host activity, chosen by an integer kind and carried out with an
 * untyped payload when handle receives the activity. Depending on kind it runs a callback,
 * requests one runtime permission, hands a fragment host to a consumer, adds a pending fragment
 * once, opens the devices screen with bundle arguments, shows a folder error message, or opens the
 * add-folder dialog for a master folder. The payload is only cast inside handle, never in the
 * constructor.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import com.ralvovio.synccore.FolderEntryResult;
import com.ralvovio.synccore.MasterFolderInfo;

import java.io.File;

public final class ActivityAction extends EventHandler {
   /**
    * Selects the branch in handle: 0 to 5 are separate cases, and every other value, negatives
    * included, falls to the add-folder dialog.
    */
   public final int kind;
   public final Object payload;

   /**
    * The payload type depends on kind: 0 ActivityCallback, 1 permission String, 2
    * ActivityConsumer, 3 PendingFragmentHolder, 4 Bundle (the devices screen's arguments), 5 FolderEntryResult, any other kind
    * MasterFolderInfo. A mismatch throws ClassCastException.
    */
   public ActivityAction(Object handler, int type) {
      this.kind = type;
      this.payload = handler;
   }

   @Override
   public final void handle(LogTags activity) {
      switch(this.kind) {
         case 0:
            ((ActivityCallback)this.payload).onActivity(activity);
            return;
         case 1:
            // The activity must be an android.app.Activity at run time, and the answer to the
            // request comes back to it under request code 71.
            androidx.core.app.ActivityCompat.requestPermissions((android.app.Activity)activity, new String[]{(String)this.payload}, 71);
            return;
         case 2: {
            FragmentHostActivity host;
            // Only this case skips a host that is not a FragmentHostActivity. Cases 3, 4 and the default
            // case cast unconditionally.
            if (activity instanceof FragmentHostActivity) {
               host = (FragmentHostActivity)activity;
            } else {
               host = null;
            }
            if (host != null) {
               ((ActivityConsumer)this.payload).invoke(host);
            }
            return;
         }
         case 3: {
            PendingFragmentHolder holder = (PendingFragmentHolder)this.payload;
            BaseFragment pending = holder.pendingFragment;
            // Clearing the holder after adding means a second handle with the same holder adds
            // nothing; a null pending fragment returns before the activity is cast.
            if (pending != null) {
               ((FragmentHostActivity)activity).addFragmentToContainer(pending, null, Config.fragmentContainerId());
               holder.pendingFragment = null;
            }
            return;
         }
         case 4: {
            FragmentHostActivity host = (FragmentHostActivity)activity;
            // The devices screen: the folder of the bundle is shared with the devices checked there.
            DevicesFragment fragment = new DevicesFragment();
            fragment.masterDevice = null;
            fragment.syncListener = new BundleFragmentController(fragment);
            int containerId = Config.fragmentContainerId();
            host.addFragmentToContainer(fragment, (Bundle)this.payload, containerId);
            return;
         }
         case 5:
            Notifier.show(FolderTextFormatter.formatError(((FolderEntryResult)this.payload).errorCode));
            return;
         default:
            // The path argument is the download directory, not the folder's own path; the folder's
            // path only supplies the name below.
            File storage = new File(AppPrefs.getDownloadPath());
            AddFolderDialogFragment dialog = new AddFolderDialogFragment();
            Bundle args = new Bundle();
            args.putString("path", storage.getPath());
            args.putLong("id", ((MasterFolderInfo)this.payload).getId());
            String folderPath = ((MasterFolderInfo)this.payload).getPath();
            String resolvedPath;
            // Paths starting with content:/ are trimmed, URI-decoded, parsed and turned into a
            // file path so File.getName gets a name; other paths are used as they are, e.g.
            // /storage/Music gives key_folder_name Music.
            if (((MasterFolderInfo)this.payload).getPath().startsWith("content:/")) {
               resolvedPath = FormatUtils.uriToPath(Uri.parse(Uri.decode(FileStorage.trimPath(folderPath, true))));
            } else {
               resolvedPath = folderPath;
            }

            String folderName = (new File(resolvedPath)).getName();
            args.putString("key_folder_name", folderName);
            args.putBoolean("show_secret", false);
            // The same bundle is stored on the dialog and also passed to addFragmentToContainer.
            dialog.arguments = args;
            ((FragmentHostActivity)activity).addFragmentToContainer(dialog, args, Config.fragmentContainerId());
            return;
      }
   }
}
