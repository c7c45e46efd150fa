/*
 * Describes a file handle backed either by a local File or by a content document, plus static
 * helpers that choose the backing from a string. fromUri, of and fromChild pick
 * DocumentFileWrapper when the string starts with "content:/" and LocalFile otherwise. joinPath
 * and trimPath join document URI segments, treating percent-encoded slashes and colons as
 * separators. openDescriptor sends content URIs to the content resolver and opens plain paths
 * directly.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public abstract class FileStorage implements SearchResult {
	public abstract boolean isLocal();

	public abstract boolean isFile();

	public abstract boolean isDirectory();

	public abstract boolean setWritable(boolean writeable);

	abstract public boolean exists();

	abstract public boolean delete();

	abstract public long length();

	abstract public long lastModified();

	abstract public String getPath();

	abstract public String getAbsolutePath();

	abstract public String getName();

	abstract public android.net.Uri getUri();

	abstract public FileInputStream openInput(Context context);

	abstract public FileOutputStream openOutput(Context context);

	abstract public boolean canWrite();

	abstract public boolean canRead();

	abstract public FileStorage[] listFiles();

	abstract public FileStorage[] listFilesFiltered(FileEntryFilter filter);

	abstract public FileStorage getParent();

	abstract public FileStorage child(String name);

	abstract public FileStorage resolve(String name, boolean isFile);

	@Override
	abstract public boolean equals(Object other);

	@Override
	abstract public int hashCode();

	@Override
	public final long getIdentifier() {
		return hashCode();
	};

	/**
	 * The suffix loops run in a fixed order, each only once, so "a/%2F" loses "%2F" and then "/"
	 * to give "a", while "a%2F/" loses only the final "/" and keeps "a%2F".
	 */
	public static String trimPath(String path, boolean end) {
		if (end) {
			while (path.endsWith("%2F"))
				path = path.substring(0, path.length() - 3);
			while (path.endsWith("%3A")) // ":"
				path = path.substring(0, path.length() - 3);
			while (path.endsWith(":"))
				path = path.substring(0, path.length() - 1);
			while (path.endsWith("/"))
				path = path.substring(0, path.length() - 1);
		} else {
			while (path.startsWith("%2F"))
				path = path.substring(3);
			while (path.startsWith("/"))
				path = path.substring(1);
		}
		return path;
	}

	public static String joinPath(String root, String child) {
		// For example, root "x%3A" and child "/b" give "x/b": the colon is removed from the root,
		// the slash from the child, and one "/" joins them.
		return trimPath(root, true) + "/" + trimPath(child, false);
	}

	public static FileStorage fromUri(Context context, String uriString) {
		if (uriString.startsWith("content:/"))
			return new DocumentFileWrapper(context, uriString);
		else if (uriString.startsWith("file://"))
			return new LocalFile(new File(Uri.parse(uriString).getPath()));
		else
			return new LocalFile(new File(uriString));
	}

	/** Same as fromUri, the name the screens use. */
	public static FileStorage of(Context context, String path) {
		return fromUri(context, path);
	}

	public static FileStorage fromChild(Context context, String parentUriString, String childUriString) {
		if (parentUriString.startsWith("content:/"))
			return new DocumentFileWrapper(context, joinPath(parentUriString, childUriString));
		else
			return new LocalFile(new File(parentUriString, childUriString));
	}

	public static LocalFile fromFile(File file) {
		// A content URI that has passed through File would become a LocalFile here, so it is
		// rejected with IllegalArgumentException.
		if (file.getPath().startsWith("content:/"))
			throw new IllegalArgumentException();

		return new LocalFile(file);
	}

	public static void deleteRecursively(FileStorage file) {
		// Children are removed before their directory because a directory is deleted only after
		// its contents; the results of delete are ignored.
		if (file.isDirectory()) {
			for (FileStorage child : file.listFiles())
				deleteRecursively(child);
		}
		file.delete();
	}

	public static ParcelFileDescriptor openDescriptor(Context context, String uriString, String mode) throws FileNotFoundException {
		ParcelFileDescriptor fd;
		int fileMode = ParcelFileDescriptor.parseMode(mode);
		if (uriString.startsWith("content:/")) {
			// Content URIs receive the original mode string, so the parsed and possibly downgraded
			// fileMode applies only to plain paths.
			fd = context.getContentResolver().openFileDescriptor(Uri.parse(uriString), mode);
		} else {
			// a file that cannot be written is opened read-only instead
			File file = new File(uriString);
			// Mode "rw" has the write bit set, so on an unwritable file it becomes MODE_READ_ONLY,
			// and any create or truncate flags in the mode are dropped too.
			if (!file.canWrite() &&
				(fileMode & ParcelFileDescriptor.MODE_WRITE_ONLY) != 0)
				fileMode = ParcelFileDescriptor.MODE_READ_ONLY;
			fd = ParcelFileDescriptor.open(file, fileMode);
		}

		return fd;
	}

	public int flags;
}
