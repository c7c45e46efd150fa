package unnamed;

import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.ralvovio.synccore.AccessRequestEntry;
import com.ralvovio.synccore.uSyncLib;

import kotlin.Unit;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

/**
 * A deferred piece of work whose behaviour is picked by kind; target is cast per kind.
 * Kind 1: the core is told about the network the core controller has just recorded (on the core
 * worker). Kind 2: the add button of the key-or-link screen (EnterLinkFragment) opens the
 * add-folder screen with what was entered, a key or a link (that screen tells them apart); opened
 * with "link_device", it links that device to this identity instead.
 * Kind 3: the first screen of a container is shown once the container has been laid out.
 * Kind 5: the access request (an AccessRequestEntry) is denied (on the core worker).
 */
public final class AccessRequestJob implements Runnable, Function0<Object> {
    public final Object target;
    public final int kind;

    public AccessRequestJob(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                CoreController controller = (CoreController) target;
                NetworkStatus network = controller.network;
                String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
                // Syncing needs a network the settings allow (mobile data) and every extension's leave.
                boolean allowed = AppPrefs.isNetworkAvailableForSync();
                synchronized (controller.listeners) {
                    for (CoreListener listener : controller.listeners) {
                        allowed &= !(listener instanceof CoreExtension) || ((CoreExtension) listener).isSyncAllowed();
                    }
                }
                if (network == null || !network.isConnected() || !allowed) {
                    uSyncLib.onNetworkLost();
                } else if (network.type == ConnectivityManager.TYPE_WIFI) {
                    uSyncLib.onWiFiNetworkFound(network.name, deviceName);
                } else if (network.type == ConnectivityManager.TYPE_ETHERNET) {
                    uSyncLib.onEthernetNetworkFound(network.name, deviceName);
                } else {
                    uSyncLib.onMobileNetworkFound(network.name);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                EnterLinkFragment fragment = (EnterLinkFragment) target;
                String entered = fragment.sectionAt(0).get(0, JvmClassMappingKt.getKotlinClass(EditTextRow.class)).getEditText().getText().toString().trim();
                // Opened from the identity screen ("link device"), the link is another device's: the core links it here.
                if (fragment.getArgs().getBoolean("link_device")) {
                    ChangeListener.submit(com.ralvovio.synccore.CoreWorker.INSTANCE, new LinkJob(entered, (FolderRepository) FolderRepository.instance.get()));
                    fragment.close();
                    return Unit.INSTANCE;
                }
                Bundle args = new Bundle();
                args.putString("path", AppPrefs.getDownloadPath());
                args.putString("secret", entered);
                fragment.activity.addFragmentToContainer(new AddFolderDialogFragment(), args, Config.defaultRequestCode());
                return Unit.INSTANCE;
            }
            case 3: {
                ScreenFragment fragment = (ScreenFragment) target;
                View view = fragment.getContentView();
                if (view != null) {
                    DialogDispatcher.animateIn(view, !(fragment instanceof TransitionExemptFragment), null);
                }
                return null;
            }
            case 5: {
                AccessRequestEntry request = (AccessRequestEntry) target;
                uSyncLib.denyRequest(request.folderId, request.userIdentityEntry.fingerprint);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("no job of kind " + kind);
        }
    }
}
