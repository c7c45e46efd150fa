/*
 * Holds one chapter metadata frame with the ID "CHAP": a chapter ID string, start and end offsets,
 * start and end times in milliseconds, and an array of nested frames. It can be built directly or
 * rebuilt from a Parcel, and the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: ID, the two int offsets, the two long times, the sub-frame count,
 * then each sub-frame. equals compares every field, including the sub-frames, while hashCode
 * leaves the sub-frames out.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterFrame extends MetadataFrame {
   /**
    * The factory the platform uses to rebuild instances from a Parcel.
    */
   public static final Parcelable.Creator<ChapterFrame> CREATOR = new ParcelableFactory(10);
   public final String chapterId;
   public final long startTimeMs;
   public final long endTimeMs;
   public final MetadataFrame[] subFrames;
   public final int startOffset;
   public final int endOffset;

   public ChapterFrame(String chapterId, int startOffset, int endOffset, long startTimeMs, long endTimeMs, MetadataFrame[] subFrames) {
      super("CHAP");
      this.chapterId = chapterId;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.startTimeMs = startTimeMs;
      this.endTimeMs = endTimeMs;
      this.subFrames = subFrames;
   }

   public ChapterFrame(Parcel parcel) {
      super("CHAP");
      String id = parcel.readString();
      int sdkInt = BuildInfo.sdkInt;
      this.chapterId = id;
      this.startOffset = parcel.readInt();
      this.endOffset = parcel.readInt();
      this.startTimeMs = parcel.readLong();
      this.endTimeMs = parcel.readLong();
      // The count written before the frames sizes the array, so this read must come right after
      // the two longs.
      int count = parcel.readInt();
      MetadataFrame[] frames = new MetadataFrame[count];
      this.subFrames = frames;

      for(int i = 0; i < count; ++i) {
         // Each sub-frame is read with MetadataFrame's class loader, so any subclass on that
         // loader can be rebuilt.
         frames[i] = (MetadataFrame)parcel.readParcelable(MetadataFrame.class.getClassLoader());
      }

   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && ChapterFrame.class == other.getClass()) {
         ChapterFrame frame = (ChapterFrame)other;
         // Arrays.equals compares the sub-frames element by element with their own equals, not by
         // array identity.
         return this.startOffset == frame.startOffset && this.endOffset == frame.endOffset && this.startTimeMs == frame.startTimeMs && this.endTimeMs == frame.endTimeMs && BuildInfo.areEqual(this.chapterId, frame.chapterId) && Arrays.equals(this.subFrames, frame.subFrames);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int start = this.startOffset;
      int end = this.endOffset;
      // The casts keep only the low 32 bits, so 4294967301 ms and 5 ms hash the same.
      int startTime = (int)this.startTimeMs;
      int endTime = (int)this.endTimeMs;
      // Starts from 527 and multiplies by 31 before each field is added; sub-frames are left out,
      // which still keeps equal frames hashing equal.
      int result = ((((527 + start) * 31 + end) * 31 + startTime) * 31 + endTime) * 31;
      String id = this.chapterId;
      int idHash;
      if (id != null) {
         idHash = id.hashCode();
      } else {
         idHash = 0;
      }

      return result + idHash;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.chapterId);
      parcel.writeInt(this.startOffset);
      parcel.writeInt(this.endOffset);
      parcel.writeLong(this.startTimeMs);
      parcel.writeLong(this.endTimeMs);
      MetadataFrame[] frames = this.subFrames;
      // The length goes first so the reading side can size its array before reading the frames.
      parcel.writeInt(frames.length);
      int count = frames.length;

      for(int i = 0; i < count; ++i) {
         parcel.writeParcelable(frames[i], 0);
      }

   }
}
