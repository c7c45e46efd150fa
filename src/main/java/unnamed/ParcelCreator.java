/*
 * Parcelable creator for two types, chosen by kind: 0 builds y40 objects and arrays, and any other
 * value builds qx.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0: {
                return new y40(parcel);
            }
            default: {
                Intrinsics.l(parcel, "inParcel");
                // The fields are read in a fixed order: an IntentSender, an Intent, then two ints.
                // This order must match the order in which they were written.
                Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.i(readParcelable);
                IntentSender intentSender = (IntentSender) readParcelable;
                return new qx(intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0: {
                return new y40[i];
            }
            default: {
                return new qx[i];
            }
        }
    }
}
