/*
 * A mutable holder for one int, which is 0 after the no-argument constructor.
 */
package unnamed;

public final class IntBox {

    public int value;

    public IntBox(int value) {
        this.value = value;
    }

    public IntBox() {  }

}
