package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Where a document lies in a storage-access tree: the storage id ("primary" or a volume uuid,
 * kept in authority), the tree's root folder and the document's path, both relative to the
 * volume. "content://com.android.externalstorage.documents/tree/primary%3ADocs/document/primary%3ADocs%2Fx"
 * has authority "primary", root "Docs" and path "Docs/x".
 */
public final class DocumentLocation {
    public static final String PROVIDER = "com.android.externalstorage.documents";

    public final String authority;
    public final String path;
    public final String root;
    public final String displayName;

    public DocumentLocation(String authority, String path, String root) {
        this.authority = authority;
        this.path = path;
        this.root = root;
        this.displayName = new File(path).getName();
    }

    /**
     * Parses a tree URI, a document URI below a tree, or either with further "/name" segments
     * appended (as FileStorage.joinPath makes them).
     */
    public DocumentLocation(String uriString) {
        int treeStart = uriString.indexOf("/tree/");
        if (treeStart < 0) {
            throw new IllegalArgumentException("Not a tree URI: " + uriString);
        }
        treeStart += 6;
        int treeEnd = uriString.indexOf('/', treeStart);
        String treeId = Uri.decode(treeEnd < 0 ? uriString.substring(treeStart) : uriString.substring(treeStart, treeEnd));
        String rest = treeEnd < 0 ? "" : uriString.substring(treeEnd);
        int colon = treeId.indexOf(':');
        this.authority = colon < 0 ? treeId : treeId.substring(0, colon);
        this.root = FileStorage.trimPath(colon < 0 ? "" : treeId.substring(colon + 1), true);
        String documentPath;
        if (rest.startsWith("/document/")) {
            String documentId = Uri.decode(rest.substring(10));
            int documentColon = documentId.indexOf(':');
            documentPath = documentColon < 0 ? documentId : documentId.substring(documentColon + 1);
        } else {
            documentPath = this.root + Uri.decode(rest);
        }
        this.path = FileStorage.trimPath(documentPath, true);
        this.displayName = new File(this.path).getName();
    }

    public String toUriString() {
        Uri tree = DocumentsContract.buildTreeDocumentUri(PROVIDER, this.authority + ":" + this.root);
        return DocumentsContract.buildDocumentUriUsingTree(tree, this.authority + ":" + this.path).toString();
    }

    /** The path one level up, or null at the tree's root (or when there is no level above). */
    public String parentPath() {
        if (this.path.equals(this.root)) {
            return null;
        }
        int slash = this.path.lastIndexOf('/');
        if (slash < 0) {
            return this.root.isEmpty() && !this.path.isEmpty() ? "" : null;
        }
        return this.path.substring(0, slash);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DocumentLocation)) {
            return false;
        }
        DocumentLocation location = (DocumentLocation) other;
        return this.authority.equals(location.authority) && this.path.equals(location.path);
    }

    @Override
    public int hashCode() {
        return this.authority.hashCode() * 31 + this.path.hashCode();
    }

    @Override
    public String toString() {
        return toUriString();
    }
}
