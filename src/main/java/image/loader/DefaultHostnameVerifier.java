/*
 * All instances share the one static delegate, so each result is whatever that default verifier
 * decides for the same host and session.
 */
package image.loader;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Every check is passed to the platform default verifier as it stood when this class loaded.
 */
public final class DefaultHostnameVerifier implements HostnameVerifier {
    // Captured once so that installing this verifier as the default cannot make it call itself
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        return DEFAULT_VERIFIER.verify(hostname, sslSession);
    }
}
