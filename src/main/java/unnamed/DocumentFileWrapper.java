/*
 * Wraps a Storage Access Framework document, addressed by a DocumentLocation, as a FileStorage.
 * Each instance keeps its location and a DocumentFile built from the location's URI string.
 * Queries go through the ContentResolver one column at a time via queryString and queryLong, and
 * the answers are cached in nullable fields. Only rename clears all of these caches, and
 * setWritable clears the existence cache. Missing parent directories and documents are created on
 * demand: isLocal walks down from the root creating directories, createFile asks the parent to
 * create the document, and the two open methods call createFile first when the document does not
 * exist.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class DocumentFileWrapper extends FileStorage {

    public static final String logTag = LogTags.forName("DocumentFileWrapperNew");

    public final Context context;
    /**
     * Each Boolean cache stays null until first asked and then holds the provider's answer. Using
     * null rather than false as the unset marker lets a false answer be cached too. The listing
     * constructor seeds this one without a query.
     */
    public Boolean directoryCache;
    public Boolean readableCache;
    public Boolean writableCache;
    public Boolean existsCache;
    /**
     * Filled by getName or seeded from a listing row. rename resets it so the next getName reads
     * the new display name.
     */
    public String nameCache;
    /**
     * Can be null after moveTo clears it. Every accessor calls ensureDocumentHolder before using
     * it.
     */
    public DocumentFile documentHolder;
    /**
     * -1 marks "not yet queried". A missing column or a failed query caches 0.
     */
    public long lastModifiedCache;
    /**
     * The path source from which getParent, child and isLocal derive sibling and child locations.
     * It is replaced, not mutated, by setUriString and moveTo.
     */
    public DocumentLocation location;

    /**
     * Builds a new DocumentLocation from the given one's authority, path and root, so this wrapper
     * does not share the caller's instance. The holder is created at once from that location's URI
     * string.
     */
    public DocumentFileWrapper(Context context, DocumentLocation documentLocation) {
        super();
        this.lastModifiedCache = -1;
        this.directoryCache = null;
        this.readableCache = null;
        this.writableCache = null;
        this.existsCache = null;
        this.context = context.getApplicationContext();
        this.location = new DocumentLocation(documentLocation.authority, documentLocation.path, documentLocation.root);
        this.documentHolder = DocumentFile.fromSingleUri(this.context, Uri.parse(this.location.toUriString()));
    }

    /**
     * All location parsing and holder creation are left to setUriString.
     */
    public DocumentFileWrapper(Context context, String uri) {
        super();
        this.lastModifiedCache = -1;
        this.directoryCache = null;
        this.readableCache = null;
        this.writableCache = null;
        this.existsCache = null;
        this.context = context.getApplicationContext();
        this.setUriString(uri);
    }

    /**
     * Seeds the name and directory caches from a listing row, so later isDirectory and getName
     * calls skip a provider query.
     */
    public DocumentFileWrapper(Context context, Uri uri, String name, boolean isDirectory) {
        super();
        this.lastModifiedCache = -1;
        this.directoryCache = null;
        this.readableCache = null;
        this.writableCache = null;
        this.existsCache = null;
        this.context = context.getApplicationContext();
        this.nameCache = name;
        this.directoryCache = isDirectory;
        // setUriString does not touch the caches, so the name and directory values seeded above
        // survive it.
        setUriString(uri.toString());
    }

    /**
     * Returns the text after the last encoded colon "%3A", falling back to the last plain ":", or
     * the whole string when neither occurs. For example, "primary%3ADownload" gives "Download" and
     * "a:b:c" gives "c". The encoded form is checked first, so "x:y%3Az" gives "z".
     */
    public static String afterLastColon(String str) {
        int indexOf = str.lastIndexOf("%3A");
        if (indexOf < 0) {
            indexOf = str.lastIndexOf(":");
            if (indexOf < 0) {
                return str;
            }
            return str.substring(indexOf + 1);
        }
        return str.substring(indexOf + 3);
    }

    /**
     * Only the URI of the given DocumentFile is used. setUriString builds a fresh single-URI
     * DocumentFile from the parsed location.
     */
    public DocumentFileWrapper(Context context, DocumentFile documentHolder) {
        super();
        this.lastModifiedCache = -1;
        this.directoryCache = null;
        this.readableCache = null;
        this.writableCache = null;
        this.existsCache = null;
        this.context = context.getApplicationContext();
        setUriString(documentHolder.getUri().toString());
    }

    /**
     * Rebuilds the holder from the current location when it has been cleared, as moveTo does
     * before calling this.
     */
    public final void ensureDocumentHolder() {
        if (this.documentHolder == null) {
            this.documentHolder = DocumentFile.fromSingleUri(this.context, Uri.parse(this.location.toUriString()));
        }
    }

    public final void setUriString(String str) {
        String str2 = str;
        // repairs a scheme collapsed to "content:/" before the authority
        if (str.startsWith("content:/c")) {
            str2 = "content://" + str.substring(9);
        }
        // The location is assigned first, and the holder is built from the location's own URI
        // string rather than from str2. This keeps the holder's URI matching whatever form
        // DocumentLocation produces.
        Uri parse = Uri.parse((this.location = new DocumentLocation(str2)).toUriString());
        this.documentHolder = DocumentFile.fromSingleUri(this.context, parse);
    }

    @Override
    public final boolean canRead() {
        ensureDocumentHolder();
        if (this.readableCache == null) {
            // Readable means the permission check returns 0 (granted) and the provider reports a
            // non-empty mime type. A failed query yields null, so the cached answer is false.
            this.readableCache = (this.context.checkCallingOrSelfUriPermission(this.documentHolder.getUri(), 1) == 0 && !TextUtils.isEmpty(queryString(this.context, this.documentHolder.getUri(), "mime_type")));
        }
        return this.readableCache;
    }

    @Override
    public final boolean canWrite() {
        boolean z = false;
        ensureDocumentHolder();
        if (this.writableCache == null) {
            // Without the permission this caches false and skips both provider queries.
            if (this.context.checkCallingOrSelfUriPermission(this.documentHolder.getUri(), 2) == 0) {
                String mimeType = queryString(this.context, this.documentHolder.getUri(), "mime_type");
                int flags = (int) queryLong(this.context, this.documentHolder.getUri(), "flags", 0L);
                // With a mime type present, write access comes from either of bits 4 or 2 in the
                // provider's flags column. For a directory mime type, bit 8 is enough. A missing
                // flags column reads as 0, which leaves only a denial.
                if ((!TextUtils.isEmpty(mimeType) && (flags & 4) != 0) || ("vnd.android.document/directory".equals(mimeType) && (flags & 8) != 0) || (!TextUtils.isEmpty(mimeType) && (flags & 2) != 0)) {
                    z = true;
                }
                this.writableCache = z;
            } else {
                this.writableCache = false;
            }
        }
        return this.writableCache;
    }

    @Override
    public final boolean delete() {
        // Passes false, so setWritable deletes this one document and does not recurse into
        // children.
        return setWritable(false);
    }

    @Override
    public final boolean equals(Object obj) {
        ensureDocumentHolder();
        // Identity is the document URI, matching hashCode.
        return (obj instanceof DocumentFileWrapper) && getUri().equals(((DocumentFileWrapper) obj).getUri());
    }

    @Override
    public final boolean exists() {
        ensureDocumentHolder();
        if (this.existsCache == null) {
            // Presumed absent until the query succeeds, so any exception leaves false cached. This
            // includes a null cursor failing at getCount.
            this.existsCache = false;
            Cursor cursor = null;
            try {
                ContentResolver contentResolver = this.context.getContentResolver();
                Uri uri = this.documentHolder.getUri();
                cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
                if (cursor.getCount() > 0) {
                    this.existsCache = true;
                }
            } catch (Exception e) {
                Logger.warn(logTag, "Failed query [exists]: " + e);
            } finally {
                closeQuietly(cursor);
            }
            return this.existsCache;
        }
        return this.existsCache;
    }

    @Override
    public final FileStorage child(String str) {
        ensureDocumentHolder();
        DocumentFileWrapper documentFileWrapper = null;
        if (!exists() || !isDirectory()) {
            return null;
        }

        DocumentLocation documentLocation = this.location;
        // The child location keeps this authority and root and joins the name onto the path.
        DocumentLocation documentLocation2 = new DocumentLocation(documentLocation.authority, FileStorage.joinPath(documentLocation.path, str), documentLocation.root);
        Context context = this.context;

        DocumentFileWrapper documentFileWrapper2 = new DocumentFileWrapper(context, documentLocation2);
        boolean z = documentFileWrapper2.exists() && documentFileWrapper2.isDirectory();
        DocumentFileWrapper documentFileWrapper3 = documentFileWrapper2;
        // An existing entry that is not a directory does not satisfy the check, so a new directory
        // with that name is requested from the provider. Creation errors are swallowed and become
        // a null result.
        if (!z) {
            Uri created = null;
            try {
                created = DocumentsContract.createDocument(this.context.getContentResolver(), this.documentHolder.getUri(), "vnd.android.document/directory", str);
            } catch (Exception e) {
            }
            DocumentFile holder = created != null ? DocumentFile.fromSingleUri(this.context, created) : null;
            if (holder != null) {
                documentFileWrapper = new DocumentFileWrapper(this.context, holder);
            }
            documentFileWrapper3 = documentFileWrapper;
        }
        return documentFileWrapper3;
    }

    @Override
    public final FileStorage resolve(String str, boolean z) {
        DocumentFileWrapper documentFileWrapper = null;
        ensureDocumentHolder();
        if (!exists() || !isDirectory()) {
            return null;
        }

        if (z && str != null) {
            FileStorage[] listFiles = listFiles();
            int length = listFiles.length;
            for (int i = 0; i < length; i++) {
                FileStorage existing = listFiles[i];
                if (str.equals(existing.getName())) {
                    return existing;
                }
            }
        }

        Uri created = null;
        try {
            created = DocumentsContract.createDocument(this.context.getContentResolver(), this.documentHolder.getUri(), "*/*", str);
        } catch (Exception e) {
        }
        DocumentFile holder = created != null ? DocumentFile.fromSingleUri(this.context, created) : null;

        if (holder != null) {
            documentFileWrapper = new DocumentFileWrapper(this.context, holder);
        }
        return documentFileWrapper;
    }

    @Override
    public final Uri getUri() {
        ensureDocumentHolder();
        return this.documentHolder.getUri();
    }

    @Override
    public final int hashCode() {
        ensureDocumentHolder();
        return getUri().hashCode();
    }

    @Override
    public final boolean isDirectory() {
        ensureDocumentHolder();
        if (this.directoryCache == null) {
            this.directoryCache = "vnd.android.document/directory".equals(queryString(this.context, this.documentHolder.getUri(), "mime_type"));
        }
        return this.directoryCache;
    }

    @Override
    public final boolean isFile() {
        // Anything not reported as a directory counts as a file, including a document that does
        // not exist.
        return !isDirectory();
    }

    @Override
    public final boolean isLocal() {
        Context context = this.context;
        ensureDocumentHolder();

        try {
            // Strips the root and its following slash. For example, with root "/r" and path
            // "/r/a//b", this gives "a//b", which splits into ["a", "", "b"] and filters to ["a",
            // "b"]. When the path equals the root, substring throws and the method returns false.
            String substring = this.location.path.substring(this.location.root.length() + 1);
            String[] segments = substring.split("/");
            if (segments != null && segments.length != 0) {
                ArrayList nonEmpty = new ArrayList<>();
                int length = segments.length;
                for (int i = 0; i < length; i++) {
                    String segment = segments[i];
                    if (segment != null && !segment.isEmpty()) {
                        nonEmpty.add(segment);
                    }
                }
                segments = (String[]) nonEmpty.toArray(new String[nonEmpty.size()]);
            }

            DocumentFileWrapper current = new DocumentFileWrapper(context, new DocumentLocation(this.location.authority, this.location.root, this.location.root));

            // walks down from the root, creating each missing directory
            for (String next : segments) {
                // Each step builds from current's location. After a creation, that is the location
                // parsed from the URI the provider returned.
                DocumentFileWrapper child = new DocumentFileWrapper(context, new DocumentLocation(this.location.authority, current.location.path + "/" + next, this.location.root));
                if (!child.exists()) {
                    current = (DocumentFileWrapper) current.child(next);
                    if (current == null) {
                        return false;
                    }
                } else {
                    current = child;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public final long length() {
        ensureDocumentHolder();
        // Not cached, so every call queries the provider. A missing size reads as 0.
        return queryLong(this.context, this.documentHolder.getUri(), "_size", 0L);
    }

    @Override
    public final long lastModified() {
        ensureDocumentHolder();
        if (this.lastModifiedCache == -1) {
            this.lastModifiedCache = queryLong(this.context, this.documentHolder.getUri(), "last_modified", 0L);
            return this.lastModifiedCache;
        }
        return this.lastModifiedCache;
    }

    @Override
    public final FileStorage[] listFiles() {
        return listFilesFiltered(null);
    }

    @Override
    public final FileStorage[] listFilesFiltered(FileEntryFilter filter) {
        ensureDocumentHolder();
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(this.documentHolder.getUri(), DocumentsContract.getDocumentId(this.documentHolder.getUri()));
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            String uri = this.documentHolder.getUri().toString();
            cursor = contentResolver.query(buildChildDocumentsUriUsingTree, new String[]{"document_id", "_display_name", "mime_type"}, null, null, null);
            int columnIndexOrThrow;
            // If the column lookup throws, the indices fall back to 1 and 2, the positions of
            // those columns in the projection above.
            int i = 1;
            try {
                i = cursor.getColumnIndexOrThrow("_display_name");
                columnIndexOrThrow = cursor.getColumnIndexOrThrow("mime_type");
            } catch (Exception e) {
                columnIndexOrThrow = 2;
            }
            while (cursor.moveToNext()) {
                try {
                    String string = cursor.getString(i);
                    // The child URI joins this wrapper's URI string with the display name, not
                    // with the row's document_id. setUriString then parses that into the child's
                    // location.
                    Uri parse = Uri.parse(FileStorage.joinPath(uri, string));
                    arrayList.add(new DocumentFileWrapper(this.context, parse, string, "vnd.android.document/directory".equals(cursor.getString(columnIndexOrThrow))));
                } catch (Exception e2) {
                }
            }
        } catch (Exception e3) {
            // On a failed query, the failure is logged and reported with both URIs. The children
            // gathered so far are still returned.
            Log.w(logTag, "Failed query: " + e3);
            StringBuilder sb = new StringBuilder();
            sb.append("DFW#list ").append(e3.getClass().toString()).append(" - ").append(e3.getMessage());
            sb.append("\n").append(buildChildDocumentsUriUsingTree.toString());
            sb.append("\n").append(this.documentHolder.getUri().toString());
            ErrorReporter.report(new IllegalStateException(sb.toString()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        FileStorage[] arrayOfDocumentFileWrapper = (FileStorage[]) arrayList.toArray(new FileStorage[arrayList.size()]);
        // The filter runs after the full listing is built, and only children for which onEvent
        // returns true are kept.
        if (filter == null) {
            return arrayOfDocumentFileWrapper;
        }
        ArrayList arrayList2 = new ArrayList(arrayOfDocumentFileWrapper.length);
        for (FileStorage child : arrayOfDocumentFileWrapper) {
            if (filter.onEvent(child)) {
                arrayList2.add(child);
            }
        }
        return (FileStorage[]) arrayList2.toArray(new FileStorage[arrayList2.size()]);
    }

    @Override
    public final boolean setWritable(boolean recursive) {
        ensureDocumentHolder();
        if (!exists()) {
            return false;
        }
        if (isDirectory() && recursive) {
            FileStorage.deleteRecursively(this);
            return !exists();
        }
        try {
            // The cached answer goes, so exists() asks the provider again after the delete.
            this.existsCache = null;
            return DocumentsContract.deleteDocument(this.context.getContentResolver(), this.documentHolder.getUri());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates this document inside its parent. The parent's isLocal call creates any missing
     * directories first, and its result is not checked. resolve(name, false) then always asks for
     * a new document rather than reusing an existing one. A root location has no parent, so the
     * null dereference is caught and logged and the method returns false.
     */
    public final boolean createFile() {
        boolean z = false;
        try {
            FileStorage parentFile = getParent();

            parentFile.isLocal();
            String name = new File(this.location.path).getName();

            DocumentFileWrapper parentFileWr = (DocumentFileWrapper) parentFile;

            FileStorage resolvedFile = parentFileWr.resolve(name, false);

            if (resolvedFile != null) {
                z = true;
            }
        } catch (Exception e) {
            String format = "error while creating file " + this.location.displayName;
            Log.e(logTag, format, e);
        }
        return z;
    }

    @Override
    public final FileInputStream openInput(Context context) {
        try {
            ensureDocumentHolder();
            if (!exists()) {
                createFile();
            }

            FileInputStream openInputStream = (FileInputStream) context.getContentResolver().openInputStream(getUri());
            if (openInputStream != null) {
                return openInputStream;
            }
            throw new FileNotFoundException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FileOutputStream openOutput(Context context) {
        try {
            ensureDocumentHolder();
            if (!exists()) {
                createFile();
            }

            // Opens in "w" mode. As with openInput, the stream must be a FileOutputStream, and
            // errors are rethrown as they are.
            FileOutputStream openOutputStream = (FileOutputStream) context.getContentResolver().openOutputStream(this.getUri(), "w");
            if (openOutputStream != null) {
                return openOutputStream;
            }
            throw new FileNotFoundException();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getName() {
        ensureDocumentHolder();
        if (this.nameCache == null) {
            this.nameCache = queryString(this.context, this.documentHolder.getUri(), "_display_name");
        }

        // Falls back to the last path segment when the provider has no display name. For example,
        // "/a/b.txt" gives "b.txt".
        if (this.nameCache == null) {
            this.nameCache = new File(this.location.path).getName();
        }
        return this.nameCache;
    }

    @Override
    public final FileStorage getParent() {
        // Returns null when the location has no parent path. Otherwise the parent keeps the same
        // authority and root.
        String parentPath = this.location.parentPath();
        DocumentLocation parent;
        if (parentPath != null) {
            parent = new DocumentLocation(this.location.authority, parentPath, this.location.root);
        } else {
            parent = null;
        }
        if (parent != null) {
            return new DocumentFileWrapper(this.context, parent);
        }
        return null;
    }

    @Override
    public final String getPath() {
        ensureDocumentHolder();
        return this.documentHolder.getUri().toString();
    }

    @Override
    public final String getAbsolutePath() {
        ensureDocumentHolder();
        return this.location.path;
    }

    /**
     * Moves this document into the directory named by nextLocationString and returns false on any
     * exception. If that directory is already the parent, it returns true without calling the
     * provider.
     */
    public final boolean moveTo(String nextLocationString) {
        ensureDocumentHolder();

        try {
            if (((DocumentFileWrapper) this.getParent()).location.equals(new DocumentLocation(nextLocationString))) {
                return true;
            }

            Uri documentUri = this.getUri();

            ContentResolver contentResolver = this.context.getContentResolver();
            Uri parentUri = this.getParent().getUri();

            // 53 is the length of "content://com.android.externalstorage.documents/tree/"
            int indexOfPathStart = nextLocationString.indexOf("%3A", 53);

            int prefixLength = 3;
            if (indexOfPathStart < 0) {
                indexOfPathStart = nextLocationString.indexOf(":", 53);
                prefixLength = 1;
            }

            String authority = null;
            String pathPrefix = null;
            String newName = null;

            // Example trace for ".../tree/primary%3ADocs/sub": the encoded colon sits at 60, so
            // pathPrefix is "primary" and the decoded text up to the next slash is "Docs". The
            // remainder ":Docs/sub" loses its colon and gains a leading slash, giving "/Docs/sub".
            // The target document id becomes "primary%3A" followed by the encoded "/Docs/sub".
            if (indexOfPathStart >= 0) {
                int indexOfSlash = nextLocationString.indexOf("/", indexOfPathStart+prefixLength);
                if (indexOfSlash > indexOfPathStart + prefixLength) {
                    authority = Uri.decode(nextLocationString.substring(indexOfPathStart+prefixLength, indexOfSlash));
                } else {
                    authority = "";
                }

                pathPrefix = nextLocationString.substring(53, indexOfPathStart);
                newName = Uri.decode(nextLocationString.substring(nextLocationString.lastIndexOf(pathPrefix)+(indexOfPathStart-53)));

                if (newName.startsWith(":")) {
                    newName = newName.substring(1);
                }
                if (!newName.startsWith("/")) {
                    newName = "/"+newName;
                }
            }

            Uri sourceUri = documentUri;

            String treeDocId = pathPrefix + "%3A" + authority;
            String documentId = pathPrefix + "%3A" + Uri.encode(newName);

            String treeDocIdsUri = "content://com.android.externalstorage.documents/tree/" + treeDocId + "/document/" + documentId;

            Uri sourcePathUri = parentUri;
            Uri targetPathUri = Uri.parse(treeDocIdsUri);

            Uri movedUri = DocumentsContract.moveDocument(contentResolver, sourceUri, sourcePathUri, targetPathUri);
            // The location is reparsed from the URI the provider returned, and the holder is
            // cleared and rebuilt so the two agree. The cached values are left as they were.
            this.location = new DocumentLocation(movedUri.toString());
            this.documentHolder = null;
            this.ensureDocumentHolder();

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean rename(String newName) {
        // First asks the provider to rename the document. On success, the holder and location are
        // taken from the returned URI. Otherwise it points this wrapper at the sibling path built
        // below and reports whether a document exists there.
        Uri uri;
        boolean z = false;
        ensureDocumentHolder();
        try {
            uri = DocumentsContract.renameDocument(this.context.getContentResolver(), this.documentHolder.getUri(), newName);
        } catch (Exception e) {
            uri = null;
        }
        if (uri != null) {
            this.documentHolder = DocumentFile.fromSingleUri(this.context, uri);
            z = true;
        }
        if (!z) {
            try {
                this.nameCache = null;

                DocumentLocation parentLocation;
                String parentPath = this.location.parentPath();
                if (parentPath != null) {
                    parentLocation = new DocumentLocation(this.location.authority, parentPath, this.location.root);
                } else {
                    parentLocation = null;
                }

                String authority = parentLocation.authority;
                String joinPath = FileStorage.joinPath(parentLocation.path, newName);
                String str2 = parentLocation.root;
                // The sibling URI uses the parent's authority and root and the encoded result of
                // joining the parent path with the new name. A missing parent throws, which is
                // reported, and the method returns false.
                String uriString =  "content://com.android.externalstorage.documents/tree/" + authority + "%3A" + str2 + "/document/" + authority + "%3A" + Uri.encode(joinPath);

                this.setUriString(uriString);
                this.nameCache = null;
                this.directoryCache = null;
                this.readableCache = null;
                this.writableCache = null;
                // Every cache is cleared so the following exists() and later queries ask the
                // provider about the new URI.
                this.existsCache = null;
                this.lastModifiedCache = -1;
                return this.exists();

            } catch (Exception e2) {
                ErrorReporter.report(e2);
            }
        } else {
            // Only the name cache is cleared on this path. The location is reparsed so it matches
            // the renamed URI.
            this.nameCache = null;
            this.setUriString(this.documentHolder.getUri().toString());
        }
        return z;
    }

    /** The column's string for the document, or null when it is missing or the query fails. */
    private static String queryString(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w(logTag, "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /** The column's number for the document, or defaultValue when it is missing or the query fails. */
    private static long queryLong(Context context, Uri uri, String column, long defaultValue) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
            return defaultValue;
        } catch (Exception e) {
            Log.w(logTag, "Failed query: " + e);
            return defaultValue;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Exceptions from close are swallowed, except runtime exceptions, which are rethrown.
     */
    private static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast does not check anything at runtime, so the original
        // throwable escapes as it is. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
