package unnamed;

import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * A source of data that can be opened and closed.
 */
public interface DataSource {

  /**
   * Opens the source to read the specified data.
   */
  OpenResult open(DataSpec dataSpec, long position)
      throws AssetDataSourceException,
          ContentDataSourceException,
          FileDataSourceException,
          HttpDataSourceException,
          RawResourceDataSourceException,
          UdpDataSourceException,
          EOFException,
          InterruptedIOException;

  /**
   * Closes the source.
   */
  void close();
}
