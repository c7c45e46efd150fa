/*
 * Parcelable holding two longs and a byte payload. writeToParcel writes first, second and payload
 * in that order, and the Parcel constructor reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLongBytes extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableLongBytes> CREATOR = new ParcelCreator(13);
    public final long first;
    public final long second;
    public final byte[] payload;

    public ParcelableLongBytes(long first, byte[] payload, long second) {
        // The parameters cross over: (1, p, 2) gives first=2 and second=1.
        this.first = second;
        this.second = first;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(first);
        dest.writeLong(second);
        dest.writeByteArray(payload);
    }

    public ParcelableLongBytes(Parcel source) {
        this.first = source.readLong();
        this.second = source.readLong();
        byte[] bytes = source.createByteArray();
        int sdkInt = BuildInfo.sdkInt;
        this.payload = bytes;
    }
}
