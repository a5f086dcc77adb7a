/*
 * Keeps no state and only writes a debug line under the tag Network when a network becomes
 * available or is lost.
 */
package support;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

/**
 * Logs when the default network comes and goes.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        Log.d("Network", "available");
    }

    @Override
    public void onLost(Network network) {
        Log.d("Network", "lost");
    }
}
