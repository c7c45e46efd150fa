/*
 * Defines a controller whose state can be read as an int, set and reset.
 */
package unnamed;

public interface Controller {
    int getState();

    void setState(State state);

    void reset();
}
