/*
 * Receives splash results: the rendered ad, or null on failure; and close event names.
 */
package ad;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public interface SplashCallback
{
    void onSplashEvent(String event);

    void onSplashLoaded(CSJSplashAd splashAd);
}
