package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable implements Parcelable {
    public final Bundle bundle;
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleCreator(7);

    public BundleParcelable(Parcel parcel, ClassLoader classLoader) {
        // The bundle is read without a loader and may be null.
        this.bundle = parcel.readBundle();
        // The class loader is set only when both are present, so later reads of custom Parcelable
        // values use it.
        if (classLoader != null && this.bundle != null) {
            this.bundle.setClassLoader(classLoader);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeBundle(this.bundle);
    }
}
