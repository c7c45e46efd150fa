package unnamed;

/**
 * One-shot bus listener of the linking flow. Kind 2 waits for the core's answer to cancel linking
 * (event 67): it unregisters itself and the identity state is read again.
 */
public final class EventParams implements EventCallback {
    public final int kind;

    public EventParams(int kind) {
        this.kind = kind;
    }

    @Override
    public void onEvent(int id, Object... args) {
        Analytics.getInstance().removeObserver(this, id);
        IdentityStore.getInstance().refresh();
    }
}
