/*
 * Runnable that, when run, wraps the stored block and context in a DispatchedTask and submits it
 * to the DispatcherPool's executor. The block therefore runs on that executor rather than on the
 * thread that calls run. The mode picks the DispatchedTask kind: mode 0 gives kind 0, mode 1 gives
 * kind 2, and any other mode gives kind 1.
 */
package unnamed;

import java.util.Objects;

public final class DispatchTask implements Runnable {

    public final int mode;
    public final DispatcherPool dispatcher;
    public final Runnable block;
    public final AudioAttributesBase context;

    public DispatchTask(DispatcherPool dispatcher, Runnable block, AudioAttributesBase context, int mode) {
        this.mode = mode;
        this.dispatcher = dispatcher;
        this.block = block;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DispatcherPool networkDispatcher = this.dispatcher;
                Runnable runnable = this.block;
                AudioAttributesBase networkCallback = this.context;
                // A null dispatcher fails here with NullPointerException, before any task is built
                // or queued.
                Objects.requireNonNull(networkDispatcher);
                Runnable dispatchedTask = new DispatchedTask(runnable, networkCallback, 0);
                networkDispatcher.executor.execute(dispatchedTask);
                return;
            case 1:
                DispatcherPool batteryNetworkDispatcher = this.dispatcher;
                Runnable runnable2 = this.block;
                AudioAttributesBase batteryNetworkCallback = this.context;
                Objects.requireNonNull(batteryNetworkDispatcher);
                // Mode 1 maps to kind 2, not 1; the default branch is the one that passes 1.
                Runnable dispatchedTask2 = new DispatchedTask(runnable2, batteryNetworkCallback, 2);
                batteryNetworkDispatcher.executor.execute(dispatchedTask2);
                return;
            default:
                DispatcherPool canUploadDispatcher = this.dispatcher;
                Runnable runnable3 = this.block;
                AudioAttributesBase canUploadNetworkCallback = this.context;
                Objects.requireNonNull(canUploadDispatcher);
                Runnable dispatchedTask3 = new DispatchedTask(runnable3, canUploadNetworkCallback, 1);
                canUploadDispatcher.executor.execute(dispatchedTask3);
                return;
        }
    }
}
