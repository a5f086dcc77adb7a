/*
 * A single shared holder for the splash ad. loadAd stores the container and a fresh close
 * listener, then asks the SDK for a splash ad sized to the full screen. SplashLoadListener and
 * SplashInteractionListener are given this holder, so they share its callback, ad and container.
 */
package ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Shared state of the splash ad: the screen's callback, the SDK's close listener, the loaded ad
 * and the container it renders into.
 */
public final class SplashAdHolder {
    public static SplashAdHolder instance;

    public SplashCallback callback;
    public CSJSplashAd.SplashAdListener listener;
    public CSJSplashAd splashAd;
    public FrameLayout container;

    public static SplashAdHolder getInstance() {
        // Created on first use; after that every caller gets the same holder and its state.
        if (instance == null) {
            instance = new SplashAdHolder();
        }
        return instance;
    }

    public final void loadAd(Activity activity, FrameLayout container, String codeId) {
        // The container is stored before the request goes out, so it is already in place when the
        // load listener is called.
        this.container = container;
        // Each load replaces the close listener from any earlier load.
        listener = new SplashInteractionListener(this);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId)
                .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new SplashLoadListener(this), 3500);
    }
}
