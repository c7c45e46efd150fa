package unnamed;

/**
 * UI work of the linking flow for the activity in front. Kind 1: linking was cancelled, so its
 * progress dialog closes.
 */
public final class UiAction extends EventHandler {
    public final int kind;

    public UiAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(LogTags ctx) {
        Notifier.hideProgress(0);
    }
}
