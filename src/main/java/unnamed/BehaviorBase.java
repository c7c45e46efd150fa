package unnamed;

import android.app.Activity;

/**
 * A flow that links this device with another device of the identity identityId. The host screen
 * drives it through its lifecycle; listener hears whether the user accepted.
 */
public abstract class BehaviorBase {
    public final String identityId;
    public final BehaviorHost host;
    /** The device on the other side, known once linked. */
    public String peerId;
    public LinkingListener listener;

    public BehaviorBase(String identityId, BehaviorHost host) {
        this.identityId = identityId;
        this.host = host;
    }

    /** The other device's id once linked, the identity's id before. */
    public final String getDeviceName() {
        return peerId != null ? peerId : identityId;
    }

    public abstract void onDismiss();

    public abstract void onLinked(String peerId, boolean isHost);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void showUnlinkDialog(Activity activity);
}
