/*
 * Restores many different saved-state and record types from a Parcel through a single
 * Parcelable.Creator, with the kind field chosen at construction selecting which type is built.
 * createFromParcel and newArray use the same kind numbering: 0 to 27 each map to one type, and any
 * other value maps to PageSavedState, so the two switches must be changed together. Each case
 * reads its values in a fixed order that must match the order the type was written in, because a
 * Parcel has no field names. Several cases let the type's own constructor read its part first and
 * then read extra fields after it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Locale;

public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * Fixed per instance; the same number must pick the same type in both switches, or typed
     * arrays would not match the objects created.
     */
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads are positional: reading one value too many or too few shifts every later value
        // read from the parcel.
        switch (kind) {
            case 0: {
                // Kind 0 holds one int and nothing else.
                IntSavedState state = new IntSavedState();
                state.value = parcel.readInt();
                return state;
            }
            case 1: {
                return new ViewSavedState(parcel);
            }
            case 2: {
                return new ScrollSavedState(parcel);
            }
            case 3: {
                CheckedSavedState checkedState = new CheckedSavedState(parcel);
                // The constructor reads its own data first; the flag is the next byte, and any
                // nonzero value means true.
                checkedState.checked = parcel.readByte() != 0;
                return checkedState;
            }
            case 4: {
                // The string is read before the int because that is the parcel order, even though
                // the constructor takes the int first.
                String string = parcel.readString();
                return new IdNameEntry(parcel.readInt(), string);
            }
            case 5: {
                return new androidx.fragment.app.b(parcel);
            }
            case 6: {
                BadgeSavedState badgeState = new BadgeSavedState();
                badgeState.alpha = 255;
                badgeState.number = -2;
                badgeState.maxCharacterCount = -2;
                badgeState.maxNumber = -2;
                badgeState.isVisible = Boolean.TRUE;
                badgeState.badgeResId = parcel.readInt();
                // readSerializable returns boxed values, so a null written for an unset attribute
                // comes back as null, which a plain int field could not represent.
                badgeState.backgroundColor = (Integer) parcel.readSerializable();
                badgeState.badgeTextColor = (Integer) parcel.readSerializable();
                badgeState.badgeTextAppearanceResId = (Integer) parcel.readSerializable();
                badgeState.badgeShapeAppearanceResId = (Integer) parcel.readSerializable();
                badgeState.badgeShapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                badgeState.badgeWithTextShapeAppearanceResId = (Integer) parcel.readSerializable();
                badgeState.badgeWithTextShapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                // These numeric fields were written as plain ints, not serialized, and are read
                // with readInt in the same sequence.
                badgeState.alpha = parcel.readInt();
                badgeState.text = parcel.readString();
                badgeState.number = parcel.readInt();
                badgeState.maxCharacterCount = parcel.readInt();
                badgeState.maxNumber = parcel.readInt();
                badgeState.contentDescriptionForText = parcel.readString();
                badgeState.contentDescriptionNumberless = parcel.readString();
                badgeState.contentDescriptionQuantityStrings = parcel.readInt();
                badgeState.badgeGravity = (Integer) parcel.readSerializable();
                badgeState.badgeHorizontalPadding = (Integer) parcel.readSerializable();
                badgeState.badgeVerticalPadding = (Integer) parcel.readSerializable();
                badgeState.horizontalOffsetWithoutText = (Integer) parcel.readSerializable();
                badgeState.verticalOffsetWithoutText = (Integer) parcel.readSerializable();
                badgeState.horizontalOffsetWithText = (Integer) parcel.readSerializable();
                badgeState.verticalOffsetWithText = (Integer) parcel.readSerializable();
                badgeState.largeFontVerticalOffsetAdjustment = (Integer) parcel.readSerializable();
                badgeState.additionalHorizontalOffset = (Integer) parcel.readSerializable();
                badgeState.additionalVerticalOffset = (Integer) parcel.readSerializable();
                badgeState.isVisible = (Boolean) parcel.readSerializable();
                badgeState.numberLocale = (Locale) parcel.readSerializable();
                badgeState.autoAdjustToWithinGrandparentBounds = (Boolean) parcel.readSerializable();
                return badgeState;
            }
            case 7: {
                RangeSavedState rangeState = new RangeSavedState(parcel);
                rangeState.minValue = parcel.readFloat();
                rangeState.maxValue = parcel.readFloat();
                // readList fills the list it is given, so the empty list is created and attached
                // before reading, using Float's class loader for the elements.
                ArrayList arrayList = new ArrayList();
                rangeState.values = arrayList;
                parcel.readList(arrayList, Float.class.getClassLoader());
                rangeState.stepSize = parcel.readFloat();
                // Only the first element of the length-prefixed boolean array is used, so the
                // writer must store at least one element there.
                rangeState.focused = parcel.createBooleanArray()[0];
                return rangeState;
            }
            case 8: {
                return new PagerSavedState(parcel);
            }
            case 9: {
                // Parcel order is start, end, openAt, validator, then the first day of the week;
                // the constructor takes the validator before openAt, so the locals keep the read
                // order.
                CalendarMonth start = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                CalendarMonth end = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                CalendarMonth openAt = (CalendarMonth) parcel.readParcelable(CalendarMonth.class.getClassLoader());
                ForwardDateValidator validator = (ForwardDateValidator) parcel.readParcelable(ForwardDateValidator.class.getClassLoader());
                int firstDayOfWeek = parcel.readInt();
                return new CalendarBounds(start, end, validator, openAt, firstDayOfWeek);
            }
            case 10: {
                return new ListSavedState(parcel);
            }
            case 11: {
                return new GridSavedState(parcel);
            }
            case 12: {
                return new LayoutSavedState(parcel);
            }
            case 13: {
                return new ToolbarSavedState(parcel);
            }
            case 14: {
                // Kind 14 is rebuilt from a single long.
                return new ForwardDateValidator(parcel.readLong());
            }
            case 15: {
                return new DrawerSavedState(parcel);
            }
            case 16: {
                return new PanelSavedState(parcel);
            }
            case 17: {
                return new SheetSavedState(parcel);
            }
            case 18: {
                return new SheetBehaviorState(parcel);
            }
            case 19: {
                return new InputSavedState(parcel);
            }
            case 20: {
                return new SortableReport(parcel);
            }
            case 21: {
                LaunchedFragmentRecord record = new LaunchedFragmentRecord();
                // The name string comes first, then the request code.
                record.who = parcel.readString();
                record.requestCode = parcel.readInt();
                return record;
            }
            case 22: {
                FragmentManagerSavedState managerState = new FragmentManagerSavedState();
                // These three are given starting values, then overwritten by the reads below.
                managerState.primaryNavActiveWho = null;
                managerState.resultKeys = new ArrayList();
                managerState.results = new ArrayList();
                // Order is active states, added names, back stack, back stack index, primary
                // navigation name, result keys, result bundles, then launched fragments; each
                // typed list or array is built with its element type's CREATOR.
                managerState.active = parcel.createTypedArrayList(androidx.fragment.app.o.CREATOR);
                managerState.added = parcel.createStringArrayList();
                managerState.backStack = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                managerState.backStackIndex = parcel.readInt();
                managerState.primaryNavActiveWho = parcel.readString();
                managerState.resultKeys = parcel.createStringArrayList();
                managerState.results = parcel.createTypedArrayList(Bundle.CREATOR);
                managerState.launchedFragments = parcel.createTypedArrayList(LaunchedFragmentRecord.CREATOR);
                return managerState;
            }
            case 23: {
                return new androidx.fragment.app.o(parcel);
            }
            case 24: {
                QuerySavedState queryState = new QuerySavedState(parcel);
                // The constructor consumes the base state, then the query string follows.
                queryState.query = parcel.readString();
                return queryState;
            }
            case 25: {
                TextSavedState textState = new TextSavedState(parcel);
                // As with kind 24, the text string comes after the part the constructor reads.
                textState.text = parcel.readString();
                return textState;
            }
            case 26: {
                return new MenuSavedState(parcel);
            }
            case 27: {
                return new TabSavedState(parcel);
            }
            // Any kind outside 0 to 27, negatives included, builds a PageSavedState.
            default: {
                return new PageSavedState(parcel);
            }
        }
    }

    /**
     * Returns an array of the requested length whose component type matches what createFromParcel
     * builds for the same kind; for example kind 14 with i = 3 gives a ForwardDateValidator[3] of
     * nulls.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new IntSavedState[i];
            case 1:
                return new ViewSavedState[i];
            case 2:
                return new ScrollSavedState[i];
            case 3:
                return new CheckedSavedState[i];
            case 4:
                return new IdNameEntry[i];
            case 5:
                return new androidx.fragment.app.b[i];
            case 6:
                return new BadgeSavedState[i];
            case 7:
                return new RangeSavedState[i];
            case 8:
                return new PagerSavedState[i];
            case 9:
                return new CalendarBounds[i];
            case 10:
                return new ListSavedState[i];
            case 11:
                return new GridSavedState[i];
            case 12:
                return new LayoutSavedState[i];
            case 13:
                return new ToolbarSavedState[i];
            case 14:
                return new ForwardDateValidator[i];
            case 15:
                return new DrawerSavedState[i];
            case 16:
                return new PanelSavedState[i];
            case 17:
                return new SheetSavedState[i];
            case 18:
                return new SheetBehaviorState[i];
            case 19:
                return new InputSavedState[i];
            case 20:
                return new SortableReport[i];
            case 21:
                return new LaunchedFragmentRecord[i];
            case 22:
                return new FragmentManagerSavedState[i];
            case 23:
                return new androidx.fragment.app.o[i];
            case 24:
                return new QuerySavedState[i];
            case 25:
                return new TextSavedState[i];
            case 26:
                return new MenuSavedState[i];
            case 27:
                return new TabSavedState[i];
            default:
                return new PageSavedState[i];
        }
    }
}
