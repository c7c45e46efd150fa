package unnamed;

/** An error a screen reports to the user, by code (ShowMasterQrFragment.showError). */
public final class ErrorEvent {
    public final int code;

    public ErrorEvent(int code) {
        this.code = code;
    }
}
