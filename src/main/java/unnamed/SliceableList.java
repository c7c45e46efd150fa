/*
 * A List, marked RandomAccess, that can produce another SliceableList from an int size.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {
    SliceableList slice(int size);
}
