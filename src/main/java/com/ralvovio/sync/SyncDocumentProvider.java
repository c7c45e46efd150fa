/*
 * Exposes the user's active sync folders to the system document picker as a single root whose
 * children are those folders, and serves the files inside them. Every query turns an incoming
 * document ID into a FileStorage through extractDocumentId, so folder rows ("syncfolder:" plus the
 * path) and file rows (the file's URI string) both resolve through the same helper. The root ID
 * "root" returned by queryRoots is special-cased in queryDocument and queryChildDocuments. Open,
 * create, delete and rename all delegate to FileStorage, and a missing file surfaces as
 * FileNotFoundException.
 */
package com.ralvovio.sync;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import com.ralvovio.synccore.SyncFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import unnamed.AccessRepository;
import unnamed.AppContainer;
import unnamed.AppHolder;
import unnamed.AppPrefs;
import unnamed.DocumentFileWrapper;
import unnamed.FileEntryFilter;
import unnamed.FileStorage;
import unnamed.FolderIcons;
import unnamed.FolderRepository;
import unnamed.FolderTextFormatter;
import unnamed.Logger;

public class SyncDocumentProvider extends DocumentsProvider {
    public static final String[] ROOT_PROJECTION = {
            Root.COLUMN_ROOT_ID,
            Root.COLUMN_MIME_TYPES,
            Root.COLUMN_FLAGS,
            Root.COLUMN_ICON,
            Root.COLUMN_TITLE,
            Root.COLUMN_SUMMARY,
            Root.COLUMN_DOCUMENT_ID,
            Root.COLUMN_AVAILABLE_BYTES,
    };

    public static final String[] DOCUMENT_PROJECTION = {
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_ICON,
            Document.COLUMN_SUMMARY,
            Document.COLUMN_FLAGS,
            Document.COLUMN_SIZE,
    };

    /**
     * Content URIs are passed through whole, and anything else loses its prefix up to the first
     * colon: "syncfolder:/sdcard/Music" gives "/sdcard/Music". A string with no colon is returned
     * unchanged, since indexOf gives -1 and substring(0) is the whole string.
     */
    public static String extractDocumentId(String document) {
        return document.startsWith("content:/") ? document : document.substring(document.indexOf(":") + 1);
    }

    /**
     * Rebuilt from scratch on every root listing, so it only holds the active folders seen by the
     * most recent root query.
     */
    public ArrayList<SyncFolder> folders;
    /**
     * Applied when listing a folder's children, so it decides which entries the picker ever sees.
     */
    public final FileEntryFilter documentFilter = new FileEntryFilter(1);

    /**
     * Does no setup; the preferences are loaded lazily on the first root listing instead.
     */
    @Override
    public final boolean onCreate() {
        return true;
    }

    /**
     * Always false, so the framework cannot confirm that any document lies under another through
     * this provider.
     */
    @Override
    public final boolean isChildDocument(String parentDocumentId, String documentId) {
        return false;
    }

