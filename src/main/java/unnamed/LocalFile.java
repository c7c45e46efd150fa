package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A FileStorage over a plain File (a path on a local file system).
 */
public final class LocalFile extends FileStorage {

    public final File file;

    public LocalFile(File file) {
        this.file = file;
    }

    @Override
    public boolean isLocal() {
        return true;
    }

    @Override
    public boolean isFile() {
        return file.isFile();
    }

    @Override
    public boolean isDirectory() {
        return file.isDirectory();
    }

    @Override
    public boolean setWritable(boolean writeable) {
        return file.setWritable(writeable);
    }

    @Override
    public boolean exists() {
        return file.exists();
    }

    @Override
    public boolean delete() {
        return file.delete();
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public long lastModified() {
        return file.lastModified();
    }

    @Override
    public String getPath() {
        return file.getPath();
    }

    @Override
    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    /** Opens the file for reading; a missing file is created first, as DocumentFileWrapper does. */
    @Override
    public FileInputStream openInput(Context context) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            return new FileInputStream(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public FileOutputStream openOutput(Context context) {
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean canWrite() {
        return file.canWrite();
    }

    @Override
    public boolean canRead() {
        return file.canRead();
    }

    @Override
    public FileStorage[] listFiles() {
        return listFilesFiltered(null);
    }

    /** The children in listing order; a filter keeps those it accepts. */
    @Override
    public FileStorage[] listFilesFiltered(FileEntryFilter filter) {
        File[] children = file.listFiles();
        if (children == null) {
            return new FileStorage[0];
        }
        ArrayList<FileStorage> list = new ArrayList<>(children.length);
        for (File child : children) {
            LocalFile item = new LocalFile(child);
            if (filter == null || filter.onEvent(item)) {
                list.add(item);
            }
        }
        return list.toArray(new FileStorage[0]);
    }

    @Override
    public FileStorage getParent() {
        File parent = file.getParentFile();
        return parent == null ? null : new LocalFile(parent);
    }

    /** The sub-folder of that name, made when it is missing; null when it can't be made. */
    @Override
    public FileStorage child(String name) {
        if (!exists() || !isDirectory()) {
            return null;
        }
        File dir = new File(file, name);
        if (!dir.isDirectory() && !dir.mkdir()) {
            return null;
        }
        return new LocalFile(dir);
    }

    /** The file of that name (an existing one when isFile is set), made when it is missing. */
    @Override
    public FileStorage resolve(String name, boolean isFile) {
        if (!exists() || !isDirectory() || name == null) {
            return null;
        }
        File target = new File(file, name);
        if (isFile && target.isFile()) {
            return new LocalFile(target);
        }
        try {
            if (!target.exists() && !target.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return new LocalFile(target);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalFile && ((LocalFile) other).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
