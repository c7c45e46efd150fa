/*
 * Immutable value wrapping one RequestContext2, with equality, hashing and text form all based on
 * that field alone. Two instances are equal when both fields are null or the fields are equal.
 */
package unnamed;

public final class PrivacyContextValue extends ContextBase {
    public final RequestContext2 privacyRequest;

    public PrivacyContextValue(RequestContext2Value prequest) {
        privacyRequest = prequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PrivacyContextValue)) {
            return false;
        }

        boolean result = true;
        PrivacyContextValue rhs = (PrivacyContextValue) obj;
        result = result && (privacyRequest == null ? rhs.privacyRequest == null : privacyRequest.equals(rhs.privacyRequest));

        return result;
    }

    @Override
    public int hashCode() {
        // The hash is 1000003 XOR the field's hash, so a null field gives exactly 1000003.
        int result = 1000003;
        result ^= privacyRequest == null ? 0 : privacyRequest.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ExternalPrivacyContext{prequest=" + privacyRequest + "}";
    }

}
