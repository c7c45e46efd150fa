/*
 * Static helpers for the actions a user can run on selected sync entries: toggling offline copies,
 * clearing or removing them, creating folders, sharing files and opening entries. State changes
 * are not made here. They are wrapped as action objects and dispatched to CoreWorker.INSTANCE
 * through ChangeListener, or submitted as node jobs through CoreJobs. The dialog helpers only
 * build an AlertDialog and hand the positive button to a listener class that carries the transfer,
 * entries and caller callback. Sharing turns entries into FileStorage objects, then into
 * FileProvider URIs inside a SEND or SEND_MULTIPLE chooser intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncEntry;
import com.ralvovio.synccore.SyncFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class EntryActions implements EntryOperations
{
  public static void setOffline(SyncEntry node, boolean synced)
  {
    // One SetOfflineAction is built from the entry's transfer id and relative path, so the worker
    // can locate the node without the SyncEntry object.
    ChangeListener.dispatch(CoreWorker.INSTANCE, new SetOfflineAction(node.getTransferId(), node.getPath(), synced, 1));
  }
  public static void showClearOfflineDialog(Context context, final SyncFolder transfer, final List<SyncEntry> entries, final OnOfflineConfirmListener callback)
  {
    int titleId = R.string.clear;
    int messageId = R.string.clear_offline_files;
    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
    if (titleId != 0)
    {
      dialog.setTitle(titleId);
    }
    dialog.setMessage(messageId);
    // The confirm button gives the transfer, entries and callback to ClearOfflineClickListener.
    // The negative button has no listener, so it only dismisses the dialog.
    dialog.setPositiveButton(R.string.clear, new ClearOfflineClickListener(transfer, entries, callback, 0));
    dialog.setNegativeButton(R.string.bt_negative, null);
    dialog.setCancelable(true);
    dialog.show();
  }
  public static void removeOfflineEntries(SyncFolder transfer, List<SyncEntry> entries)
  {
    // One RemoveOfflineAction is dispatched per entry, and an empty list dispatches nothing.
    for (SyncEntry entry : entries) ChangeListener.dispatch(CoreWorker.INSTANCE, new RemoveOfflineAction(0, transfer.getId(), entry.getPath()));
  }
  public static void showCreateFolderDialog(Context activity, final String currentPath, final OnFolderNameListener onResultCallback)
  {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
    dialogBuilder.setTitle(R.string.create_subfolder);
    // The field is prefilled with the default folder name and fully selected, so typing replaces
    // the name at once. The typed name is read by CreateFolderListener when the positive button is
    // pressed.
    EditText editText = InputFieldBase.createInputField(dialogBuilder);
    editText.setText(R.string.new_folder_default_name);
    editText.selectAll();
    dialogBuilder.setPositiveButton(R.string.bt_positive, new CreateFolderListener(editText, currentPath, activity, onResultCallback));
    dialogBuilder.setNegativeButton(R.string.bt_negative, null);
    dialogBuilder.show();
  }
  public static void showRemoveDialog(Context context, final BaseTransfer transfer, final List<SyncEntry> entries, final int listState, final OnRemoveListener callback)
  {
    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
    dialog.setTitle(R.string.remove);
    // listState 2 selects the remove-from-this-device message; shareEntries treats the same value
    // as a list of entries addressed by full path.
    dialog.setMessage((listState == 2) ? R.string.remove_from_this_device : R.string.remove_files_conf_msg);
    dialog.setPositiveButton(R.string.remove, new RemoveClickListener(transfer, entries, listState, callback));
    dialog.setNegativeButton(R.string.bt_negative, null);
    dialog.setCancelable(true);
    dialog.show();
  }
  public static void shareEntries(Context context, SyncFolder transfer, List<SyncEntry> entries, int listState)
  {
    ArrayList<FileStorage> files = new ArrayList<>();
    // In state 2 each entry's full path is resolved directly. In every other state, the path is
    // built from the transfer root plus the entry's relative path.
    if (listState == 2)
    {
      for (SyncEntry entry : entries)
      {
        FileStorage file = FileStorage.fromUri((Context)AppHolder.instance.context, entry.getFullPath());
        files.add(file);
      }
    }
    else
    {
      FileStorage file;
      for (SyncEntry entry : entries)
      {
        String entryPath = entry.getPath();
        // A content-URI root cannot be joined like a file path, so the joined string is rebuilt
        // with the part after the last encoded colon re-encoded.
        if (transfer.getPath().startsWith("content:/"))
        {
          String path = FileStorage.joinPath(transfer.getPath(), entryPath);
          int lastIndex = path.lastIndexOf("%3A");
          // Slashes after the last encoded ':' must be encoded as well
          if (lastIndex >= 0)
          {
            String rootPath2 = path.substring(lastIndex + "%3A".length());
            rootPath2 = rootPath2.replace("/", "%2F");
            String restrictedRootUri = path.substring(0, lastIndex + "%3A".length());
            path = Config.of(restrictedRootUri).append(rootPath2).toString();
          }
          file = FileStorage.fromUri((Context)AppHolder.instance.context, path);
        }
        else
        {
          String rootPath = transfer.getPath();
          // For a plain filesystem root, the file is resolved as a child of the root path.
          file = FileStorage.fromChild((Context)AppHolder.instance.context, rootPath, entryPath);
        }
        files.add(file);
      }
    }
    startShareIntent(context, files);
  }
  public static void startShareIntent(Context context, ArrayList<FileStorage> files)
  {
    Intent shareIntent;
    Uri fileURI;
    // Exactly one file uses SEND with a single stream extra. Any other count, including zero,
    // takes the SEND_MULTIPLE branch.
    if (files.size() == 1)
    {
      shareIntent = new Intent("android.intent.action.SEND");

      FileStorage fileName = files.get(0);
      // Files with flags 2 are document wrappers whose location is mapped to a filesystem path
      // through the known storages. If that mapping gives null, the method returns without showing
      // any share UI.
      String filePath = (fileName.flags == 2) ? StorageUtils.getPathFromDocumentPath(((DocumentFileWrapper) fileName).location, StorageManager.getInstance().storages) : fileName.getPath();
      if (filePath == null && fileName.flags == 2) return;

      String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FormatUtils.getFileExtension(fileName.getPath()));
      shareIntent.setType((type != null) ? type : "*/*");
      // The authority string must match a FileProvider declared by the app, or getUriForFile
      // throws.
      fileURI = FileProvider.getUriForFile(context, "com.ralvovio.sync.provider", new File(filePath));
      shareIntent.putExtra("android.intent.extra.STREAM", fileURI);
    }
    else
    {
      shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
      ArrayList<Uri> fileUris = new ArrayList<>();
      String commonType = null;
      String fileType = null;
      for (FileStorage fileName : files)
      {
        if (commonType == null && fileType == null)
        {
          commonType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FormatUtils.getFileExtension(fileName.getPath()));
        }
        if (commonType != null)
        {
          fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FormatUtils.getFileExtension(fileName.getPath()));
          if (!commonType.equals(fileType)) commonType = null;
        }
        String filePath = (fileName.flags == 2) ? StorageUtils.getPathFromDocumentPath(((DocumentFileWrapper)fileName).location, StorageManager.getInstance().storages) : fileName.getPath();
        // One unresolvable document aborts the whole share, so no partial list is ever sent.
        if (filePath == null && fileName.flags == 2) return;
        fileURI = FileProvider.getUriForFile(context, "com.ralvovio.sync.provider", new File(filePath));

        fileUris.add(fileURI);
      }
      shareIntent.setType((commonType != null) ? commonType : "*/*");
      shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", fileUris);
    }
    // setFlags replaces all flags and addFlags then ORs in the second one; reversing the two calls
    // would drop the added flag.
    shareIntent.setFlags(268435456);
    shareIntent.addFlags(1);
    try
    {
      // If no app can handle the chooser, the exception is swallowed and the call simply does
      // nothing.
      context.startActivity(Intent.createChooser(shareIntent, null));
    }
    catch (ActivityNotFoundException ignore)
    {
    }
  }
  public static void openEntries(SyncFolder transfer, List<SyncEntry> entries)
  {
    for (SyncEntry entry : entries)
    {
      // Each entry becomes its own node job keyed by transfer id and relative path.
      CoreJobs.submitNodeJob(transfer.getId(), entry.getPath());
    }
  }
}
