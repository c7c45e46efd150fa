/*
 * Indexes certificates by subject name so that the issuer of a given certificate can be found. The
 * constructor groups certificates by subject principal. findIssuerCertificate looks up the
 * certificate's issuer principal and returns the first candidate whose public key verifies the
 * certificate's signature. Equality and hashing go by the index map alone.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIssuerIndex implements IssuerLookup {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certificateIndex = new LinkedHashMap<>();

    public CertificateIssuerIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Set<X509Certificate> set = this.certificateIndex.get(subjectX500Principal);
            if (set == null) {
                // A LinkedHashSet keeps insertion order and drops duplicates, so candidates are
                // tried in the order they were passed.
                set = new LinkedHashSet<>(1);
                this.certificateIndex.put(subjectX500Principal, set);
            }
            set.add(certificate);
        }
    }

    @Override // unnamed.IssuerLookup
    public final X509Certificate findIssuerCertificate(X509Certificate certificate) {
        Set<X509Certificate> set = this.certificateIndex.get(certificate.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        for (X509Certificate candidate : set) {
            PublicKey publicKey = candidate.getPublicKey();
            try {
                // Any failed verification moves on to the next candidate, such as a wrong key or
                // an unsupported algorithm. Null is returned when none verifies or when no
                // certificate has that subject.
                certificate.verify(publicKey);
                return candidate;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof CertificateIssuerIndex) && ((CertificateIssuerIndex) obj).certificateIndex.equals(this.certificateIndex);
    }

    @Override
    public final int hashCode() {
        return this.certificateIndex.hashCode();
    }
}
