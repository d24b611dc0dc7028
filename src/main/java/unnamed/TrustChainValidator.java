/*
 * Checks a server certificate chain for a host name through X509TrustManagerExtensions and returns
 * the chain the platform verified. A CertificateException is turned into an
 * SSLPeerUnverifiedException that carries the original exception as its cause. Equality and
 * hashing depend only on the identity of the wrapped X509TrustManager.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustChainValidator extends AppPreferences {
    public final X509TrustManagerExtensions extensions;
    public final X509TrustManager trustManager;

    public TrustChainValidator(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public List validate(String hostname, List chain) {
        // The list is copied into an array because checkServerTrusted takes an X509Certificate[];
        // the key type passed along is always RSA.
        X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
        try {
            X509TrustManagerExtensions x509TrustManagerExtensions = this.extensions;
            String keyType = "RSA";
            List<X509Certificate> trustedChain = x509TrustManagerExtensions.checkServerTrusted(certificates, keyType, hostname);
            return trustedChain;
        } catch (CertificateException e) {
            SSLPeerUnverifiedException unverified = new SSLPeerUnverifiedException(e.getMessage());
            unverified.initCause(e);
            // sneakyThrow lets this checked exception leave validate, which declares none; since
            // sneakyThrow never returns normally, the outer throw is never reached.
            throw sneakyThrow(unverified);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two validators are equal only when they wrap the very same trust manager instance, and
        // the extensions object is ignored. hashCode uses that instance's identityHashCode so that
        // it stays consistent with this rule.
        return (obj instanceof TrustChainValidator) && ((TrustChainValidator) obj).trustManager == this.trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
