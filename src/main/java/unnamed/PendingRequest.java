package unnamed;

import android.os.Build;

import com.ralvovio.synccore.CoreWorker;

import java.util.ArrayList;

/**
 * The setup screen's email submission in flight (one for the process). It listens to event 70
 * (the submission's result code, passed to listener) and, when the core was not up yet, to event 2
 * (config loaded), which sends the waiting email then.
 */
public final class PendingRequest implements EventCallback {
    private static PendingRequest instance;

    public SetupResultListener listener;
    public String email;
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public static synchronized PendingRequest getInstance() {
        if (instance == null) {
            instance = new PendingRequest();
        }
        return instance;
    }

    @Override
    public void onEvent(int id, Object... args) {
        if (id == 2) {
            Analytics.getInstance().unregister(this, 2);
            if (email != null) {
                CoreWorker.INSTANCE.addJob(new SubmitJob(StatsReporter.getInstance(), email, Build.MODEL));
            }
            return;
        }
        if (id == 70) {
            Analytics.getInstance().unregister(this, 70);
            SetupResultListener target = listener;
            if (target != null) {
                target.onResult(args.length > 0 && args[0] instanceof Integer ? (Integer) args[0] : 0);
            }
        }
    }
}
