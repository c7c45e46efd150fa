/*
 * Immutable pair of an int value and an enabled flag, both set at construction.
 */
package unnamed;

public final class ValueFlag {
    public final int value;
    public final boolean enabled;

    public ValueFlag(int type, boolean enabled, int value) {
        this.value = value;
        this.enabled = enabled;
    }
}
