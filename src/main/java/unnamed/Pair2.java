/*
 * Holds two values in final fields with null-safe value equality, a combined hash and a bracketed
 * text form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair2)) {
            return false;
        } else {
            Pair2 that = (Pair2)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
            // components are compared by value.
            if (!Intrinsics.areEqual(this.first, that.first)) {
                return false;
            } else if (!Intrinsics.areEqual(this.second, that.second)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        A first = this.first;
        int result1 = first == null ? 0 : first.hashCode();
        B second = this.second;
        int result2 = second == null ? 0 : second.hashCode();
        // A pair of 1 and 2 hashes to 1 * 31 + 2 = 33; a null component contributes 0.
        return result1 * 31 + result2;
    }

    @Override
    public final String toString() {
        // Prints as (1, 2), with null components shown as null.
        String result = "(" + this.first + ", " + this.second + ')';
        return result;
    }
}
