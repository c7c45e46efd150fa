/*
 * Immutable pairing of a long index with a ValueBox value.
 */
package unnamed;

public final class IndexedValue {

    public final long index;

    public final ValueBox value;

    public IndexedValue(long index, ValueBox value) {
        this.index = index;
        this.value = value;
    }

}
