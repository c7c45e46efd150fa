/*
 * Abstract list base that adds the RandomAccess marker, which signals fast indexed get, together
 * with IndexedCollection.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends AbstractList2 implements RandomAccess, IndexedCollection {

}
