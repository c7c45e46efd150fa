package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The "transfers" row at the top of the main list; shown only while shown is set.
 */
public final class Transfers {
    public static final Transfers item = new Transfers();

    public final AtomicBoolean shown = new AtomicBoolean(false);
    public boolean selected;

    public long getId() {
        return -2L;
    }

    public boolean isSelected() {
        return selected;
    }
}
