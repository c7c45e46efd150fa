/*
 * Finds the trusted certificate that anchors a given certificate by calling a Method on an
 * X509TrustManager through reflection. The method returns a TrustAnchor, and the anchor's
 * certificate is the result. equals and hashCode both depend on the manager and the method
 * together.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAnchorResolver implements CertificateTrustFinder {

    public final Method checkMethod;
    public final X509TrustManager trustManager;

    /**
     * @param trustManager trust manager on which {@code checkMethod} is invoked
     * @param checkMethod method returning the {@link TrustAnchor} for a certificate
     */
    public TrustAnchorResolver(final X509TrustManager trustManager, final Method checkMethod) {
        this.checkMethod = checkMethod;
        this.trustManager = trustManager;
    }

    @Override
    public final X509Certificate findTrustedCertificate(final X509Certificate endpoint) {
        X509Certificate ret;
        TrustAnchor anchor;

        try {
            // The endpoint certificate is the only argument, so checkMethod must take a single
            // X509Certificate.
            anchor = (TrustAnchor)checkMethod.invoke(trustManager, endpoint);
            ret = anchor != null ? anchor.getTrustedCert() : null;
        }
        catch (IllegalAccessException e) {
            // An access failure on the method itself is turned into an error from ErrorFactory
            // with the cause attached.
            throw ErrorFactory.create("unable to get issues and signature", e);
        }
        catch (InvocationTargetException ex) {
            // An exception thrown inside the invoked method means no anchor was found, so the
            // result is null.
            ret = null;
        }
        return ret;
    }

    @Override
    public final boolean equals(Object other) {
        boolean ret;
        final TrustAnchorResolver resolver;

        if (other == this) {
            ret = true;
        }
        else if (other instanceof TrustAnchorResolver) {
            resolver = (TrustAnchorResolver)other;
            ret = trustManager.equals(resolver.trustManager) && checkMethod.equals(resolver.checkMethod);
        }
        else {
            ret = false;
        }
        return ret;
    }

    @Override
    public final int hashCode() {
        int ret;

        ret = trustManager.hashCode();
        // Hash is manager hash plus 31 times the method hash, matching the two fields equals
        // compares.
        ret = (31 * checkMethod.hashCode()) + ret;
        return ret;
    }
}
