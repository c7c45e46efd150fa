package unnamed;

/**
 * Gets the tap on the action of a CameraBackupHeader.
 */
public interface HeaderDelegate {
    void btnClick();
}
