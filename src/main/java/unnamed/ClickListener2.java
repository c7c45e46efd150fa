/*
 * Handles the buttons of the folder info screen with one listener, the action given at
 * construction picking the branch. Share-link buttons check edit access first and either show the
 * unavailable dialog or request a link with a mode number. Other actions toggle the selective
 * switch, open the users, advanced, Controller2 or share-options screens, submit a pause job, or
 * confirm stop-syncing, leaving and renaming through dialogs. Most branches read the fragment's
 * folder and activity at click time, not at construction.
 */
package unnamed;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.syncbase.R;
import com.ralvovio.syncbase.ui.common.SyncSwitch;
import com.ralvovio.synccore.SyncFolder;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener2 implements View.OnClickListener {
   public final int action;
   public final FolderInfoFragment owner;

   /**
    * i becomes action: 0 to 10 each have a branch, and any other value opens the share options
    * screen.
    */
   public ClickListener2(FolderInfoFragment folderInfoFragment, int i) {
      this.action = i;
      this.owner = folderInfoFragment;
   }

   @Override
   public final void onClick(View view) {
        FolderInfoFragment folderInfoFragment = this.owner;
        switch (this.action) {
            case 0:
                // Cases 0, 1 and 7 share this access check and differ only in the mode passed to
                // requestShareLink: 1, 2 and 0.
                if (!folderInfoFragment.canEditAccess()) {
                    FolderInfoFragment.showLinkUnavailableDialog(folderInfoFragment);
                    return;
                } else {
                    FolderInfoFragment.requestShareLink(folderInfoFragment, 1);
                    return;
                }
            case 1:
                if (!folderInfoFragment.canEditAccess()) {
                    FolderInfoFragment.showLinkUnavailableDialog(folderInfoFragment);
                    return;
                } else {
                    FolderInfoFragment.requestShareLink(folderInfoFragment, 2);
                    return;
                }
            case 2:
                SyncSwitch selectiveSwitch = folderInfoFragment.selectiveSwitch;
                // Tapping the row flips the selective switch to the opposite of its current state,
                // with true as the second argument.
                selectiveSwitch.setChecked(!selectiveSwitch.isChecked(), true);
                return;
            case 3:
                SyncFolder syncFolder = folderInfoFragment.folder;
                Bundle bundle = new Bundle();
                // The users screen gets the folder path under "folder" and goes into the container
                // id from Config.
                bundle.putString("folder", syncFolder.getPath());
                UsersFragment usersFragment = new UsersFragment();
                folderInfoFragment.activity.addFragmentToContainer(usersFragment, bundle, Config.getContainerId());
                return;
            case 4:
                SyncFolder syncFolder2 = folderInfoFragment.folder;
                // With no folder the tap does nothing; otherwise the question text's format slot
                // is filled with the readable path, and the result is rendered as HTML.
                if (syncFolder2 != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(folderInfoFragment.activity);
                    alertDialogBuilder.setTitle(R.string.stop_syncing);
                    String stringOrEmpty2 = folderInfoFragment.getStringOrEmpty(R.string.stop_sharing_question);
                    FragmentHostActivity fragmentHostActivity = folderInfoFragment.activity;
                    Intrinsics.checkNotNullParameter(fragmentHostActivity, "context");
                    String makeReadablePath = FormatUtils.makeReadablePath(syncFolder2.getPath());
                    Intrinsics.checkNotNullExpressionValue(makeReadablePath, "makeReadablePath(...)");
                    Spanned fromHtml4 = Html.fromHtml(String.format(stringOrEmpty2, makeReadablePath));
                    alertDialogBuilder.setMessage(fromHtml4);
                    // LanguageSelectListener kind 3 gets both the fragment and this folder, so the
                    // confirm button acts on the folder shown here; cancel only closes.
                    alertDialogBuilder.setPositiveButton(R.string.stop_syncing, new LanguageSelectListener(3, folderInfoFragment, syncFolder2));
                    alertDialogBuilder.setNegativeButton(R.string.cancel, null);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.show();
                    return;
                }
                return;
            case 5:
                // Built like the stop-syncing dialog, but the leave button goes to
                // DialogActionListener kind 5.
                if (folderInfoFragment.folder != null) {
                    AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(folderInfoFragment.activity);
                    alertDialogBuilder2.setTitle(R.string.leave_folder);
                    String stringOrEmpty = folderInfoFragment.getStringOrEmpty(R.string.leave_folder_question);
                    SyncFolder syncFolder3 = folderInfoFragment.folder;
                    FragmentHostActivity fragmentHostActivity2 = folderInfoFragment.activity;
                    Intrinsics.checkNotNullParameter(syncFolder3, "syncFolder");
                    Intrinsics.checkNotNullParameter(fragmentHostActivity2, "context");
                    String makeReadablePath2 = FormatUtils.makeReadablePath(syncFolder3.getPath());
                    Intrinsics.checkNotNullExpressionValue(makeReadablePath2, "makeReadablePath(...)");
                    Spanned fromHtml2 = Html.fromHtml(String.format(stringOrEmpty, makeReadablePath2));
                    alertDialogBuilder2.setMessage(fromHtml2);
                    alertDialogBuilder2.setNegativeButton(R.string.no, null);
                    alertDialogBuilder2.setPositiveButton(R.string.leave, new DialogActionListener(folderInfoFragment, 5));
                    alertDialogBuilder2.show();
                    return;
                }
                return;
            case 6:
                // The pause job is submitted before the pause row is redrawn from the folder.
                FolderPauseJob.submit(folderInfoFragment.folder);
                folderInfoFragment.updatePauseRow();
                return;
            case 7:
                // Backup folders open the folder creation flow with their path and false instead
                // of requesting a share link.
                if (folderInfoFragment.folder.isBackup()) {
                    SyncUIController.getInstance().createFolder(folderInfoFragment.activity, folderInfoFragment.folder.getPath(), false);
                    return;
                } else if (!folderInfoFragment.canEditAccess()) {
                    FolderInfoFragment.showLinkUnavailableDialog(folderInfoFragment);
                    return;
                } else {
                    FolderInfoFragment.requestShareLink(folderInfoFragment, 0);
                    return;
                }
            case 8:
                Bundle bundle2 = new Bundle();
                // The argument show_archive_option is true only for non-backup folders; the
                // fragment's own showArchiveOption field is set true directly, and pendingAction
                // is DeferredAction kind 16.
                bundle2.putLong("folder_id", folderInfoFragment.folder.getId());
                bundle2.putBoolean("show_archive_option", !folderInfoFragment.folder.isBackup());
                FragmentHostActivity fragmentHostActivity3 = folderInfoFragment.activity;
                FolderAdvancedFragment folderAdvancedFragment = new FolderAdvancedFragment();
                folderAdvancedFragment.showArchiveOption = true;
                folderAdvancedFragment.pendingAction = new DeferredAction(folderAdvancedFragment, 16);
                fragmentHostActivity3.addFragmentToContainer(folderAdvancedFragment, bundle2, Config.getContainerId());
                return;
            case 9:
                Bundle bundle3 = new Bundle();
                bundle3.putLong("folder_id", folderInfoFragment.folder.getId());
                FragmentHostActivity fragmentHostActivity4 = folderInfoFragment.activity;
                Controller2 controller2 = new Controller2();
                controller2.expanded = true;
                fragmentHostActivity4.addFragmentToContainer(controller2, bundle3, Config.getContainerId());
                return;
            case 10:
                AlertDialog.Builder alertDialogBuilder3 = new AlertDialog.Builder(folderInfoFragment.activity);
                alertDialogBuilder3.setTitle(R.string.rename_folder);
                // The field starts with the folder's display name fully selected, so typing
                // replaces it; LanguageSelectListener kind 2 receives the field to read on OK.
                EditText createInputField = InputFieldBase.createInputField(alertDialogBuilder3);
                createInputField.setText(FolderTextFormatter.getDisplayName(folderInfoFragment.folder, folderInfoFragment.activity));
                createInputField.selectAll();
                alertDialogBuilder3.setPositiveButton(R.string.ok, new LanguageSelectListener(2, folderInfoFragment, createInputField));
                alertDialogBuilder3.setNegativeButton(R.string.cancel, null);
                alertDialogBuilder3.show();
                return;
            default:
                Bundle bundle4 = new Bundle();
                // The access type travels as its enum ordinal, so the receiver must read it back
                // with the same enum order; for example, the first constant is sent as 0.
                bundle4.putInt("param_access_type", folderInfoFragment.folder.getFolderType().ordinal());
                bundle4.putBoolean("param_is_managed", folderInfoFragment.folder.isManaged());
                bundle4.putBoolean("param_is_backup", folderInfoFragment.folder.isBackup());
                ShareOptionsFragment shareOptionsFragment = new ShareOptionsFragment();
                // options holds five expiry labels: never, one day, three days, one week and one
                // month.
                shareOptionsFragment.options = new int[] { R.string.never, R.string.one_day, R.string.three_days, R.string.one_week, R.string.one_month};
                shareOptionsFragment.isBackup = false;
                folderInfoFragment.activity.addFragmentToContainer(shareOptionsFragment, bundle4, Config.getContainerId());
                return;
        }
    }
}
