/*
 * Handles the outcome of the request made in InterstitialAdManager.loadAd. A failure reports null
 * to the callback. A success stores the ad, reports it, and plays it on the activity captured at
 * load time. Display starts from the load callback, not from either cached callback, which only
 * log or record the ad.
 */
package ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import image.loader.Logs;

public final class InterstitialLoadListener implements TTAdNative.FullScreenVideoAdListener
{
    public final InterstitialAdManager manager;

    public final Activity activity;

    public InterstitialLoadListener(InterstitialAdManager manager, Activity activity)
    {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message)
    {
        Logs.logDebug("InterstitialFull onError code = " + code + " msg = " + message);
        // A load error reaches the callback as onAdLoaded(null), so receivers must handle a null
        // ad.
        Object c = manager.callback;
        if (c != null)
        {
            ((InterstitialCallback) c).onAdLoaded(null);
        }
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd)
    {
        Logs.logDebug("InterstitialFull onFullScreenVideoLoaded");

        InterstitialAdManager m = manager;
        m.ad = ttFullScreenVideoAd;
        Object c = m.callback;
        if (c != null)
        {
            ((InterstitialCallback) c).onAdLoaded(ttFullScreenVideoAd);
        }

        // Reads the ad back from the manager and attaches the listener built in loadAd before
        // showing, so show, skip and close events reach the callback.
        TTFullScreenVideoAd ad = m.ad;
        if (ad != null)
        {
            ad.setFullScreenVideoAdInteractionListener(m.listener);
            m.ad.showFullScreenVideoAd(activity);
        }

    }

    @Override
    public final void onFullScreenVideoCached()
    {
        Logs.logDebug("InterstitialFull onFullScreenVideoCached");
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd)
    {
        Logs.logDebug("InterstitialFull onFullScreenVideoCached");
        // Replaces the manager's ad with the cached instance.
        manager.ad = ttFullScreenVideoAd;
    }
}
