/*
 * Immutable event value of a non-null payload and a priority, compared and hashed on both fields.
 */
package unnamed;

public final class TransportEvent {
    public final Object payload;
    public final EventPriority priority;

    /**
     * Only payload is null-checked; priority is stored as given, and equals and hashCode call
     * methods on it, so they need it non-null.
     */
    public TransportEvent(Object obj, EventPriority priority) {
        if (obj == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = obj;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TransportEvent)) {
            return false;
        }
        TransportEvent event = (TransportEvent) other;
        return this.payload.equals(event.payload) && this.priority.equals(event.priority);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with XOR and multiplier 1000003, starting from a seed of 1000003
        // squared, which wraps in int arithmetic.
        int i = (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
        return (this.priority.hashCode() ^ i) * -721379959;
    }

    @Override
    public final String toString() {
        // code, productData and eventContext print as the literal null, since this class holds no
        // such fields.
        return "Event{code=" + null + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + null + ", eventContext=" + null + "}";
    }
}
