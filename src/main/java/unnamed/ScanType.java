package unnamed;

/** What the QR scanner (FileQuery) is asked to read: a device link (MD) or a folder link. */
public enum ScanType {
    MD,
    FOLDER
}
