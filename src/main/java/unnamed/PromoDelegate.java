package unnamed;

/**
 * Gets the taps of a CameraBackupPromo: its close cross and its main button.
 */
public interface PromoDelegate {
    void close();

    void btnClick();
}
