/*
 * Wraps the platform's default X509 trust manager, looked up once per instance at construction,
 * and forwards the client and server checks to it. When there is no such manager, both checks
 * throw CertificateException and the issuer list is empty.
 */
package image.loader;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class DefaultX509TrustManager implements X509TrustManager {
    // 系统默认的证书校验器，证书校验交给它完成
    private final X509TrustManager delegate = loadDefaultTrustManager();

    private static X509TrustManager loadDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used, and any others are skipped.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            // 取不到系统校验器时，下面的校验方法会拒绝所有证书
        }
        return null;
    }

    /**
     * Throwing CertificateException here, rather than failing on null, keeps the interface's
     * declared error for the missing case.
     */
    private X509TrustManager requireDelegate() throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("No default X509TrustManager available");
        }
        return delegate;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireDelegate().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireDelegate().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        if (delegate == null) {
            // Returns an empty array, not null, so callers can iterate it.
            return new X509Certificate[]{};
        }
        return delegate.getAcceptedIssuers();
    }
}
