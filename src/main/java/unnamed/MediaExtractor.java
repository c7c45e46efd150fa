/*
 * Declares an extractor lifecycle over ExoPlayer's extractor types. init hands over the
 * ExtractorOutput, and sniff inspects an ExtractorInput and answers with a boolean. read consumes
 * input together with a PositionHolder, seek takes two long positions, and release ends use.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.PositionHolder;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;

public interface MediaExtractor
{
    void init(ExtractorOutput p0);
    
    void release();
    
    int read(ExtractorInput p0, PositionHolder p1) throws IOException;
    
    void seek(long p0, long p1);
    
    /**
     * The throws clause names each data source exception plus EOF and interrupted IO, so callers
     * of sniff must catch or declare these checked types.
     */
    boolean sniff(ExtractorInput p0) throws ParserException, AssetDataSourceException,
            ContentDataSourceException, FileDataSourceException,
            HttpDataSourceException, RawResourceDataSourceException,
            UdpDataSourceException, EOFException, InterruptedIOException;
}
