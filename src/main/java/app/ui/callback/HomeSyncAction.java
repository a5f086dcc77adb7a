package app.ui.callback;

import com.bratevik.overtime.ui.activity.HomeActivity;

import ad.RewardAdManager;

import config.ScreenWidthHolder;

import io.reactivex.rxjava3.functions.Action;

/**
 * 首页广告加载回调
 */
public final class HomeSyncAction implements Action {

    public final HomeActivity homeActivity;

    public HomeSyncAction(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    /**
     * Loads the reward ad only when ScreenWidthHolder.adEnabled is set. Otherwise it completes
     * without doing anything.
     */
    @Override
    public final void run() {
        if (ScreenWidthHolder.adEnabled) {
            RewardAdManager.getInstance().loadAd(homeActivity);
        }
    }
}
