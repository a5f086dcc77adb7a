/*
 * Handles the result of a reward video request. On failure it reports null and logs entries in the
 * error message with code 81018. On success it stores the ad, reports it, attaches the interaction
 * listener, plays it on the activity captured at load time, and runs MediationLoadErrorFilter over
 * the mediation load records.
 */
package ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bratevik.overtime.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import image.loader.Logs;

public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final RewardAdManager manager;

    public final Activity activity;

    public RewardVideoLoadListener(RewardAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String message) {
        String sb2 = "reward load fail: errCode: " + code + ", errMsg: " + message;
        Logs.logDebug(sb2);
        BaseActivity mActivity = manager.callback;
        if (mActivity != null) {
            ((RewardCallback) mActivity).onAdLoaded(null);
        }
        // The message is parsed as a JSON array of objects. Text that is not such an array, or an
        // entry missing a key that is read, throws and ends the loop; the exception is ignored,
        // after the callback has already been told of the failure.
        if (null != message) {
            try {
                JSONArray adLoadInfos = new JSONArray(message);
                int i = 0;
                for (int count = adLoadInfos.length(); i < count; i++) {
                    JSONObject errInfo = adLoadInfos.getJSONObject(i);
                    // adn_name and ad_type are read but unused, yet a missing key still throws
                    // JSONException and stops the loop.
                    errInfo.getString("adn_name");
                    String adnId = errInfo.getString("mediation_rit");
                    errInfo.getString("ad_type");
                    if (errInfo.getInt("error_code") == 81018) {
                        String sb = "mediationRit = " + adnId +
                                " filter by id = " +
                                errInfo.getString("error_msg");
                        Logs.logDebug(sb);
                    }
                }
            } catch (Exception e) {
                // skip
            }
        }
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Logs.logDebug("reward load success");

        RewardAdManager m2 = manager;
        m2.ad = ttRewardVideoAd;
        BaseActivity mActivity = m2.callback;
        if (mActivity != null) {
            ((RewardCallback) mActivity).onAdLoaded(ttRewardVideoAd);
        }
        // Reads the ad back from the manager, attaches the listener built in loadAd, then shows
        // it.
        TTRewardVideoAd mAd = m2.ad;
        if (mAd != null) {
            mAd.setRewardAdInteractionListener(m2.listener);
            m2.ad.showRewardVideoAd(activity);

        }
        // The mediation load records are read after the ad starts showing, and each one goes
        // through MediationLoadErrorFilter.
        MediationBaseManager mediationManager = manager.ad.getMediationManager();
        if (mediationManager != null) {
            Iterable<MediationAdLoadInfo> adLoadInfos = mediationManager.getAdLoadInfo();
            if (adLoadInfos != null) {
                MediationLoadErrorFilter invalidFilter = new MediationLoadErrorFilter();
                adLoadInfos.forEach(invalidFilter);
            }
        }
    }

    @Override
    public final void onRewardVideoCached() {
        Logs.logDebug("reward cached success");
    }

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        Logs.logDebug("reward cached success 2");
        // Replaces the manager's ad with the cached instance.
        manager.ad = ttRewardVideoAd;
    }
}
