/*
 * Saved state that adds a tag string and an index int after the parent state. They are read back
 * in the same order: string, then int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedParcelable extends SavedStateBase {
  public static final Parcelable.Creator<TaggedParcelable> CREATOR = new ParcelCreator(14);

  public String tag;
  public int index;

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(tag);
    dest.writeInt(index);
  }

  public TaggedParcelable(Parcel in, ClassLoader loader) {
    super(in, loader);
    tag = in.readString();
    index = in.readInt();
  }

  public TaggedParcelable(Parcelable superState) {
    super(superState);
  }
}
