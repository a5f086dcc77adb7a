/*
 * Forwards reward video playback events to the activity in RewardAdManager.callback, read fresh
 * each time and cast to RewardCallback. Close, show, verified reward and skip become "close",
 * "show", "arrived" and "skip". Clicks, completion, video errors and onRewardArrived are only
 * logged.
 */
package ad;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bratevik.overtime.base.BaseActivity;

import image.loader.Logs;

public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdManager manager;

    public RewardInteractionListener(RewardAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdClose() {
        Logs.logDebug("reward close");
        // With no activity set, the event is dropped after logging.
        BaseActivity mActivity = manager.callback;
        if (mActivity != null) {
            ((RewardCallback) mActivity).onAdEvent("close");
        }
    }

    @Override
    public final void onAdShow() {
        Logs.logDebug("reward show");
        RewardAdManager m2 = manager;
        // On show, the event string goes first, then the ad stored by the load listener.
        BaseActivity mActivity = m2.callback;
        if (mActivity != null) {
            ((RewardCallback) mActivity).onAdEvent("show");
            ((RewardCallback) m2.callback).onAdDisplayed(m2.ad);
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        Logs.logDebug("reward click");
    }

    @Override
    public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle rewardBundle) {
        Logs.logDebug("reward onRewardArrived");
    }

    @Override
    public final void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        Logs.logDebug("reward onRewardVerify");
        // A reward is reported only when verification succeeds; the amount, name and error details
        // are dropped.
        BaseActivity mActivity = manager.callback;
        if (mActivity != null && rewardVerify) {
            ((RewardCallback) mActivity).onAdEvent("arrived");
        }
    }

    @Override
    public final void onSkippedVideo() {
        Logs.logDebug("reward onSkippedVideo");
        BaseActivity mActivity = manager.callback;
        if (mActivity != null) {
            ((RewardCallback) mActivity).onAdEvent("skip");
        }
    }

    @Override
    public final void onVideoComplete() {
        Logs.logDebug("reward onVideoComplete");
    }

    @Override
    public final void onVideoError() {
        Logs.logDebug("reward onVideoError");
    }
}
