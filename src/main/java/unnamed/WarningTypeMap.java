/*
 * Gives a fixed case number from 1 to 10 to each of ten TransferWarning.WarningType constants, so
 * that switch statements over warnings can look up this array by a constant's ordinal.
 */
package unnamed;

import com.ralvovio.synccore.TransferWarning;

public abstract class WarningTypeMap {
    public static final int[] $SwitchMap$com$ralvovio$synccore$TransferWarning$WarningType;

    // Maps each warning type's ordinal to its case index in switch statements.
    static {
        // The array is sized from the enum's current constants, so every ordinal is a valid index.
        // A constant not set below keeps 0, which matches none of the case numbers 1 to 10.
        int[] map = new int[TransferWarning.WarningType.values().length];
        // Each entry sits in its own try block, so a constant missing from WarningType at run time
        // raises NoSuchFieldError that skips only that entry, and the rest of the map is still
        // filled.
        try {
            map[TransferWarning.WarningType.LOCKED_FILES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.CANNOT_WRITE_ACL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.CANNOT_READ_ACL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.CANNOT_SET_MODIFICATION_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.MODIFIED_FILES.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.INVALIDATED_FILES.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.NO_SOURCE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.CONFLICT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.TIME_DIFF.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TransferWarning.WarningType.TRACKER_ERROR.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ralvovio$synccore$TransferWarning$WarningType = map;
    }
}
