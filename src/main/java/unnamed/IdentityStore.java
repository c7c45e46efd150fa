package unnamed;

import com.ralvovio.synccore.uSyncLib;

import java.util.Timer;

/**
 * The identity of this device as the core holds it (name, device, fingerprint, user id), and the
 * wait for another device of the same identity to connect after a key was stored here. The wait
 * ends on event 3 (a device connected) or, after TIMEOUT_MS, fails (SplashTimerTask kind 0).
 * state: 0 idle, 1 waiting, 2 failed, 3 connected. listenState: 1 not listening, 4 listening.
 */
public final class IdentityStore implements EventCallback {
    public static final String TAG = CoroutineUtils.tag("IdentityStore");
    public static final long TIMEOUT_MS = 60000;
    private static IdentityStore instance;

    public int state;
    public int listenState = 1;
    public String[] identity;
    public ViewDelegate listener;
    public final Fallback fallback = new Fallback();
    private Timer timer;

    public static synchronized IdentityStore getInstance() {
        if (instance == null) {
            instance = new IdentityStore();
            instance.refresh();
        }
        return instance;
    }

    /** Reads the identity from the core again and cancels a wait that is over. */
    public final synchronized void refresh() {
        identity = uSyncLib.isSetIdentity() ? uSyncLib.getIdentity() : null;
        if (state != 1 && timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public final void setListener(ViewDelegate listener) {
        this.listener = listener;
    }

    /** Forgets the identity held for the given key type before another key replaces it. */
    public final synchronized void remove(int masterKeyType) {
        Logger.info(TAG, "[remove] type=" + masterKeyType);
        identity = null;
        state = 0;
    }

    /**
     * Stores the identity given by its key under the current name and, when asked, waits for a
     * device of that identity to connect.
     */
    public final synchronized void store(String key, boolean waitForDevice) {
        String[] current = uSyncLib.getIdentity();
        String name = current != null && current.length > 0 ? current[0] : FormatUtils.defaultName;
        int result = uSyncLib.setIdentity(name, key);
        Logger.info(TAG, "[store] result=" + result);
        if (result != 0) {
            state = 2;
            refresh();
            Notifier.show(FolderTextFormatter.formatError(result));
            return;
        }
        state = waitForDevice ? 1 : 3;
        refresh();
        if (waitForDevice) {
            Analytics.getInstance().addObserver(this, 3);
            timer = new Timer();
            timer.schedule(new SplashTimerTask(this, 0), TIMEOUT_MS);
        }
    }

    @Override
    public void onEvent(int id, Object... args) {
        if (id != 3 || (state != 1 && listenState != 4)) {
            return;
        }
        String deviceId = args.length > 0 ? (String) args[0] : null;
        Logger.debug(TAG, "[onDeviceConnected] " + deviceId);
        if (state == 1) {
            Analytics.getInstance().removeObserver(this, 3);
        }
        state = 3;
        refresh();
        if (listener != null) {
            listener.onNotify(deviceId, true);
        }
    }

    /** What a failed wait always does, whether a screen listens or not: closes the progress. */
    public static final class Fallback {
        public final void onReset() {
            IdentityStore store = getInstance();
            if (store.listenState != 4) {
                Analytics.getInstance().removeObserver(store, 3);
            }
            Notifier.hideProgress(0);
        }
    }
}
