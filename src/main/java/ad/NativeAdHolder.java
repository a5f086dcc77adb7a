/*
 * Shared state for a native feed ad: the screen that receives event logs, the loaded ad, the
 * container it renders into, and both listeners, all read through this holder.
 */
package ad;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bratevik.overtime.ui.activity.RecordWorkerSelectActivity;

public final class NativeAdHolder
{
    public static NativeAdHolder instance;

    public RecordWorkerSelectActivity activity;
    public TTFeedAd feedAd;
    public FrameLayout adContainer;
    public NativeAdInteractionCallback interactionListener;
    public NativeExpressRenderCallback renderListener;
}
