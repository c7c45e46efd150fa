/*
 * One DRM scheme entry: a UUID, an optional MIME type, a license URL and optional payload bytes,
 * which can be compared, hashed and parcelled. matches treats the NIL UUID as a wildcard. The hash
 * is computed once and cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.UUID;

public final class SchemeData implements Parcelable {
    public static final Parcelable.Creator<SchemeData> CREATOR = new ParcelCreator(18);
    public final UUID uuid;
    public final String mimeType;
    public final String licenseUrl;
    public final byte[] data;
    public int cachedHashCode;

    /**
     * uuid and licenseUrl must be non-null, and getClass throws NullPointerException otherwise.
     * mimeType and data may be null.
     */
    public SchemeData(UUID uuid, String mimeType, String licenseUrl, byte[] data) {
        uuid.getClass();
        this.uuid = uuid;
        this.mimeType = mimeType;
        licenseUrl.getClass();
        this.licenseUrl = licenseUrl;
        this.data = data;
    }

    /**
     * A NIL uuid matches any candidate. Otherwise the candidate must be non-null and equal to
     * uuid.
     */
    public final boolean matches(UUID candidate) {
        return UuidConstants.NIL.equals(this.uuid) || candidate.equals(this.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof SchemeData)) {
            return false;
        } else if (o == this) {
            return true;
        } else {
            SchemeData other = (SchemeData) o;
            // data is compared by content, and a null mimeType or null data equals only another
            // null.
            return BuildInfo.areEqual(this.mimeType, other.mimeType) && BuildInfo.areEqual(this.licenseUrl, other.licenseUrl) && BuildInfo.areEqual(this.uuid, other.uuid) && Arrays.equals(this.data, other.data);
        }
    }

    @Override
    public final int hashCode() {
        // A value of 0 means not computed yet. The fields are final, so a cached value never goes
        // stale.
        if (this.cachedHashCode == 0) {
            int result = this.uuid.hashCode() * 31;
            int mimeTypeHash;
            String mimeType = this.mimeType;
            if (mimeType == null) {
                mimeTypeHash = 0;
            } else {
                mimeTypeHash = mimeType.hashCode();
            }

            this.cachedHashCode = Config.mixHash((result + mimeTypeHash) * 31, 31, this.licenseUrl) + Arrays.hashCode(this.data);
        }

        return this.cachedHashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The UUID is written as two longs, most significant first, and must be read back in that
        // order.
        parcel.writeLong(this.uuid.getMostSignificantBits());
        parcel.writeLong(this.uuid.getLeastSignificantBits());
        parcel.writeString(this.mimeType);
        parcel.writeString(this.licenseUrl);
        parcel.writeByteArray(this.data);
    }

    public SchemeData(Parcel parcel) {
        // Java evaluates arguments left to right, so the first readLong supplies the most
        // significant bits, matching writeToParcel.
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.mimeType = parcel.readString();
        String licenseUrl = parcel.readString();
        int sdkInt = BuildInfo.SDK_INT;
        this.licenseUrl = licenseUrl;
        this.data = parcel.createByteArray();
    }
}
