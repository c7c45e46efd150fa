/*
 * Serializable wrapper that carries a Throwable as a value; equality follows the wrapped errors,
 * and toString prints it inside NotificationLite.Error[...].
 */
package unnamed;

import java.util.Objects;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(final Throwable error) {
        this.error = error;
    }

    @Override
    public final boolean equals(final Object o0) {
        if (!(o0 instanceof ErrorNotification)) {
            return false;
        }
        final Object o = this.error;
        final ErrorNotification notification0 = (ErrorNotification) o0;
        final Object o2 = notification0.error;
        // Objects.equals treats two null errors as equal and otherwise defers to the error's own
        // equals.
        return Objects.equals(o, o2);
    }

    @Override
    public final int hashCode() {
        // Hashes through the error, so equal errors give equal hashes.
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NotificationLite.Error[");
        stringBuilder.append(this.error);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
