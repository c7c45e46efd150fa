package unnamed;

/**
 * Declares decoder-pool operations: setting input, acquiring, reading output, flushing and
 * releasing.
 */
public interface Pool {
   void setInput(DecoderInput input);

   Object acquire();
   Object getOutput();

   void flush();

   void release();
}
