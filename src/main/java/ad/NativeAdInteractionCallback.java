/*
 * Listens to native ad interactions through the holder. Clicks are ignored, and each show is
 * logged as "show" on the holder's activity.
 */
package ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bratevik.overtime.ui.activity.RecordWorkerSelectActivity;

public final class NativeAdInteractionCallback implements TTNativeAd.AdInteractionListener
{
    public final NativeAdHolder holder;

    public NativeAdInteractionCallback(NativeAdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onAdClicked(View view, TTNativeAd ad)
    {
    }

    @Override
    public final void onAdCreativeClick(View view, TTNativeAd ad)
    {
    }

    @Override
    public final void onAdShow(TTNativeAd ad)
    {
        // The activity is read at event time, so a cleared holder.activity drops the log.
        RecordWorkerSelectActivity mainActivity = holder.activity;
        if (mainActivity != null)
        {
            mainActivity.logFeedOperation("show");
        }
    }
}
