package unnamed;

public final class PendingTask implements Runnable {

    public final int mode;
    public final InfoRowList owner;
    public final IntBox item;

    public PendingTask(InfoRowList owner, IntBox item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        // Mode 0 forwards the item as a response and any other mode as a request. The owner's
        // listener must be an InfoRowListener.
        switch (mode) {
            case 0: {
                // Takes the item's monitor so its pending updates are visible before it is passed on.
                synchronized (item) {}
                ((InfoRowListener) owner.listener).performLogEntryResponse(item);
                break;
            }
            default: {
                ((InfoRowListener) owner.listener).performLogEntryRequest(item);
                break;
            }
        }
    }
}
