/*
 * Copies a WebView's loading progress onto the browser screen's progress bar. Below 100 the bar is
 * shown with the current value; at 100 it is hidden.
 */
package app.ui.callback;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bratevik.overtime.ui.activity.CommonBrowserActivity;

/**
 * 浏览器页面进度客户端回调
 *
 * <p>Shows the progress bar while loading and hides it once the page is complete.</p>
 */
public final class BrowserProgressClient extends WebChromeClient {

    public final CommonBrowserActivity activity;

    public BrowserProgressClient(CommonBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        if (progress < 100) {
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.binding.progressBar.setProgress(progress);
        } else {
            // Any value of 100 or more fills the bar before hiding it, so its stored progress ends
            // at 100 while it is gone.
            activity.binding.progressBar.setProgress(100);
            activity.binding.progressBar.setVisibility(View.GONE);
        }
    }
}
