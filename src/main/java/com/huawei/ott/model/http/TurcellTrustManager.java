package com.huawei.ott.model.http;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts the server certificates the client's keystore trusts; once the user chose to go on
 * (setContinue(true)), an untrusted certificate is accepted too.
 */
public class TurcellTrustManager implements X509TrustManager {

    private static volatile boolean goOn = false;

    private final X509TrustManager delegate;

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

    public static void setContinue(boolean value) {
        goOn = value;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("no trust manager");
        }
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            if (delegate == null) {
                throw new CertificateException("no trust manager");
            }
            delegate.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            if (!goOn) {
                throw e;
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
    }
}
