/*
 * Requests a reward video ad and holds the state its listeners share: the loaded ad, the
 * interaction listener, and the activity that receives results, cast to RewardCallback. showAd
 * records the activity and starts loading; the load listener then stores the ad and plays it right
 * away.
 */
package ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bratevik.overtime.base.BaseActivity;

public final class RewardAdManager {
    public static RewardAdManager instance;

    public TTRewardVideoAd ad;
    public RewardInteractionListener listener;
    public BaseActivity callback;

    public static RewardAdManager getInstance()
    {
        if (instance == null)
        {
            instance = new RewardAdManager();
        }
        return instance;
    }

    /**
     * Reports to the given activity (a RewardCallback) and loads the ad, which shows once loaded.
     */
    public final void showAd(BaseActivity activity)
    {
        // Set before loading so that load errors and the loaded ad reach this activity; calling
        // loadAd alone keeps whatever callback was set earlier.
        callback = activity;
        loadAd(activity);
    }

    public final void loadAd(Activity activity)
    {
        // Turns on the show_adn_load_error_detail extra; onError then tries to read its message as
        // a JSON array of per-network errors.
        MediationAdSlot mediationAdSlot = new MediationAdSlot.Builder().setExtraObject("show_adn_load_error_detail", Boolean.TRUE).build();
        AdSlot build = new AdSlot.Builder().setCodeId("103841808").setOrientation(1).setMediationAdSlot(mediationAdSlot).build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        RewardVideoLoadListener loadListener = new RewardVideoLoadListener(this, activity);
        listener = new RewardInteractionListener(this);
        if (ttAdNative != null)
        {
            ttAdNative.loadRewardVideoAd(build, loadListener);
        }
    }
}
