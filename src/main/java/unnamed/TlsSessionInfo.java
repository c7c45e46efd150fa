/*
 * Immutable snapshot of a TLS handshake result. fromSession reads the cipher suite, protocol and
 * certificate chains from an SSLSession and maps them into this codebase's types, and equals and
 * hashCode compare all four fields. Missing certificate arrays become empty lists, while a missing
 * cipher suite or protocol fails.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class TlsSessionInfo {
    public final TlsVersion tlsVersion;
    public final CipherSuite cipherSuite;
    public final List peerCertificates;
    public final List localCertificates;

    public TlsSessionInfo(TlsVersion tlsVersion, CipherSuite cipherSuite, List peerCertificates, List localCertificates)
    {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.peerCertificates = peerCertificates;
        this.localCertificates = localCertificates;
    }

    public static TlsSessionInfo fromSession(SSLSession session)
    {
        String nameStr = session.getCipherSuite();
        // The cipher suite is checked before the protocol is read, so a session missing both
        // reports the cipher suite.
        if (nameStr == null) {
            throw new IllegalStateException("cipherSuite == null");
        } else {
            CipherSuite cipherSuiteName = CipherSuite.forJavaName(nameStr);
            String tlsVersionStr = session.getProtocol();
            if (tlsVersionStr == null) {
                throw new IllegalStateException("tlsVersion == null");
            } else {
                TlsVersion tlsVersion = TlsVersion.forJavaName(tlsVersionStr);
                Certificate[] peerCertificatesArray = null;

                try {
                    peerCertificatesArray = session.getPeerCertificates();
                } catch (SSLPeerUnverifiedException ignore) {
                    // unverified peer: no peer certificates
                }

                List peerCertificatesList;
                if (peerCertificatesArray != null) {
                    // Non-null arrays go through ErrorFactory.immutableList; an empty array and a
                    // missing one both end up as empty lists.
                    peerCertificatesList = ErrorFactory.immutableList(peerCertificatesArray);
                } else {
                    peerCertificatesList = Collections.emptyList();
                }

                Certificate[] localCertificatesArray = session.getLocalCertificates();
                List localCertificatesList;
                if (localCertificatesArray != null) {
                    localCertificatesList = ErrorFactory.immutableList(localCertificatesArray);
                } else {
                    localCertificatesList = Collections.emptyList();
                }

                return new TlsSessionInfo(tlsVersion, cipherSuiteName, peerCertificatesList, localCertificatesList);
            }
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof TlsSessionInfo)) {
            return false;
        } else {
            TlsSessionInfo other = (TlsSessionInfo) obj;
            // List equality is ordered and element-wise, so the same certificates in a different
            // order are not equal.
            if (tlsVersion.equals(other.tlsVersion) && this.cipherSuite.equals(other.cipherSuite) && this.peerCertificates.equals(other.peerCertificates) && this.localCertificates.equals(other.localCertificates)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode()
    {
        // 527 is 17 * 31, the usual seed; each field is folded in with multiplier 31, and the hash
        // uses exactly the fields equals compares, so equal objects hash alike.
        int result = 527 + tlsVersion.hashCode();
        result = result * 31 + this.cipherSuite.hashCode();
        result = result * 31 + this.peerCertificates.hashCode();
        return result * 31 + this.localCertificates.hashCode();
    }
}
