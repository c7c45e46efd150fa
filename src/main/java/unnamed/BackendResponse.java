/*
 * Immutable value pairing an int-coded status with a wait before the next request. Equality, hash
 * and text form are built from both fields, and IntEnums compares, orders and names the status.
 */
package unnamed;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // Status 0 is rejected as a missing value, so every instance holds a non-zero status.
        if (status == 0) {
            throw new NullPointerException("Null status");
        } else {
            this.status = status;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof BackendResponse) {
            BackendResponse other = (BackendResponse)obj;
            return IntEnums.isSame(this.status, other.status) && this.nextRequestWaitMillis == other.nextRequestWaitMillis;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The status ordinal is mixed with 1000003. The wait is then folded to 32 bits by XORing
        // its high and low halves and XORed in; a wait of 5 ms folds to 5.
        int hash = (IntEnums.ordinal(this.status) ^ 1000003) * 1000003;
        long waitMillis = this.nextRequestWaitMillis;
        return hash ^ (int)(waitMillis ^ waitMillis >>> 32);
    }

    @Override
    public final String toString() {
        int status = this.status;
        long waitMillis = this.nextRequestWaitMillis;
        StringBuilder builder = new StringBuilder();
        builder.append("BackendResponse{status=");
        builder.append(IntEnums.nameOf(status));
        builder.append(", nextRequestWaitMillis=");
        builder.append(waitMillis);
        builder.append("}");
        return builder.toString();
    }
}
