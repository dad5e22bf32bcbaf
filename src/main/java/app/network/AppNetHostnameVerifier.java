/*
 * Passes each hostname check straight to the platform's default HTTPS hostname verifier, so names
 * are matched as for HttpsURLConnection.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AppNetHostnameVerifier implements HostnameVerifier {

    public static final AppNetHostnameVerifier instance = new AppNetHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // The default is fetched on every call, so a later change to it applies here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
