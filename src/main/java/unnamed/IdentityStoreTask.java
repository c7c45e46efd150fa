/*
 * Records an identifier on holder and persists it through owner's preferences, mode 0 as user_id
 * and any other mode as device_id. Both branches do nothing while SessionState.isActive reports
 * holder's state as active. So the field and its stored preference either change together or
 * neither changes.
 */
package unnamed;

public final class IdentityStoreTask implements Runnable {
    public final int mode;
    public final IdentityState owner;
    public final IdentityState holder;
    public final String value;

    public IdentityStoreTask(IdentityState owner, IdentityState holder, String value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0: {
                IdentityState target = holder;
                if (!SessionState.isActive(target.state)) {
                    target.userId = value;
                    owner.preferences.putString("user_id", value);
                }
                break;
            }

            default: {
                IdentityState target = holder;
                if (!SessionState.isActive(target.state)) {
                    target.deviceId = value;
                    owner.preferences.putString("device_id", value);
                }
                break;
            }
        }
    }
}
