// Stand-in for the ad SDK downloader's com.loader.proxy.BroadcastReceiverProxy (not served by any
// registry): a broadcast receiver the downloader registers.
package com.loader.proxy;

import android.content.BroadcastReceiver;

public abstract class BroadcastReceiverProxy extends BroadcastReceiver {
}
