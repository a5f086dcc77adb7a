/*
 * Receives reward ad results: the loaded ad, or null on failure; the shown ad; and event names.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public interface RewardCallback
{
    void onAdDisplayed(TTRewardVideoAd ad);

    void onAdLoaded(TTRewardVideoAd ad);

    void onAdEvent(String event);
}
