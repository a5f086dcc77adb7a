/*
 * Forwards full-screen video playback events to the manager's callback, which is read fresh on
 * each event and cast to InterstitialCallback. Close, show and skip become "close", "show" and
 * "skip"; bar clicks and video completion are only logged.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import image.loader.Logs;

public final class InterstitialInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
{
    public final InterstitialAdManager manager;

    public InterstitialInteractionListener(InterstitialAdManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onAdClose()
    {
        Logs.logDebug("InterstitialFull onAdClose");
        // While the manager has no callback set, the event is dropped after logging.
        Object c = manager.callback;
        if (c != null)
        {
            ((InterstitialCallback) c).onAdEvent2("close");
        }
    }

    @Override
    public final void onAdShow()
    {
        Logs.logDebug("InterstitialFull onAdShow");

        InterstitialAdManager m = manager;
        // On show, the callback gets the event string first and then the ad that the load listener
        // stored in the manager.
        Object c = m.callback;
        if (c != null)
        {
            ((InterstitialCallback) c).onAdEvent2("show");
            ((InterstitialCallback) m.callback).onAdDisplayed(m.ad);
        }
    }

    @Override
    public final void onAdVideoBarClick()
    {
        Logs.logDebug("InterstitialFull onAdVideoBarClick");
    }

    @Override
    public final void onSkippedVideo()
    {
        Logs.logDebug("InterstitialFull onSkippedVideo");
        Object c = manager.callback;
        if (c != null)
        {
            ((InterstitialCallback) c).onAdEvent2("skip");
        }
    }

    @Override
    public final void onVideoComplete()
    {
        Logs.logDebug("InterstitialFull onVideoComplete");
    }
}
