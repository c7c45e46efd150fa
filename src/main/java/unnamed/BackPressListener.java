package unnamed;

/**
 * A screen that decides back itself; true means it consumed the press.
 */
public interface BackPressListener {
    boolean handleBackPress();
}
