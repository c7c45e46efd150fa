package unnamed;

import java.io.File;

/** A storage volume offered by a StoragePickerDialog. */
public final class StorageEntry {
    public final File file;

    public StorageEntry(File file) {
        this.file = file;
    }
}
