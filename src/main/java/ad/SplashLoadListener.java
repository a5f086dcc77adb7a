/*
 * Handles splash ad loading for SplashAdHolder. A load or render failure reports null to the
 * holder's callback. A render success stores the ad, attaches the holder's listener, moves the
 * splash view into the holder's container, makes it visible and reports the ad. Load success does
 * nothing, so display waits for rendering.
 */
package ad;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import image.loader.Logs;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener
{
    public final SplashAdHolder holder;

    public SplashLoadListener(SplashAdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onSplashLoadFail(CSJAdError loadSplashAdError)
    {
        Logs.logDebug("splash load fail, errCode: " + loadSplashAdError.getCode() + ", errMsg: " + loadSplashAdError.getMsg());
        // Both failure paths call onSplashLoaded(null), so the receiver gets a single failure
        // signal for load and render errors alike.
        SplashCallback splashCallback = holder.callback;
        if (splashCallback != null)
        {
            splashCallback.onSplashLoaded(null);
        }
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd ad)
    {
    }

    @Override
    public final void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError renderSplashAdError)
    {
        Logs.logDebug("splash render fail, errCode: " + renderSplashAdError.getCode() + ", errMsg: " + renderSplashAdError.getMsg());
        SplashCallback splashCallback = holder.callback;
        if (splashCallback != null)
        {
            splashCallback.onSplashLoaded(null);
        }
    }

    @Override
    public final void onSplashRenderSuccess(CSJSplashAd splashAd)
    {
        Logs.logDebug("splash render success");

        SplashAdHolder holder = this.holder;
        holder.splashAd = splashAd;

        // Attaching the listener here lets close events reach the callback through
        // SplashInteractionListener.
        splashAd.setSplashAdListener(holder.listener);

        View view = splashAd.getSplashView();
        ViewParent parent;
        // Removes the view from any old parent, because ViewGroup.addView throws for a child that
        // already has one.
        if (view != null && (parent = view.getParent()) instanceof ViewGroup)
        {
            ((ViewGroup) parent).removeView(view);
        }
        holder.container.removeAllViews();
        holder.container.addView(view);

        holder.container.setVisibility(View.VISIBLE);

        SplashCallback c = holder.callback;
        if (c != null)
        {
            c.onSplashLoaded(splashAd);
        }
    }
}
