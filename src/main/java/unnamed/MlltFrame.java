/*
 * ID3 frame with id MLLT holding the spacing between reference points, in MPEG frames, bytes and
 * milliseconds, and two deviation arrays. It compares and hashes by value, including array
 * contents, and travels through a Parcel by writing its five fields in a fixed order that the
 * Parcel constructor reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * MPEG location lookup table frame.
 */
public final class MlltFrame extends Id3Frame {

    public static final Parcelable.Creator<MlltFrame> CREATOR = new ParcelableCreator(5);

    public final int mpegFramesBetweenReferences;
    public final int bytesBetweenReferences;
    public final int millisecondsBetweenReferences;
    public final int[] bytesDeviations;
    public final int[] millisecondsDeviations;

    /**
     * The arrays are stored as passed, not copied, so later changes by the caller show in this
     * frame, its equality and its hash.
     */
    public MlltFrame(int mpegFramesBetweenReferences, int bytesBetweenReferences,
            int millisecondsBetweenReferences, int[] bytesDeviations, int[] millisecondsDeviations) {
        super("MLLT");
        this.mpegFramesBetweenReferences = mpegFramesBetweenReferences;
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.millisecondsBetweenReferences = millisecondsBetweenReferences;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    public MlltFrame(Parcel in) {
        super("MLLT");
        mpegFramesBetweenReferences = in.readInt();
        bytesBetweenReferences = in.readInt();
        millisecondsBetweenReferences = in.readInt();
        // The read order must match writeToParcel exactly; a null array written there comes back
        // as null.
        bytesDeviations = in.createIntArray();
        millisecondsDeviations = in.createIntArray();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MlltFrame other = (MlltFrame) obj;
        return mpegFramesBetweenReferences == other.mpegFramesBetweenReferences
                && bytesBetweenReferences == other.bytesBetweenReferences
                && millisecondsBetweenReferences == other.millisecondsBetweenReferences
                && Arrays.equals(bytesDeviations, other.bytesDeviations)
                && Arrays.equals(millisecondsDeviations, other.millisecondsDeviations);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mpegFramesBetweenReferences;
        result = 31 * result + bytesBetweenReferences;
        result = 31 * result + millisecondsBetweenReferences;
        // Arrays.hashCode follows contents to agree with equals, and gives 0 for a null array.
        result = 31 * result + Arrays.hashCode(bytesDeviations);
        result = 31 * result + Arrays.hashCode(millisecondsDeviations);
        return result;
    }

    // Parcelable implementation.

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mpegFramesBetweenReferences);
        dest.writeInt(bytesBetweenReferences);
        dest.writeInt(millisecondsBetweenReferences);
        dest.writeIntArray(bytesDeviations);
        dest.writeIntArray(millisecondsDeviations);
    }

}
