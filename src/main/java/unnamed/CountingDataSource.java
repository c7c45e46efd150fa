/*
 * Wraps another DataSource2 and passes every call through to it, while adding up the bytes each
 * read returns and keeping a uri field. open first stores dataSpec.b in uri, lets the upstream
 * open, then overwrites uri with the upstream's getUri(). The upstream must therefore be opened
 * through this wrapper for uri and bytesRead to track it, and close simply closes the upstream.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class CountingDataSource implements DataSource2 {

    /**
     * Running total of bytes returned by read. Neither open nor close resets it, so it keeps
     * counting across opens.
     */
    public long bytesRead;

    public final DataSource2 upstream;

    /**
     * Starts as Uri.EMPTY and changes only in open. getUri below asks the upstream and does not
     * read this field.
     */
    public Uri uri;

    @Override
    public final void addTransferListener(MediaSourceListener mediaSourceListener) {
        this.upstream.addTransferListener(mediaSourceListener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws ParserException, AssetDataSourceException,
            ContentDataSourceException, DataSourceException, FileDataSourceException,
            RawResourceDataSourceException, UdpDataSourceException,
            UnsupportedEncodingException {
        this.uri = dataSpec.b;
        Collections.emptyMap();
        DataSource2 dataSource2 = this.upstream;
        // If the upstream open throws, uri keeps the value taken from dataSpec.b.
        long jOpen = dataSource2.open(dataSpec);
        Uri uri = dataSource2.getUri();
        // After a successful open, uri holds whatever the upstream reports.
        this.uri = uri;
        dataSource2.getResponseHeaders();
        return jOpen;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws AssetDataSourceException,
            ContentDataSourceException, FileDataSourceException,
            HttpDataSourceException, RawResourceDataSourceException,
            UdpDataSourceException, EOFException, InterruptedIOException {
        int i3 = this.upstream.read(bArr, i, i2);
        // -1 marks end of input and must not be added; e.g. reads returning 4096, 100 and then -1
        // leave bytesRead at 4196.
        if (i3 != -1) {
            this.bytesRead += i3;
        }
        return i3;
    }

    @Override
    public final void close() throws AssetDataSourceException,
            ContentDataSourceException, FileDataSourceException,
            HttpDataSourceException, RawResourceDataSourceException {
        this.upstream.close();
    }

    public CountingDataSource(DataSource2 dataSource2) {
        this.upstream = dataSource2;
        Uri uri = Uri.EMPTY;
        this.uri = uri;
        Collections.emptyMap();
    }

    @Override
    public final Map getResponseHeaders() {
        Map responseHeaders = this.upstream.getResponseHeaders();
        return responseHeaders;
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }
}
