/*
 * Serializable mutable box whose string form is its value's, or "null" when the value is unset.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableHolder implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
