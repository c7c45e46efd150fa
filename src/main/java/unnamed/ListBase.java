/*
 * Abstract list base that also carries the RandomAccess marker interfaces.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ListBase extends BaseList implements RandomAccess, RandomAccessMarker {
}
