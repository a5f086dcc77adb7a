/*
 * Receives interstitial results: the loaded ad, or null on failure; the shown ad; and event names.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public interface InterstitialCallback
{
    void onAdDisplayed(TTFullScreenVideoAd ad);

    void onAdLoaded(TTFullScreenVideoAd ad);

    void onAdEvent2(String event);
}
