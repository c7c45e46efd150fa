package unnamed;

/**
 * What is known of a file about to be copied in: its size in bytes, its name, its MIME type and its
 * path (empty strings where unknown).
 */
public final class DownloadRequest {
    public final long size;
    public final String name;
    public final String mimeType;
    public final String path;

    public DownloadRequest(long size, String name, String mimeType, String path) {
        this.size = size;
        this.name = name;
        this.mimeType = mimeType;
        this.path = path;
    }
}
