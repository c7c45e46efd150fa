/*
 * Gives each TransferStatus constant a fixed number from 1 to 9, stored at that constant's
 * ordinal, so a switch can branch on these numbers instead of on ordinals. The table is filled
 * once, when the class initialises.
 */
package unnamed;

import com.ralvovio.synccore.TransferStatus;

public abstract class TransferStatusSwitchMap {
    /**
     * Sized to the enum's constant count at run time; an ordinal with no entry below keeps 0.
     */
    public static final int[] $SwitchMap$com$ralvovio$synccore$TransferStatus = new int[TransferStatus.values().length];

    static {
        // Each assignment has its own NoSuchFieldError catch, so a constant absent from the enum
        // at run time skips just its entry and the others are still filled.
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.NEVER_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.NOPEERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.RECEIVING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.PAUSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.INCOMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.INVALID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.SYNCED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ralvovio$synccore$TransferStatus[TransferStatus.SENDING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
