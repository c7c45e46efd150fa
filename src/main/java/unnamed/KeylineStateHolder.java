/*
 * Holds one KeylineStateSnapshot in a final field set at construction.
 */
package unnamed;

public final class KeylineStateHolder {
    public final KeylineStateSnapshot state;

    public KeylineStateHolder(KeylineStateSnapshot state) {
        this.state = state;
    }
}
