/*
 * Requests a full-screen video ad through the ad SDK and holds the state its listeners share: the
 * loaded ad, the interaction listener, and an untyped callback that the listeners cast to
 * InterstitialCallback. After loadAd starts the request, the load listener stores the ad and shows
 * it at once.
 */
package ad;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class InterstitialAdManager
{
    public static InterstitialAdManager instance;

    public TTFullScreenVideoAd ad;
    public InterstitialInteractionListener listener;
    public Object callback;

    public static InterstitialAdManager getInstance()
    {
        if (instance == null)
        {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public final void loadAd(FragmentActivity activity)
    {
        AdSlot build = new AdSlot.Builder().setCodeId("103841341").setOrientation(1).build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        InterstitialLoadListener loadListener = new InterstitialLoadListener(this, activity);
        // Created before the request so onFullScreenVideoAdLoad can attach it to the ad; each call
        // replaces the previous listener.
        listener = new InterstitialInteractionListener(this);
        if (ttAdNative != null)
        {
            ttAdNative.loadFullScreenVideoAd(build, loadListener);
        }
    }
}