    /**
     * Works in two modes. With a null documentId, the given fileStorage is used and its URI string
     * becomes the row's ID, which is how child listings are built. Otherwise the ID is resolved
     * and the row is silently skipped when the file does not exist, leaving the cursor empty.
     */
    public final void addDocumentRow(MatrixCursor result, String documentId, FileStorage fileStorage) {
        if (getContext() == null) return;
        FileStorage file;
        if (null == documentId) {
            file  = fileStorage;
            documentId = file.getUri().toString();
        } else {
            file = FileStorage.fromUri(getContext(), extractDocumentId(documentId));
            if (!file.exists()) return;
        }

        int flags = 0;
        // Only writable directories accept new children; writable files and folders also get write
        // and delete.
        if ((file.isDirectory() && file.canWrite())) {
            flags |= Document.FLAG_DIR_SUPPORTS_CREATE;
        }
        if (file.canWrite()) {
            flags |= Document.FLAG_SUPPORTS_WRITE;
            flags |= Document.FLAG_SUPPORTS_DELETE;
        }

        String displayName = file.getName();

        String mimeType;
        if (file.isDirectory()) {
            mimeType = DocumentsContract.Document.MIME_TYPE_DIR;
        } else {
            // The MIME type comes from the last extension, lowercased: "Photo.JPG" gives "jpg" and
            // then an image type, which adds the thumbnail flag below. Unknown or missing
            // extensions fall back to a generic binary type.
            int pos = displayName.lastIndexOf('.');
            if (pos >= 0) {
                String ext = displayName.substring(pos + 1);
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
                if (mimeType == null) mimeType = "application/octet-stream";
            } else {
                mimeType = "application/octet-stream";
            }
        }

        if (mimeType.startsWith("image/")) {
            flags |= DocumentsContract.Document.FLAG_SUPPORTS_THUMBNAIL;
        }

        final MatrixCursor.RowBuilder row = result.newRow();
        row.add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, documentId);
        row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, displayName);
        row.add(DocumentsContract.Document.COLUMN_SIZE, file.length());
        row.add(DocumentsContract.Document.COLUMN_MIME_TYPE, mimeType);
        row.add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, file.lastModified());
        row.add(DocumentsContract.Document.COLUMN_FLAGS, flags);
    }

    @Override
    public final Cursor queryChildDocuments(String documentId, String[] projection, String sortOrder) {
        if (getContext() == null) return null;
        MatrixCursor result = new MatrixCursor(projection == null ? DOCUMENT_PROJECTION : projection);
        // A new cursor's extras are the shared immutable empty Bundle: give it its own for "info".
        result.setExtras(new Bundle());

        // The ID "root" comes from queryRoots; this branch lists the sync folders instead of a
        // directory.
        if (documentId.startsWith("root")) {
            folders = new ArrayList<>();
            // Load the preferences on first use, the folder list may be read from them below
            if (AppPrefs.preferences == null) {
                AppPrefs.context = getContext();
                AppPrefs.preferences = AppPrefs.context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
                AppPrefs.preferences.registerOnSharedPreferenceChangeListener(AppPrefs.listener);
            }
            try {
                // The live folder repository is used only when the core is loaded and not
                // disabled; otherwise the list is read from the stored preferences. An exception
                // is reported, and whatever folders were already added are still listed.
                for (SyncFolder f : (AppHolder.coreLoaded && !((AppContainer) AppContainer.instance.get()).state.coreStatus.isDisabled()
                        ? ((FolderRepository) FolderRepository.instance.get()).getFolders()
                        : AppPrefs.getFolders())) {
                    if (f.isActive()) folders.add(f);
                }
            } catch (Exception e) {
                AccessRepository.reportException(e);
            }

            // With no active folders the cursor is returned empty, carrying an explanatory "info"
            // message for the picker to show.
            if (folders.isEmpty()) {
                try {
                    result.getExtras().putString("info", getContext().getString(R.string.document_provider_message_empty));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                for (SyncFolder folder : folders) {
                    final MatrixCursor.RowBuilder row = result.newRow();
                    // Prefixing the path gives IDs that extractDocumentId later strips back to the
                    // path.
                    row.add(Document.COLUMN_DOCUMENT_ID, "syncfolder:" + folder.getPath());
                    row.add(Document.COLUMN_DISPLAY_NAME, FolderTextFormatter.getDisplayName(folder, getContext()));
                    row.add(Document.COLUMN_SIZE, folder.getSize().getTotalFolderCapacity().getSize());
                    row.add(Document.COLUMN_ICON, FolderIcons.getIcon(folder));
                    // Scaled by 1000 because the last-modified column holds milliseconds.
                    row.add(Document.COLUMN_LAST_MODIFIED, folder.getTotalLastSyncCompleted() * 1000L);
                    row.add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_THUMBNAIL);
                    row.add(Document.COLUMN_FLAGS, (folder.getCanWrite() ? (Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_RENAME | Document.FLAG_SUPPORTS_DELETE) : 0));
                    row.add(Document.COLUMN_MIME_TYPE, Document.MIME_TYPE_DIR);
                }

                result.getExtras().remove("info");
            }
            return result;
        }

        final String parentDocumentId = extractDocumentId(documentId);
        final FileStorage file = FileStorage.fromUri(getContext(), parentDocumentId);

        // An unreachable folder yields an empty cursor with an error message rather than an
        // exception.
        boolean isAccesible = file.exists();

        if (!isAccesible) {
            result.getExtras().putString("info", getContext().getString(R.string.document_provider_message_error));
            return result;
        }
        final FileStorage[] children = file.listFilesFiltered(documentFilter);
        for (FileStorage child : children) {
            // A null ID makes addDocumentRow use each child's URI string as its document ID.
            addDocumentRow(result, null, child);
        }
        result.getExtras().remove("info");

        return result;
    }

    @Override
    public final Cursor queryDocument(String documentId, String[] projection) {
        final MatrixCursor result = new MatrixCursor(projection == null ? DOCUMENT_PROJECTION : projection);
        // Synthesises the row for the provider's root ID, which has no backing file; every other
        // ID goes through addDocumentRow and gives an empty cursor when the file is missing.
        if ("root".equals(documentId)) {
            final MatrixCursor.RowBuilder row = result.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, "root");
            row.add(Document.COLUMN_SIZE, 0);
            row.add(Document.COLUMN_MIME_TYPE, Document.MIME_TYPE_DIR);
            row.add(Document.COLUMN_LAST_MODIFIED, 0);
            row.add(Document.COLUMN_FLAGS, 0);
            return result;
        }
        addDocumentRow(result, documentId, null);
        return result;
    }

    @Override
    public final Cursor queryRoots(String[] projection) {
        // A single root is always reported, and its document ID "root" is what queryDocument and
        // queryChildDocuments check for.
        final MatrixCursor result = new MatrixCursor(projection == null ? ROOT_PROJECTION : projection);

        final MatrixCursor.RowBuilder row = result.newRow();

        row.add(Root.COLUMN_ROOT_ID, "Sync ID");
        row.add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE);
        row.add(Root.COLUMN_TITLE, "Ralvovio Sync");
        row.add(Root.COLUMN_DOCUMENT_ID, "root");
        row.add(Root.COLUMN_ICON, R.drawable.ic_app_icon_alpha);

        return result;
    }

    @Override
    public final ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        final String _documentId = extractDocumentId(documentId);
        return FileStorage.openDescriptor(getContext(), _documentId, mode);
    }

    @Override
    public final String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        final FileStorage parent = FileStorage.fromUri(getContext(), extractDocumentId(parentDocumentId));
        // Directories are created with child(); other types go through resolve() with false. A
        // null result is reported as FileNotFoundException carrying the parent ID.
        final FileStorage created = Document.MIME_TYPE_DIR.equals(mimeType) ? parent.child(displayName) : parent.resolve(displayName, false);
        if (created == null) throw new FileNotFoundException(parentDocumentId);
        // The new document's URI string becomes its ID, matching the IDs used in child listings.
        return created.getUri().toString();
    }

    @Override
    public final void deleteDocument(String documentId) throws FileNotFoundException {
        final FileStorage file = FileStorage.fromUri(getContext(), extractDocumentId(documentId));
        // Success is judged afterwards by checking existence, so a partial recursive delete that
        // leaves the target in place raises FileNotFoundException.
        FileStorage.deleteRecursively(file);
        if (file.exists()) throw new FileNotFoundException(documentId);
    }

    @Override
    public final String renameDocument(String documentId, String displayName) throws FileNotFoundException {
        final FileStorage file = FileStorage.fromUri(getContext(), extractDocumentId(documentId));
        // Storage-framework files are renamed in place and keep the ID from getUri(); plain files
        // are renamed inside the same parent directory, and a new ID is built from the renamed
        // path.
        if (file instanceof DocumentFileWrapper) {
            if (!((DocumentFileWrapper) file).rename(displayName)) throw new FileNotFoundException(documentId);
            return file.getUri().toString();
        }
        final File local = new File(file.getPath());
        final File renamed = new File(local.getParentFile(), displayName);
        if (!local.renameTo(renamed)) throw new FileNotFoundException(documentId);
        return FileStorage.fromFile(renamed).getUri().toString();
    }

    @Override
    public final AssetFileDescriptor openDocumentThumbnail(String documentId, Point sizeHint, CancellationSignal signal) throws FileNotFoundException {
        try {
            final String _documentId = extractDocumentId(documentId);
            // The whole file is opened read-only and handed over with unknown length, so the
            // caller must scale the image itself; sizeHint is not used.
            final ParcelFileDescriptor file = FileStorage.openDescriptor(getContext(), _documentId, "r");
            return new AssetFileDescriptor(file, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
        } catch (UnsupportedOperationException e) {
            Logger.error("RSync - SyncDocumentProvider", documentId + " : " + e.getMessage());
            AccessRepository.reportException(e);
            return null;
        }
    }
}
