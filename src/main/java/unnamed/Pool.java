/*
 * Lets callers pass a decoder input buffer, acquire objects, read output, flush and release.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public interface Pool {
   void setInput(DecoderInputBuffer input);

   Object acquire();
   Object getOutput();

   void flush();

   void release();
}
