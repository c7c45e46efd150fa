/*
 * Saved view state that adds a scroll position and offset on top of the parent state. The parent
 * state is written first, then the offset as a float, then the position as an int. The Parcel
 * constructor reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/** A {@link Parcelable} to save and restore the scroll position. */
public final class ScrollSavedState extends AbsSavedState {
  public int scrollPosition;
  public float scrollOffset;

  public static final Parcelable.Creator<ScrollSavedState> CREATOR = new ParcelCreator2(14);

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeFloat(scrollOffset);
    out.writeInt(scrollPosition);
  }

  public ScrollSavedState(Parcel source) {
    // The parent state is read with this class's loader before the two extra fields, mirroring
    // writeToParcel.
    super((Parcelable) source.readParcelable(ScrollSavedState.class.getClassLoader()));
    // Must stay in the same order as writeToParcel (float before int), or the values are misread.
    scrollOffset = source.readFloat();
    scrollPosition = source.readInt();
  }

  public ScrollSavedState(Parcelable superState) {
    super(superState);
  }
}
