/*
 * A Pool that can also move to a given position.
 */
package unnamed;

public interface Seekable extends Pool {
    void seekTo(long position);
}
