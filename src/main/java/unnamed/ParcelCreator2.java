/*
 * One Parcelable.Creator serving many types, chosen by the kind given at construction: kinds 0 to
 * 28 each map to one class, and any other kind falls back to ParcelableFallback. createFromParcel
 * and newArray switch on the same kind, so a new kind must be added to both with the same class.
 * Most kinds defer to a constructor that reads the Parcel; the rest read their fields inline here,
 * in the order the matching type wrote them, because a Parcel is read strictly in sequence.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;

public final class ParcelCreator2 implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator2(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new ParcelableEntry(parcel);
            case 1: {
                ParcelableRange range = new ParcelableRange();
                range.startIndex = parcel.readInt();
                range.endIndex = parcel.readInt();
                // Booleans travel as ints: only 1 reads as true and any other value as false.
                range.enabled = parcel.readInt() == 1;
                return range;
            }
            case 2: {
                ParcelableValue pn = new ParcelableValue(parcel);
                // readValue returns whatever was written, null included, so number can be null,
                // and the cast throws if another type was written.
                pn.number = (Integer) parcel.readValue(ParcelableValue.class.getClassLoader());
                return pn;
            }
            case 3:
                return new ParcelableBlock(parcel);
            case 4:
                return new Transform(parcel);
            case 5:
                return new ParcelableMetadataFrame(parcel);
            case 6:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument of of.
                return ParcelableFlags.of(parcel.readInt(), parcel.readInt());
            case 7:
                return new ParcelableTrack(parcel);
            case 8: {
                ParcelableSlot slot = new ParcelableSlot();
                slot.index = parcel.readInt();
                // The ParcelableSlot class loader is passed so that the class of the nested
                // parcelable can be found.
                slot.handle = (ParcelableHandle) parcel.readParcelable(ParcelableSlot.class.getClassLoader());
                return slot;
            }
            case 9: {
                ParcelableCounter dev2 = new ParcelableCounter(parcel);
                dev2.count = parcel.readInt();
                return dev2;
            }
            case 10:
                return new ParcelImpl(parcel);
            case 11:
                return new ParcelablePictureFrame(parcel);
            case 12:
                return new ParcelableBytes(parcel);
            case 13:
                return new ParcelableLongBytes(parcel);
            case 14:
                return new ScrollSavedState(parcel);
            case 15: {
                ParcelableFlag pf2 = new ParcelableFlag(parcel);
                // A null loader makes readValue use the default loader, which is enough for a
                // Boolean.
                pf2.value = (Boolean) parcel.readValue(null);
                return pf2;
            }
            case 16: {
                ArrayList ids = new ArrayList();
                // readList fills the fresh list, which is then wrapped.
                parcel.readList(ids, ParcelableTimedRoute.class.getClassLoader());
                return new ParcelableList(ids);
            }
            case 17: {
                long off = parcel.readLong();
                long wall = parcel.readLong();
                int mono = parcel.readInt();
                // Reads go long, long, int while the constructor takes (mono, off, wall), so the
                // int is passed first; the reads must stay in write order, not argument order.
                return new ParcelableTimedRoute(mono, off, wall);
            }
            case 18:
                return new ParcelableHeader(parcel);
            case 19:
                return new ParcelableRecord(parcel);
            case 20:
                return new ParcelableEmpty();
            case 21:
                return new ParcelableRouteList(parcel);
            case 22: {
                ParcelableRouteInfo opt2 = new ParcelableRouteInfo();
                opt2.startIndex = parcel.readInt();
                opt2.endIndex = parcel.readInt();
                opt2.enabled = parcel.readInt() == 1;
                int idsCount = parcel.readInt();
                // A count of 0 or less skips the array and leaves ids as ParcelableRouteInfo
                // initialises it. readIntArray needs an array of exactly the written length, so
                // the count is read first; a count of 3 creates int[3], which readIntArray then
                // fills.
                if (idsCount > 0) {
                    opt2.ids = new int[idsCount];
                    parcel.readIntArray(opt2.ids);
                }
                return opt2;
            }
            case 23: {
                ParcelableRouteDetail parcelableRouteDetail = new ParcelableRouteDetail();
                parcelableRouteDetail.startIndex = parcel.readInt();
                parcelableRouteDetail.endIndex = parcel.readInt();
                int ids1Count = parcel.readInt();
                // Both counts are stored next to their arrays, so a count of 0 leaves the array as
                // ParcelableRouteDetail sets it while ids1Count still records 0.
                parcelableRouteDetail.ids1Count = ids1Count;
                if (ids1Count > 0) {
                    parcelableRouteDetail.ids1 = new int[ids1Count];
                    parcel.readIntArray(parcelableRouteDetail.ids1);
                }
                int ids2Count = parcel.readInt();
                parcelableRouteDetail.ids2Count = ids2Count;
                if (ids2Count > 0) {
                    parcelableRouteDetail.ids2 = new int[ids2Count];
                    parcel.readIntArray(parcelableRouteDetail.ids2);
                }
                parcelableRouteDetail.flagA = parcel.readInt() == 1;
                parcelableRouteDetail.flagB = parcel.readInt() == 1;
                parcelableRouteDetail.flagC = parcel.readInt() == 1;
                // labels comes last and uses the ParcelableRouteInfo loader for its elements.
                parcelableRouteDetail.labels = parcel.readArrayList(ParcelableRouteInfo.class.getClassLoader());
                return parcelableRouteDetail;
            }
            case 24:
                return new ParcelableSeries(parcel);
            case 25:
                // Left-to-right argument evaluation makes the first long read the constructor's
                // first argument.
                return new ParcelableTimestamp(parcel.readLong(), parcel.readLong());
            case 26:
                return new ParcelableChunk(parcel);
            case 27:
                return new ParcelableSegment(parcel);
            case 28:
                return new ParcelableMarker(parcel);
            default:
                // Any kind outside 0 to 28, negatives included, lands here.
                return new ParcelableFallback(parcel);
        }
    }

    /**
     * Returns an array of length n of the type that createFromParcel builds for the same kind; the
     * default branch matches the fallback type.
     */
    @Override
    public final Object[] newArray(int n) {
        switch (this.kind) {
            default:
                return new ParcelableFallback[n];
            case 0:
                return new ParcelableEntry[n];
            case 1:
                return new ParcelableRange[n];
            case 2:
                return new ParcelableValue[n];
            case 3:
                return new ParcelableBlock[n];
            case 4:
                return new Transform[n];
            case 5:
                return new ParcelableMetadataFrame[n];
            case 6:
                return new ParcelableFlags[n];
            case 7:
                return new ParcelableTrack[n];
            case 8:
                return new ParcelableSlot[n];
            case 9:
                return new ParcelableCounter[n];
            case 10:
                return new ParcelImpl[n];
            case 11:
                return new ParcelablePictureFrame[n];
            case 12:
                return new ParcelableBytes[n];
            case 13:
                return new ParcelableLongBytes[n];
            case 14:
                return new ScrollSavedState[n];
            case 15:
                return new ParcelableFlag[n];
            case 16:
                return new ParcelableList[n];
            case 17:
                return new ParcelableTimedRoute[n];
            case 18:
                return new ParcelableHeader[n];
            case 19:
                return new ParcelableRecord[n];
            case 20:
                return new ParcelableEmpty[n];
            case 21:
                return new ParcelableRouteList[n];
            case 22:
                return new ParcelableRouteInfo[n];
            case 23:
                return new ParcelableRouteDetail[n];
            case 24:
                return new ParcelableSeries[n];
            case 25:
                return new ParcelableTimestamp[n];
            case 26:
                return new ParcelableChunk[n];
            case 27:
                return new ParcelableSegment[n];
            case 28:
                return new ParcelableMarker[n];
        }
    }
}
