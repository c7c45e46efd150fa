package unnamed;

/** A linked device's state as its list row shows it (StatusBadge's colour). */
public enum ConnectionState {
    ONLINE(0),
    OFFLINE(1),
    CONNECTING(2),
    FAILED(3);

    private final int value;

    ConnectionState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
