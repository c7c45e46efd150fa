package unnamed;

import com.google.android.exoplayer2.ParserException;

public interface ParserCallback {

	void onSeek(final TimestampAdjuster adjuster, final ExtractorOutput extractorOutput, final SeekTarget seekTarget);

	/**
	 * May throw ParserException for track data it cannot parse.
	 */
	void onTrack(final int trackId, final ParsableByteBuffer data) throws ParserException;

	void finish();
}
