package unnamed;

/**
 * Told by a RecyclerFastScroller when the user starts and stops dragging its handle.
 */
public interface FastScrollerDelegate {
    void onDraggingChanged(boolean dragging);
}
