package unnamed;

import java.util.ArrayList;

/** A list of ids read from the preferences; ids stays null when none were saved. */
public final class IdList {
    public final int kind;
    public ArrayList ids;

    public IdList(int kind) {
        this.kind = kind;
    }
}
