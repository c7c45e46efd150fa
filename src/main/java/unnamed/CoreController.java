/*
 * Runs a sync core's lifecycle through one shared CoreStatus. start, stop, suspend and resume
 * update the status flags and call notifyChanged before they hand work to CoreThread or the
 * CoreWorker queue. A start or stop that arrives mid-transition is recorded in startPending or
 * stopPending rather than acted on. Network changes are forwarded only while the core runs, and
 * only if the network differs or a refresh is forced. Listeners added through addListener are
 * called back under a lock on the listener list.
 */
package unnamed;

import android.content.Context;

import com.ralvovio.synccore.CoreParams;
import com.ralvovio.synccore.CoreThread;
import com.ralvovio.synccore.CoreWorker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class CoreController implements CoreObserver, EventCallback, NetworkCore {

    public static final String TAG = "RSync_".concat("CoreBase");

    /**
     * Every lifecycle method calls notifyChanged on this after changing its flags and before
     * queuing the matching job, so observers see the new state first.
     */
    public final CoreStatus state;

    /**
     * Set when start arrives during stopping or stop arrives during starting.
     */
    public boolean startPending;
    public boolean stopPending;

    public final Function0 paramsProvider = InstanceProvider.CORE_PARAMS;

    public CoreThread coreThread;
    public NetworkStatus network;

    public final ArrayList<CoreListener> listeners = new ArrayList<>();

    /**
     * Registers with Analytics for two groups of event ids; the initial status has resultCode 0
     * and needNotify true.
     */
    public CoreController() {
        Analytics.getInstance().subscribe(this, 1, 2, 85, 91, 13, 12, 55);

        CoreStatus status = new CoreStatus();
        status.resultCode = 0;
        status.needNotify = true;
        state = status;

        Analytics.getInstance().subscribe(this, 10);
    }

    public final void start() {
        Logger.logInfo(TAG, "trying to start core");
        CoreStatus state = this.state;
        // A start during stopping is deferred by flagging startPending; a start in any other
        // non-idle state, such as starting or started, is ignored.
        if (state.isStopping) {
            Logger.logInfo(TAG, "trying to start core: is stopping now");
            startPending = true;
            return;
        }
        if (!state.isIdle()) {
            Logger.logInfo(TAG, "trying to start core: it is not stopped");
            return;
        }
        CoreParams params = (CoreParams) paramsProvider.invoke();
        Logger.logInfo(TAG, "with params: " + params);
        // An existing CoreThread is reused across restarts, and one is created only when none
        // exists yet.
        CoreThread coreThread = this.coreThread;
        if (coreThread == null) {
            coreThread = new CoreThread("Sync Native Core");
        }
        this.coreThread = coreThread;
        state.isStarting = true;
        state.isStopping = false;
        state.isStarted = false;
        state.notifyChanged();
        coreThread.initialize(params);
    }

    public final void stop() {
        Logger.logInfo(TAG, "trying to stop core");
        CoreStatus state = this.state;
        // Stop does nothing when idle or already stopping; while starting it is only flagged
        // through stopPending, so the start in progress is not cut short.
        if (state.isIdle() || state.isStopping) {
            Logger.logInfo(TAG, "trying to stop core: already - " + state);
            return;
        }
        if (state.isStarting) {
            Logger.logInfo(TAG, "trying to stop core: starting - " + state);
            stopPending = true;
            return;
        }
        // A suspended core is unsuspended first, so the status is never suspended and stopping at
        // once.
        resume();
        state.isStopping = true;
        state.isStarting = false;
        state.isStarted = false;
        state.notifyChanged();
        ChangeListener.submit(CoreWorker.INSTANCE, StopJobHolder.STOP);
    }

    public final void resume() {
        CoreStatus state = this.state;
        if (!state.isSuspended) {
            Logger.logDebug(TAG, "unsuspend core: is not suspended");
            return;
        }
        Logger.logDebug(TAG, "unsuspend core");
        state.isSuspended = false;
        state.notifyChanged();
        CoreWorker.INSTANCE.addJob(ResumeJobHolder.RESUME, new CoreJob(this, 0));
    }

    /**
     * Bit 1 of optionMask replaces newNetwork with a fresh read from the app context, so callers
     * may pass null, and bit 2 forces force to false; with mask 1 and force true, the network is
     * re-read and a job is queued whenever the core is running. Throws if AppHolder.instance is
     * not set.
     */
    public static void notifyNetworkChanged(CoreController ctrl, NetworkStatus newNetwork, boolean force, int optionMask) {
        if ((optionMask & 1) != 0) {
            AppHolder holder = AppHolder.instance;
            if (holder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("holder");
                throw null;
            }
            newNetwork = NetworkStatus.read((Context) holder.context);
        }
        if ((optionMask & 2) != 0) {
            force = false;
        }
        Intrinsics.checkNotNullParameter(newNetwork, "newNetwork");
        Logger.logDebug(TAG, "onNetworkChanged: %s force: " + force, newNetwork.toString());

        CoreStatus state = ctrl.state;
        if (!state.isRunning()) {
            Logger.logDebug(TAG, "onNetworkChanged: core is not working: " + state);
            return;
        }
        NetworkStatus curNetwork = ctrl.network;
        // The stored network is updated before the job is queued, so an unchanged network passed
        // again without force is skipped.
        if (!newNetwork.equals(curNetwork) || force) {
            ctrl.network = newNetwork;
            ChangeListener.submit(
                CoreWorker.INSTANCE,
                new AccessRequestJob(ctrl, 1)
            );
            return;
        }
        Logger.logDebug(TAG, "onNetworkChanged: skip");
    }

    /** Runs op on each listener (the core's extensions), as notifyListeners does. */
    public final void post(Function1 op) {
        notifyListeners(op);
    }

    /** What an extension calls when its verdict on syncing changed: the core is told the network again. */
    @Override
    public void updateNetwork(boolean updateNow) {
        notifyNetworkChanged(this, null, updateNow, 1);
    }

    /**
     * Sleeps the core (the notification's Sleep now): marked suspended and dispatched before the
     * suspend job is queued, as resume does the other way. Only a running core sleeps.
     */
    public final void suspend() {
        if (!state.isRunning()) {
            Logger.logDebug(TAG, "suspend core: is not running - " + state);
            return;
        }
        Logger.logDebug(TAG, "suspend core");
        state.isSuspended = true;
        state.notifyChanged();
        ChangeListener.submit(CoreWorker.INSTANCE, SuspendSyncAction.INSTANCE);
    }

    /**
     * The listener becomes visible to notifyListeners inside the lock, but onAttach runs after the
     * lock is released.
     */
    public final void addListener(CoreListener listener) {
        ArrayList<CoreListener> listeners = this.listeners;
        synchronized (listeners) {
            listeners.add(listener);
        }
        listener.onAttach(this);
    }

    /**
     * op runs for each listener in insertion order while the list is locked, so addListener from
     * another thread waits until every op has finished.
     */
    public final void notifyListeners(Function1 op) {
        ArrayList<CoreListener> listeners = this.listeners;
        synchronized (listeners) {
            for (CoreListener listener : listeners) {
                op.invoke(listener);
            }
        }
    }
}
