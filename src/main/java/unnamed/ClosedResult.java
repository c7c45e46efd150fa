/*
 * Result variant for a closed state that carries the optional Throwable behind it. Equality and
 * hashing depend only on that error, so two instances with equal errors, or with both errors null,
 * compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClosedResult extends Result
{
    public final Throwable error;
    
    public ClosedResult(final Throwable error) {
        this.error = error;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ClosedResult && Intrinsics.areEqual(this.error, ((ClosedResult)o).error);
    }
    
    @Override
    public final int hashCode() {
        final Throwable error = this.error;
        int hashCode;
        if (error != null) {
            hashCode = error.hashCode();
        }
        else {
            // A null error hashes to 0, which agrees with equals treating two null errors as
            // equal.
            hashCode = 0;
        }
        return hashCode;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Closed(");
        sb.append(this.error);
        sb.append(')');
        return sb.toString();
    }
}
