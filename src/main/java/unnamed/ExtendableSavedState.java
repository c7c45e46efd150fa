/*
 * Parcelable saved state that carries a map from String keys to Bundles on top of the superclass's
 * state. writeToParcel and the parcel constructor must match field for field: superclass data,
 * then the count, then the key array, then the Bundle array. Pairs are matched by index, so key i
 * belongs with bundle i.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends BaseParcelable
{
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR;
    public final IndexedMap states;
    
    static {
        CREATOR = new ParcelCreator(6);
    }
    
    public ExtendableSavedState(final Parcelable parcelable) {
        super(parcelable);
        this.states = new IndexedMap();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ExtendableSavedState{");
        // The identity hash in hex tells instances apart, because this class defines no equals or
        // hashCode of its own.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append((Object)this.states);
        sb.append("}");
        return sb.toString();
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        final IndexedMap states = this.states;
        final int size = states.size;
        // The count comes first so the reader can size both arrays before reading them.
        parcel.writeInt(size);
        final String[] array = new String[size];
        final Bundle[] array2 = new Bundle[size];
        for (int i = 0; i < size; ++i) {
            array[i] = (String)states.keyAt(i);
            array2[i] = (Bundle)states.valueAt(i);
        }
        parcel.writeStringArray(array);
        // Flag 0 writes the Bundles without any extra parcelable-write flags.
        parcel.writeTypedArray(array2, 0);
    }
    
    public ExtendableSavedState(final Parcel parcel, final ClassLoader loader) {
        super(parcel, loader);
        final int count = parcel.readInt();
        final String[] keys = new String[count];
        parcel.readStringArray(keys);
        final Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // Sized to count up front; each key is re-paired with the bundle at the same index.
        this.states = new IndexedMap(count);
        for (int i = 0; i < count; ++i) {
            this.states.put(keys[i], bundles[i]);
        }
    }
}
