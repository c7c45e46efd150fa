package unnamed;

/** Hears that the user confirmed removing entries. */
public interface OnRemoveListener {
    void onRemoved();
}
