/*
 * Declares a single operation that turns a slice of a byte array, given by offset and count, into
 * a byte array.
 */
package unnamed;

public interface ByteFilter {

    byte[] filter(byte[] buf, int offset, int count);
}
