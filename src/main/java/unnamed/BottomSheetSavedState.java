/*
 * Carries a bottom sheet's five settings through a Parcel, on top of the view's saved superstate.
 * One constructor copies them from a live behavior and the other reads them back from a parcel.
 * writeToParcel writes them in the same order that the parcel constructor reads them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends BaseParcelable {
    /**
     * Android finds this static CREATOR by name when it rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new StateCreator(2);
    public final int state;
    public final int peekHeight;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final boolean fitToContents;

    /**
     * Reads the superstate first and then the five fields in exactly the order writeToParcel
     * writes them. Each boolean is stored as an int, and only 1 reads back as true.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader ldr) {
        super(parcel, ldr);
        state = parcel.readInt();
        peekHeight = parcel.readInt();
        hideable = parcel.readInt() == 1;
        skipCollapsed = parcel.readInt() == 1;
        fitToContents = parcel.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
        out.writeInt(this.peekHeight);
        // Booleans are written as 1 or 0 to match the == 1 test used when reading them back.
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
        out.writeInt(this.fitToContents ? 1 : 0);
    }

    public BottomSheetSavedState(AbsSavedState superState, BottomSheetBehavior bottomSheetBehavior) {
        super(superState);
        this.state = bottomSheetBehavior.Q;
        this.peekHeight = bottomSheetBehavior.j;
        this.hideable = bottomSheetBehavior.g;
        this.skipCollapsed = bottomSheetBehavior.N;
        this.fitToContents = bottomSheetBehavior.O;
    }
}
