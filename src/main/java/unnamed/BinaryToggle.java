package unnamed;

/**
 * A two-way switch between state 1 and state 2 (ClickListener kind 15 swaps them on a click; any
 * other state stays as it is). Not the ToggleState of DelegatingFrameLayout.
 */
public class BinaryToggle {

    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
