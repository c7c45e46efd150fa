/*
 * Marker interface: a Closeable that declares no members of its own.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableSource extends Closeable
{
}
