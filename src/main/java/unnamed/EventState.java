package unnamed;

import android.util.SparseArray;

/**
 * Two states; the static table below keys them by 0 and 5.
 */
public enum EventState {
    NOT_SET,
    EVENT_OVERRIDE;

    static {
        // Lookup table built at class load; it is not kept anywhere.
        SparseArray<EventState> eventTypes = new SparseArray<>();
        eventTypes.put(0, EventState.NOT_SET);
        eventTypes.put(5, EventState.EVENT_OVERRIDE);
    }
}
