/*
 * Dialog click listener that runs one of eleven actions chosen by kind, with owner and arg holding
 * that action's objects, cast per case. The actions switch the app language and restart the main
 * activity, create, rename or remove sync folders, open the storages screen, save battery and
 * expiry preferences, create a link, retry receiving an identity, or remove a registry entry. The
 * clicked-button argument is read only by kind 0, as an index into the array of codes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvovio.sync.MainSyncActivity;
import com.ralvovio.syncbase.R;
import com.ralvovio.synccore.BaseTransfer;
import com.ralvovio.synccore.CoreWorker;
import com.ralvovio.synccore.SyncFolder;
import com.ralvovio.sync.ui.fragment.StoragesFragment;

import java.io.File;
import java.util.ArrayList;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final Object arg;
    public final int kind;

    /**
     * Fixes kind 6; arg becomes the checkbox and owner the seek bar, the reverse of the order the
     * parameters arrive in.
     */
    public LanguageSelectListener(CheckBox checkBox, SeekBar seekBar) {
        super();
        kind = 6;
        arg = checkBox;
        owner = seekBar;
    }

    /**
     * owner and arg must match the types that case kind casts them to, or onClick throws
     * ClassCastException.
     */
    public LanguageSelectListener(int i, Object obj, Object obj2) {
        super();
        kind = i;
        owner = obj;
        arg = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj2;
        switch (kind) {
            case 0: {
                // The clicked index picks the code from the string array in arg, which is stored
                // under language_code before the restart.
                AppPrefs.putString("language_code", ((String[]) arg)[i]);
                final Context context = (Context) AppHolder.instance.context;
                Intent intent = new Intent(context, MainSyncActivity.class);
                // CLEAR_TASK together with NEW_TASK starts MainSyncActivity in a fresh task,
                // dropping the existing activities; the owner's activity is then finished as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Context) AppHolder.instance.context).startActivity(intent);
                ((ScreenFragment) owner).activity.finish();
                return;
            }
            case 1: {
                FolderSetupDialog fldSetupDialog = (FolderSetupDialog) owner;
                String currentPath = fldSetupDialog.presenter.pathSource.currentPath();
                obj2 = FileStorage.of(fldSetupDialog.host, currentPath)
                        .child(((EditText) arg).getText().toString());
                // When child() returns null only mode 1 acts: it reruns onCreate if the settings
                // path source's base folder is writable, otherwise it shows the no-permissions
                // message; a non-null storage is handed to FolderSetupDialog.open.
                if (obj2 == null) {
                    if (fldSetupDialog.mode != 1) {
                        return;
                    }
                    if (FileUtil.canWriteFolder(fldSetupDialog.host, new File(((SettingsPathSource) fldSetupDialog.presenter.pathSource).base))) {
                        fldSetupDialog.onCreate();
                        return;
                    }
                    Notifier.show(String.format(fldSetupDialog.getStringRes(R.string.no_permissions_to_write), FormatUtils.format()));
                    return;
                } else {
                    FolderSetupDialog.open((FolderSetupDialog) owner, (FileStorage) obj2);
                    return;
                }
            }
            case 2: {
                FolderInfoFragment fif = (FolderInfoFragment) owner;
                SyncFolder folder = fif.folder;
                if (folder != null) {
                    FileStorage fs = FileStorage.of(fif.activity, folder.getPath());
                    // Renaming needs a parent directory, and a folder without one is left as is;
                    // the new path is the parent path joined with the typed name, sent to
                    // FolderJobs as action 3 for this folder id.
                    if (fs.getParent() != null) {
                        String newName = ((EditText) arg).getText().toString();
                        FolderRepository repository = (FolderRepository) FolderRepository.instance.get();
                        long folderId = fif.folder.getId();
                        String newPath = FileStorage.joinPath(fs.getParent().getPath(), newName);
                        FolderJobs.run(repository, new FolderAction(3, folderId, newPath));
                    }
                }
                return;
            }
            case 3: {
                FolderInfoFragment fif = (FolderInfoFragment) owner;
                if (fif.folder == null) {
                    return;
                }
                // Reports the transfer, queues a RemoveRequest with a FolderJobCallback on the
                // core worker, drops the sort entry keyed by the id in decimal (id 42 removes key
                // "42"), then closes the fragment.
                BaseTransfer transfer = (SyncFolder) arg;
                TransferEvents.report(transfer, 3, "Current");
                FolderRepository fr = (FolderRepository) FolderRepository.instance.get();
                long folderId = transfer.getId();
                CoreWorker.INSTANCE.addJob(new RemoveRequest(folderId, false, fr), new FolderJobCallback(folderId, 2));
                SortingPrefs.get().edit().remove(Long.toString(transfer.getId())).apply();
                fif.close();
                return;
            }
            case 4: {
                SelectFolderState sfs = (SelectFolderState) owner;

                // The chosen folder id is stored on the target before the storages screen opens
                // with EXTRA_SKIP_DIALOG set.
                sfs.target.selectedFolderId = ((SyncFolder) arg).getId();
                Bundle args = new Bundle();
                args.putBoolean("EXTRA_SKIP_DIALOG", true);
                FragmentHostActivity host = sfs.target.host;
                ScreenFragment screen = new StoragesFragment();
                // The value from nextRequestCode goes to addFragmentToContainer, while the
                // fragment's own requestCode field is set to 51.
                int requestCode = Config.nextRequestCode();
                screen.requestCode = 51;
                host.addFragmentToContainer(screen, args, requestCode);
                return;
            }
            case 5: {
                final FolderPickerFragment fgtHolder = (FolderPickerFragment) owner;
                final String folderName = ((EditText) arg).getText().toString();
                // A name that is blank after trimming shows an error and reopens the input dialog
                // for another attempt.
                if (FormatUtils.isBlank(folderName.trim())) {
                    Notifier.show(fgtHolder.getString(R.string.empty_folder_name));
                    fgtHolder.showInputDialog();
                } else {
                    String currentPath = fgtHolder.adapter.currentItem.getPath();
                    final FileStorage newDir = FileStorage.of((Context) AppHolder.instance.context, currentPath)
                            .child(folderName);
                    // A non-null child that exists becomes the adapter's current item, with its
                    // sorted children reloaded and the list refreshed; one that does not exist
                    // changes nothing, and a null child reports that the directory cannot be
                    // created.
                    if (newDir != null) {
                        FolderState state = fgtHolder.adapter;
                        if (newDir.exists()) {
                            state.currentItem = newDir;
                            state.items = FolderState.sortedChildren(newDir);
                            state.notifyDataSetChanged();
                        }
                    } else {
                        Notifier.show(fgtHolder.getString(R.string.cannot_create_directory));
                    }
                }
                return;
            }
            case 6: {
                // Saves the checkbox state and seek-bar level, then tracks event 54 with the
                // checkbox state; AppPrefs.putInt takes the value before the key.
                CheckBox checkBox = (CheckBox) arg;
                AppPrefs.putBoolean("battery_on", checkBox.isChecked());
                AppPrefs.putInt(((SeekBar) owner).getProgress(), "battery_value");
                Analytics.instance().track(54, checkBox.isChecked());
                return;
            }
            case 7: {
                final String folderName = ((EditText) arg).getText().toString();
                // A valid name queues a CreateLinkJob with no callbacks; an invalid one shows an
                // error through the owner.
                if (FormatUtils.isValidName(folderName)) {

                    FolderRepository pf = (FolderRepository) FolderRepository.instance.get();

                    CoreWorker.INSTANCE.addJob(
                            new CreateLinkJob(0, folderName, pf),
                            JobCallbacks.NONE
                    );
                } else {
                    HostHolder.showError((HostHolder) owner);
                }
                return;
            }
            case 8: {
                // arg is the activity, used as context for the retry message and the
                // receiving-identity dialog shown before the device manager is reset.
                final Context context = (BaseActivity) arg;
                Notifier.showMessage(context.getString(R.string.retry));
                LinkingDeviceBehavior behavior = ((LinkingHolder) owner).behavior;
                String tag = LinkingDeviceBehavior.TAG;
                Notifier.showDialog(0, context, "", context.getString(R.string.receiving_identity));
                DeviceManager.getInstance().reset();
                return;
            }
            case 9: {
                // Removes the entry found for the source's id from the registry list, saves the
                // registry, then reloads the owner's list.
                EntryRegistry registry = EntryRegistry.getInstance();

                int id = ((SourceInfo) arg).id;
                ((ArrayList) registry.entries).remove(registry.find(id, false));
                EntryRegistry.getInstance().save();

                ListHolder holder = ((ListHolderOwner) owner).list;
                String tag = ListHolder.TAG;
                holder.reload();

                return;
            }
            default:
                // Typed text "15" stores 15 under so_exp_time; "-1" is ignored, and "abc" throws
                // NumberFormatException, which is swallowed, so nothing changes.
                try {
                    int exp = Integer.parseInt(((EditText) arg).getText().toString());
                    if (exp >= 0) {
                        AppPrefs.putInt(exp, "so_exp_time");
                        // After saving, the owner's expiry task refreshes its fragment's label
                        // with the new value.
                        ExpiryTask dt = (ExpiryTask) ((ActionHolder) owner).action;
                        ShareOptionsFragment fragment = dt.second;
                        TextView label = dt.first;
                        String tag = ShareOptionsFragment.TAG;
                        fragment.setExpiryText(label);
                    }
                } catch (Exception e) {
                }
                return;
        }
    }
}
