/*
 * Hands an int and a long to the ProtocolListener held by an InfoRowList, calling onRetry in mode
 * 0 and onProgress in mode 1. The constructor overload decides the mode: (int, long) gives mode 0
 * and (long, int) gives mode 1, so swapping the argument order switches the callback.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {

    public final int mode;

    public final InfoRowList target;

    public final int index;

    public final long delay;


    public DispatchRunnable3(InfoRowList dispatcher, int eventCode, long timeout) {
        this.mode = 0;
        this.target = dispatcher;
        this.index = eventCode;
        this.delay = timeout;
    }

    @Override
    public final void run() {
        final int i = this.index;
        long l = this.delay;
        InfoRowList w = this.target;

        switch (this.mode) {
            case 0: {
                int v = BuildInfo.version;

                // The listener is read when run executes, not at construction, so it is whatever
                // the InfoRowList holds at that moment.
                ProtocolListener listener = (ProtocolListener) w.listener;

                listener.onRetry(i, l);
                return;
            }
            default: {
                int v = BuildInfo.version;

                ProtocolListener listener = (ProtocolListener) w.listener;

                listener.onProgress(i, l);
                return;
            }
        }
    }


    public DispatchRunnable3(InfoRowList dispatcher, long timestamp, int eventCode) {
        this.mode = 1;
        this.target = dispatcher;
        this.delay = timestamp;
        this.index = eventCode;
    }
}
