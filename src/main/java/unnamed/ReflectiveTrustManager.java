/*
 * Cleans a certificate chain by calling a reflected Method on a target object with the chain as an
 * X509Certificate array, the string "RSA" and the hostname, and returns the List that the method
 * produces. A failure thrown inside that method is rethrown, without being declared, as an
 * SSLPeerUnverifiedException that keeps the original as its cause.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ReflectiveTrustManager extends ChainCleaner {
    public final Object target;
    public final Method method;

    public ReflectiveTrustManager(Object target, Method method) {
        this.target = target;
        this.method = method;
    }

    @Override
    public final List verifyCertificateChain(String hostname, List chain) {
        try {
            X509Certificate[] certs = (X509Certificate[]) chain.toArray(new X509Certificate[chain.size()]);
            return (List) this.method.invoke(this.target, certs, "RSA", hostname);
        } catch (InvocationTargetException e) {
            SSLPeerUnverifiedException newException = new SSLPeerUnverifiedException(e.getMessage());
            newException.initCause(e);
            // sneakyThrow never returns; the throw in front only tells the compiler that this
            // branch ends.
            throw sneakyThrow(newException);
        } catch (IllegalAccessException e2) {
            throw new AssertionError(e2);
        }
    }

    /**
     * Any two instances count as equal, whatever target and method they hold, and hashCode returns
     * the matching constant 0.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ReflectiveTrustManager;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
