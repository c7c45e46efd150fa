package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * A SearchView's saved state: whether it was iconified.
 */
public final class SearchSavedState extends AbsSavedState {
    public boolean iconified;

    public SearchSavedState(Parcelable superState) {
        super(superState);
    }

    SearchSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        iconified = source.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(iconified ? 1 : 0);
    }

    public static final Parcelable.Creator<SearchSavedState> CREATOR = new Parcelable.ClassLoaderCreator<SearchSavedState>() {
        @Override
        public SearchSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new SearchSavedState(source, loader);
        }

        @Override
        public SearchSavedState createFromParcel(Parcel source) {
            return new SearchSavedState(source, null);
        }

        @Override
        public SearchSavedState[] newArray(int size) {
            return new SearchSavedState[size];
        }
    };
}
