/*
 * Marker interface that combines List with ClosableIterator and declares no members.
 */
package unnamed;

import java.util.List;

public interface EnumEntries extends List, ClosableIterator {
}
