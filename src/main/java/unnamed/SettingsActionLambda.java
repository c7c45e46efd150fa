/*
 * Zero-argument action for PeerFragment, chosen by mode and always returning Unit. Mode 0 opens an
 * AccessTypeDialog listing the access types the peer's folder allows. Mode 1 copies the peer's ip
 * to the clipboard and shows a notice when that succeeds. Any other mode shows the peer's
 * fingerprint in an AlertDialog.
 */
package unnamed;

import com.ralvovio.sync.R;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AlertDialog;

import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.SyncFolder;

import java.util.List;

public final class SettingsActionLambda extends Lambda<Object> implements NoArgFunction {
    public final int mode;
    public final PeerFragment fragment;

    public SettingsActionLambda(PeerFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PeerFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                FragmentHostActivity host = fragment.host;
                int kind = PeerFragment.KIND;
                SyncFolder folder = ((FolderRepository) FolderRepository.instance.get()).findFolder(fragment.peer.folderId);
                // A folder that is not found gives READ_ONLY. A managed folder gives READ_ONLY,
                // READ_WRITE and OWNER, and a folder that is neither managed nor backup gives
                // READ_ONLY and READ_WRITE. A backup folder gives READ_ONLY. The managed check
                // comes first, so a managed backup folder still gets all three.
                List list = folder == null ? AccessRepository.listOf(AccessType.READ_ONLY) : folder.isManaged() ? CollectionsKt.listOf(new AccessType[]{AccessType.READ_ONLY, AccessType.READ_WRITE, AccessType.OWNER}) : !folder.isBackup() ? CollectionsKt.listOf(new AccessType[]{AccessType.READ_ONLY, AccessType.READ_WRITE}) : AccessRepository.listOf(AccessType.READ_ONLY);
                AccessType accT = fragment.accessType;
                ScreenFragment dialog = new AccessTypeDialog(list, accT);
                int requestCode = Config.nextRequestCode();
                // The fixed request code 2000 overrides the generated one on the dialog, while the
                // generated code is still passed to addFragmentToContainer (as its container).
                dialog.requestCode = 2000;
                host.addFragmentToContainer(dialog, null, requestCode);
                break;
            }
            case 1:
                // The clipboard label is the pull-token title string, and the notice appears only
                // when copyToClipboard returns true.
                if (FormatUtils.copyToClipboard(fragment.getString(R.string.menu_change_pull_token_title), fragment.peer.ip)) {
                    Notifier.show(fragment.getString(R.string.token_hint_canceled));
                    break;
                }
                break;
            default: {
                FragmentHostActivity context = fragment.host;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                dialogBuilder.setTitle(R.string.menu_fingerprint);
                // The fingerprint is shown with a positive button and an extra button that copies
                // it (DialogClickListener kind 0).
                String stripedFingerprint = FormatUtils.formatFingerprint(fragment.peer.userIdentityEntry.fingerprint, false);
                dialogBuilder.setMessage(stripedFingerprint);
                dialogBuilder.setPositiveButton(R.string.close, null);
                DialogClickListener dialogOnClickLambda = new DialogClickListener(fragment, 0);
                dialogBuilder.setNeutralButton(R.string.menu_change_fingerprint, dialogOnClickLambda);
                dialogBuilder.show();
                break;
            }
        }
        return unit;
    }
}
