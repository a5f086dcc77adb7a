/*
 * Shows a web page full screen. start() passes a title and URL as intent extras, initView shows
 * the title, sets up the WebView, attaches a BrowserProgressClient bound to this activity and
 * loads the URL. The back key first steps back through the WebView's history and leaves the screen
 * only when there is no earlier page.
 */
package com.bratevik.overtime.ui.activity;

import app.ui.callback.BrowserProgressClient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.titlebar.TitleBar;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityCommonBrowserviewBinding;

public class CommonBrowserActivity extends BaseActivity<ActivityCommonBrowserviewBinding> {
    public final static int RESULT_NONE = 0;

    public String pageTitle;
    public String browserUrl;

    /**
     * A context that is not an Activity has no task to launch into, so Android requires
     * FLAG_ACTIVITY_NEW_TASK there or startActivity throws.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonBrowserActivity.class);
        intent.putExtra("commonTitle", title);
        intent.putExtra("commonUrl", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Looks up the required views in order; id always holds the last ID tried, so the exception
     * names the first missing view.
     */
    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131623968, null, false);
        //依次查找必需的子控件，缺失时报告对应的ID
        int id = 2131428653;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar != null) {
            id = 2131428867;
            TitleBar titleBar = ViewBindings.findChildViewById(root, id);
            if (titleBar != null) {
                id = 2131429012;
                WebView webView = ViewBindings.findChildViewById(root, id);
                if (webView != null) {
                    return new ActivityCommonBrowserviewBinding((LinearLayout) root, progressBar, titleBar, webView);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // These keys must match the ones start() writes.
        pageTitle = getIntent().getStringExtra("commonTitle");
        browserUrl = getIntent().getStringExtra("commonUrl");
        binding.titleBar.titleView.setText(pageTitle);

        WebSettings webSettings = binding.webView.getSettings();
        // Scripts on loaded pages are allowed to run.
        webSettings.setJavaScriptEnabled(true);
        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        //设置不出现缩放工具
        webSettings.setDisplayZoomControls(false);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true);
        // Paired with overview mode, this makes pages scale to fit the screen width.
        webSettings.setUseWideViewPort(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //添加对进度条的监听
        binding.webView.setWebChromeClient(new BrowserProgressClient(this));
        binding.webView.loadUrl(browserUrl);
    }

    /**
     * No view on this screen uses a click handler.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the WebView has history; otherwise default handling runs
        // and closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
