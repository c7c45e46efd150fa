/*
 * Value holder pairing a privacy context with the origin of a product id, compared and hashed
 * field by field. Its only constructor stores the given context and always sets the origin to
 * EVENT_OVERRIDE. Both equals and hashCode treat a null field as equal only to null.
 */
package unnamed;

public final class ComplianceData extends ComplianceRecord {
    public final PrivacyInfo privacyContext;

    public final IdOrigin productIdOrigin;

    /**
     * The argument is stored in a PrivacyInfo field, so ExternalPrivacyInfo must be assignable to
     * PrivacyInfo.
     */
    public ComplianceData(ExternalPrivacyInfo privacyContext) {
        this.privacyContext = privacyContext;
        this.productIdOrigin = IdOrigin.EVENT_OVERRIDE;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another ComplianceData can be equal, so a different subclass of ComplianceRecord
        // with the same fields is not.
        if (obj instanceof ComplianceData) {
            ComplianceData other = (ComplianceData) obj;
            PrivacyInfo context = this.privacyContext;
            if (context == null ? other.privacyContext == null : context.equals(other.privacyContext)) {
                IdOrigin origin = this.productIdOrigin;
                if (origin == null ? other.productIdOrigin == null : origin.equals(other.productIdOrigin)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;

        int prime = 1000003;
        PrivacyInfo context = this.privacyContext;
        if (context == null) i = 0;
        else i = context.hashCode();
        // Mixes the context hash with the prime and then multiplies by it, so the same two hashes
        // in swapped fields give different results; int overflow wraps silently.
        int i2 = (i ^ prime) * 1000003;

        IdOrigin origin = this.productIdOrigin;
        if (origin == null) i = 0;
        else i = origin.hashCode();
        return i2 ^ i;
    }

    @Override
    public String toString() {
        PrivacyInfo context = this.privacyContext;
        String str = "ComplianceData{privacyContext=" + context;
        str = str + ", productIdOrigin=" + this.productIdOrigin + "}";
        return str;
    }
}
