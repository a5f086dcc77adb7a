/*
 * Maps splash ad close reasons to event names for the callback in SplashAdHolder, which is read at
 * event time. Clicks and shows are only logged, and a missing callback drops the event.
 */
package ad;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import image.loader.Logs;

public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener
{
    public final SplashAdHolder holder;

    public SplashInteractionListener(SplashAdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onSplashAdClick(CSJSplashAd csjSplashAd)
    {
        Logs.logDebug("splash click");
    }

    @Override
    public final void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType)
    {
        SplashAdHolder c = holder;
        // closeType 1 reports "skip", 2 reports "countDown" and 3 reports "jump"; any other value
        // is neither logged nor forwarded.
        if (closeType == 1)
        {
            Logs.logDebug("开屏广告点击跳过");
            SplashCallback callback = c.callback;
            if (callback != null)
            {
                callback.onSplashEvent("skip");
            }
        }
        else if (closeType == 2)
        {
            Logs.logDebug("开屏广告点击倒计时结束");
            SplashCallback callback = c.callback;
            if (callback != null)
            {
                callback.onSplashEvent("countDown");
            }
        }
        else if (closeType == 3)
        {
            Logs.logDebug("点击跳转");
            SplashCallback callback = c.callback;
            if (callback != null)
            {
                callback.onSplashEvent("jump");
            }
        }
    }

    @Override
    public final void onSplashAdShow(CSJSplashAd csjSplashAd)
    {
        Logs.logDebug("splash show");
    }

}
