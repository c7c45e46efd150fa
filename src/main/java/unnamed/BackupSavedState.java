/*
 * Carries a view's position, scale, expanded flag and item list through a Parcel alongside the
 * base saved state; writeToParcel appends them after the base state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class BackupSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<BackupSavedState> CREATOR = new ParcelableFactory(7);

    public float positionX;
    public ArrayList items;
    public float positionY;
    public boolean expanded;
    public float scale;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Write order is positionX, positionY, items, scale, then expanded, not declaration order;
        // any reader must consume the same sequence.
        dest.writeFloat(this.positionX);
        dest.writeFloat(this.positionY);
        dest.writeList(this.items);
        dest.writeFloat(this.scale);
        dest.writeBooleanArray(new boolean[]{this.expanded});
    }

    public BackupSavedState(Parcel parcel) {
        super(parcel);
    }

    public BackupSavedState(Parcelable superState) {
        super(superState);
    }
}
