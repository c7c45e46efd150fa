/*
 * Immutable pair of ints, compared by value on both fields.
 */
package unnamed;

public final class IntPair {
    public final int firstValue;
    public final int secondValue;

    public IntPair(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntPair)) {
            return false;
        }
        IntPair intPair = (IntPair) obj;
        intPair.getClass();
        return this.firstValue == intPair.firstValue && this.secondValue == intPair.secondValue;
    }

    @Override
    public final int hashCode() {
        // Example: (1, 2) hashes to (1 + 16337) * 31 + 2 = 506480. Large values wrap silently in
        // int arithmetic.
        return ((this.firstValue + 16337) * 31) + this.secondValue;
    }
}
