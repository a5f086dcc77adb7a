/*
 * Receives the feed ad SDK's load result. It keeps only the first ad on the shared NativeAdHolder,
 * logs the outcome through the holder's activity when there is one, and starts rendering. The
 * render result arrives at the holder's renderListener, not here.
 */
package ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

/**
 * Load listener of the record chooser's feed ad: a loaded ad is kept on the holder and rendered
 * into the container through the holder's render listener; an error is only logged, so the
 * container stays empty.
 */
public final class FeedAdLoadCallback implements TTAdNative.FeedAdListener {
    public final NativeAdHolder holder;
    public final Activity activity;
    public final FrameLayout container;

    public FeedAdLoadCallback(NativeAdHolder holder, Activity activity, FrameLayout container) {
        this.holder = holder;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void onError(int code, String message) {
        if (holder.activity != null) {
            holder.activity.logFeedLoad(null, code + " " + message);
        }
    }

    @Override
    public final void onFeedAdLoad(List<TTFeedAd> ads) {
        // A null or empty list is treated as an error with code -1, so the caller sees only one
        // failure path.
        if (ads == null || ads.isEmpty()) {
            onError(-1, "empty");
            return;
        }
        TTFeedAd ad = holder.feedAd = ads.get(0);
        if (holder.activity != null) {
            holder.activity.logFeedLoad(ad, "success");
        }
        // The render listener is attached before render is called, so no render callback can
        // arrive before it is in place.
        ad.setExpressRenderListener(holder.renderListener);
        ad.render();
    }
}
