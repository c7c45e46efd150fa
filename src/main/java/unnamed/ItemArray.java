/*
 * Wraps an array of track selections as a value: two ItemArrays are equal when their arrays match
 * element by element, and the hash is computed once and then cached.
 */
package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.Arrays;

public final class ItemArray {

    public final TrackSelection[] items;

    public int hash;

    /**
     * The varargs array is stored as given, without a copy.
     */
    public ItemArray(TrackSelection... items) {
        this.items = items;
        int length = items.length;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o != null && getClass() == o.getClass() &&
            Arrays.equals(this.items, ((ItemArray) o).items);
    }

    /**
     * Calculate hash on first call, and cache it for further calls.
     */
    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet. The value is 31*17 plus
        // Arrays.hashCode(items); if that sum happens to be 0, it is simply recomputed on each
        // call.
        if (hash == 0) {
            int result = 17;
            result = 31 * result + Arrays.hashCode(items);
            hash = result;
        }
        return hash;
    }

}
