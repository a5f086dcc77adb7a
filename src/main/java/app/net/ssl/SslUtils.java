/*
 * Static helper that turns on TLS session tickets for a socket through Android's SSLSockets.
 */
package app.net.ssl;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslUtils {

    public static void enableSessionTickets(SSLSocket ssl){
        SSLSockets.setUseSessionTickets(ssl,true);
    }
}
