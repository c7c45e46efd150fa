package unnamed;

import com.ralvovio.sync.R;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.ralvovio.synccore.AccessType;
import com.ralvovio.synccore.SyncFolder;

import java.util.List;

public final class SettingsActionLambda extends Lambda implements NoArgFunction {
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
                SyncFolder folder = ((FolderRepository) FolderRepository.provider.get()).findFolder(fragment.peer.folderId);
                // With no folder only read-only is offered; managed folders add read-write and
                // owner, backup folders stay read-only, others get read-only and read-write.
                List list = folder == null ? AccessRepository.listOf(AccessType.READ_ONLY) : folder.isManaged() ? ListFactory.listOf(new AccessType[]{AccessType.READ_ONLY, AccessType.READ_WRITE, AccessType.OWNER}) : !folder.isBackup() ? ListFactory.listOf(new AccessType[]{AccessType.READ_ONLY, AccessType.READ_WRITE}) : AccessRepository.listOf(AccessType.READ_ONLY);
                AccessType accT = fragment.accessType;
                ScreenFragment dialog = new AccessTypeDialog(list, accT);
                int requestCode = Config.nextRequestCode();
                // The fixed request code 2000 overrides the generated one on the dialog, while the
                // generated code is still passed to showFragment.
                dialog.requestCode = 2000;
                host.showFragment(dialog, null, requestCode);
                break;
            }
            case 1:
                // The notice is shown only when copying succeeds.
                if (ChangeListener.copyText(fragment.getString(R.string.menu_change_pull_token_title), fragment.peer.ip)) {
                    Notifier.show(fragment.getString(R.string.token_hint_canceled));
                    break;
                }
                break;
            default: {
                FragmentHostActivity context = fragment.host;
                DialogBuilder dialogBuilder = new AlertDialogBuilder(context);
                dialogBuilder.setTitle(R.string.menu_fingerprint);
                // The fingerprint is shown with a positive button and an extra button that starts
                // the change flow.
                String stripedFingerprint = FormatUtils.formatFingerprint(fragment.peer.userIdentityEntry.fingerprint, false);
                AlertParams p = (AlertParams) dialogBuilder.params;
                p.message = stripedFingerprint;
                dialogBuilder.setPositiveButton(2131886273, null);
                DialogOnClickLambda dialogOnClickLambda = new DialogOnClickLambda(fragment, 0);
                p.extraButtonText = p.context.getText(R.string.menu_change_fingerprint);
                p.extraButtonListener = dialogOnClickLambda;
                dialogBuilder.show();
                break;
            }
        }
        return unit;
    }
}
