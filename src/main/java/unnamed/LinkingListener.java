package unnamed;

/** Told whether the user accepted linking this device (DialogActionListener kind 14). */
public interface LinkingListener {
    void onAccepted();

    void onDeclined();
}
