/*
 * Handles rendering and display of the express feed ad kept in NativeAdHolder, reading all state
 * from the holder at event time. A render success moves the ad's view into the holder's container.
 * Shows and render failures are logged to the activity, and a show also reports the eCPM.
 */
package ad;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bratevik.overtime.ui.activity.RecordWorkerSelectActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import image.loader.AppHelper;

public final class NativeExpressRenderCallback implements MediationExpressRenderListener
{
    public final NativeAdHolder holder;

    public NativeExpressRenderCallback(NativeAdHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onAdClick()
    {
    }

    @Override
    public final void onAdShow()
    {
        RecordWorkerSelectActivity mainActivity = holder.activity;
        if (mainActivity != null)
        {
            mainActivity.logFeedOperation("show");
            // The eCPM report needs both the feed ad and its mediation manager; without either,
            // only the show log is written.
            TTNativeAd mTTAd = holder.feedAd;
            if (mTTAd != null)
            {
                MediationBaseManager mediationBaseManager = mTTAd.getMediationManager();
                if (mediationBaseManager != null)
                {
                    MediationAdEcpmInfo showEcpm = mediationBaseManager.getShowEcpm();
                    String ecpm = showEcpm.getEcpm();
                    if (!TextUtils.isEmpty(ecpm))
                    {
                        String sdkName = showEcpm.getSdkName();
                        // Rounds the eCPM to two decimals, half up, then multiplies by 100 as a
                        // long: "12.345" becomes 12.35 and then 1235. A non-numeric string makes
                        // BigDecimal throw NumberFormatException.
                        long actCpm = new BigDecimal(ecpm).setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal("100")).longValue();
                        AppHelper instance = AppHelper.getInstance();
                        AppHelper.getInstance();
                        int pid = AppHelper.platformId(sdkName);
                        instance.reportCpm(actCpm, pid, 5);
                    }
                }
            }
        }
    }

    @Override
    public final void onRenderFail(View view, String msg, int code)
    {
        RecordWorkerSelectActivity mainActivity = holder.activity;
        if (mainActivity != null)
        {
            mainActivity.logFeedOperation("renderFail");
        }
    }

    @Override
    public final void onRenderSuccess(View view, float width, float height, boolean is2Draw)
    {
        TTNativeAd mTTAd;
        if ((mTTAd = holder.feedAd) != null)
        {
            ViewParent parent;
            ViewGroup adCon;
            // Detaches the ad view from any current parent first, because ViewGroup.addView throws
            // for a child that already has a parent.
            View adView = mTTAd.getAdView();
            if (adView != null && (parent = adView.getParent()) instanceof ViewGroup)
            {
                ((ViewGroup) parent).removeView(adView);
            }
            // With no container the method returns here, so the renderSuccess log is skipped as
            // well.
            if ((adCon = holder.adContainer) == null)
            {
                return;
            }
            adCon.removeAllViews();
            holder.adContainer.addView(adView);
        }
        // Also reached when no feed ad is held, so renderSuccess can be logged without any view
        // being added.
        if (holder.activity != null)
        {
            holder.activity.logFeedOperation("renderSuccess");
        }
    }
}
