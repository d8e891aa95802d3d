/*
 * An X509TrustManager that passes checks to the platform trust manager built from the given
 * keystore. Once setContinue(true) has been called, a server chain that manager rejects is still
 * accepted if its first certificate equals the one pinned by the first such rejection. The static
 * state is shared by every instance.
 */
package com.huawei.ott.model.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the server certificates the client's keystore trusts; once the user chose to go on
 * (setContinue(true)), the first untrusted server certificate met afterwards is accepted too.
 */
public class TurcellTrustManager implements X509TrustManager {

    /**
     * Volatile so isContinue reads the latest value without the lock.
     */
    private static volatile boolean goOn = false;

    /**
     * Read and written only under the class lock, in allowUntrusted and setContinue.
     */
    private static X509Certificate allowed = null;

    private final X509TrustManager delegate;

    /**
     * Takes the first X509TrustManager the factory yields for the keystore. Any failure leaves
     * delegate null, and then each check throws.
     */
    public TurcellTrustManager(KeyStore keyStore) {
        X509TrustManager found = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    found = (X509TrustManager) tm;
                    break;
                }
            }
        } catch (Exception e) {
            found = null;
        }
        delegate = found;
    }

    public static boolean isContinue() {
        return goOn;
    }

    /**
     * Resetting allowed means each new choice pins afresh the next rejected certificate.
     */
    public static void setContinue(boolean value) {
        synchronized (TurcellTrustManager.class) {
            goOn = value;
            allowed = null;
        }
    }

    /**
     * The first call after opt-in pins chain[0], and later calls accept only an equal chain[0];
     * for example, server A is pinned, A again passes, and B is refused.
     */
    private static synchronized boolean allowUntrusted(X509Certificate[] chain) {
        if (!goOn || chain == null || chain.length == 0 || chain[0] == null) {
            return false;
        }
        if (allowed == null) {
            allowed = chain[0];
        }
        return allowed.equals(chain[0]);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Client chains get no fallback.
        if (delegate == null) {
            throw new CertificateException("no trust manager");
        }
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The "no trust manager" exception is thrown inside the try, so the opt-in fallback
        // applies to it too.
        try {
            if (delegate == null) {
                throw new CertificateException("no trust manager");
            }
            delegate.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            if (!allowUntrusted(chain)) {
                throw e;
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
    }
}
