/*
 * Parcelable saved state that carries one nested Parcelable on top of the base state. The parcel
 * constructor reads it back in the same order writeToParcel writes it, base fields first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecyclerSavedState extends SavedStateBase {
    public static final Parcelable.Creator<RecyclerSavedState> CREATOR = new SavedStateCreator(12);
    public Parcelable savedState;

    public RecyclerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // With no class loader given, the recyclerview library's class loader is used to unmarshal
        // the nested state.
        this.savedState = parcel.readParcelable(classLoader == null ? androidx.recyclerview.widget.j.class.getClassLoader() : classLoader);
    }

    /**
     * savedState stays null here until a caller assigns it.
     */
    public RecyclerSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.savedState, 0);
    }
}
