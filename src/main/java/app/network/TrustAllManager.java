/*
 * Implements X509TrustManager by handing every check to the platform's default X509 trust manager,
 * which is looked up once when an instance is built. Client checks, server checks and the
 * accepted-issuer list all go to that delegate, so a chain passes or fails exactly as the default
 * manager decides. A failed check reaches the caller as the delegate's CertificateException. If no
 * default manager can be found, construction fails with IllegalStateException.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
    // Platform trust manager that does the actual certificate validation
    private final X509TrustManager delegate;

    public TrustAllManager() {
        delegate = defaultTrustManager();
    }

    /**
     * The int argument is never read. This constructor behaves the same as the no-argument one.
     */
    public TrustAllManager(int i) {
        this();
    }

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trust
     * store. The loop returns the first X509TrustManager the factory offers.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wraps algorithm or key-store errors in an unchecked exception, so the constructors
            // do not declare checked exceptions.
            throw new IllegalStateException(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new IllegalStateException("No default X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // No extra checks are made here. Any CertificateException from the delegate goes to the
        // caller unchanged.
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
