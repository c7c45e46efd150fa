package unnamed;

/**
 * A view target that acts when clicked: ClickListener kind 0 calls perform().
 */
public interface ClickTarget {
    void perform();
}
