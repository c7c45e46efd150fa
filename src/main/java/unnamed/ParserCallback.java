/*
 * Declares callbacks for a transport-stream payload reader. They cover setup with a timestamp
 * adjuster, ExoPlayer extractor output and a track-id generator; per-track payload data, which may
 * throw ParserException; and a finish signal.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.ParserException;

public interface ParserCallback {

	void onSeek(final TimestampAdjuster adjuster, final ExtractorOutput extractorOutput, final TsPayloadReader.TrackIdGenerator seekTarget);

	void onTrack(final int trackId, final ParsableByteArray data) throws ParserException;

	void finish();
}
