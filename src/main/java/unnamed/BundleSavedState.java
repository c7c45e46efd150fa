/*
 * Saved-state parcelable that carries one extra Bundle after the superclass state.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleSavedState extends BaseParcelable {
    public Bundle bundle;

    public static final Creator<BundleSavedState> CREATOR = new BundleCreator(10);

    public BundleSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        bundle = in.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The bundle is written after the superclass data, which matches the Parcel constructor:
        // it reads the superclass state first and then the bundle, with the same class loader.
        super.writeToParcel(dest, flags);
        dest.writeBundle(bundle);
    }

    public BundleSavedState(Parcelable superState) {
        super(superState);
    }

}
