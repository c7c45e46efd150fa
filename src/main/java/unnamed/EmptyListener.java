package unnamed;

/**
 * Gets the tap on the action button of an EmptyView.
 */
public interface EmptyListener {
    void onAction();
}
