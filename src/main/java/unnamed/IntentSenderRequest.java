/*
 * Parcelable request carrying an IntentSender, an optional fill-in Intent, and a pair of flag
 * values and mask. writeToParcel writes the sender, the intent, the values and then the mask, and
 * the creator from ParcelCreator(1) has to read them back in that same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new ParcelCreator(1);
    public final IntentSender intentSender;
    public final Intent intent;
    public final int mFlagsValues;
    public final int mFlagsMask;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        Intrinsics.checkNotNullParameter(intentSender, "intentSender");
        this.intentSender = intentSender;
        // Only intentSender is null-checked; intent may be null and is then written as null.
        this.intent = intent;
        this.mFlagsValues = i;
        this.mFlagsMask = i2;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No special objects such as file descriptors are flagged.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.mFlagsValues);
        parcel.writeInt(this.mFlagsMask);
    }
}
