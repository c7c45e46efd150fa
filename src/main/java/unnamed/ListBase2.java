/*
 * Abstract list base that also carries the RandomAccess and Serializable marker interfaces.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class ListBase2 extends AbstractList implements RandomAccess, Serializable {
}
