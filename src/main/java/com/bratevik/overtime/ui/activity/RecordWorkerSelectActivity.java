/*
 * Lets the user pick the daily or the hourly record screen, shows one native feed ad while the
 * page is visible, and closes itself once a record is saved. All ad state lives in the static
 * NativeAdHolder.instance, which initView, onResume and onDestroy each create if it is missing.
 * onResume points the holder's container at this page's frame and starts a load whose callbacks
 * hold the holder. onDestroy destroys any loaded ad and clears the container only if it is still
 * this page's. onMainThread finishes the page on event code 5003, which both record screens post
 * on save.
 */
package com.bratevik.overtime.ui.activity;

import app.model.Tagged;

import image.loader.Logs;

import config.ScreenWidthHolder;

import ad.FeedAdLoadCallback;
import ad.NativeAdHolder;
import ad.NativeAdInteractionCallback;
import ad.NativeExpressRenderCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allesplayer.library.titlebar.TitleBar;
import com.allesplayer.library.view.RatioFrameLayout;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityRecordWorkerSelectBinding;

/**
 * RecordWorkerSelectActivity
 */
@SuppressLint("CustomSplashScreen") // 添加这个注解以忽略 SplashScreen 警告
public class RecordWorkerSelectActivity extends BaseActivity<ActivityRecordWorkerSelectBinding> {

    /**
     * 初始化视图和设置点击监听器。
     */
    @Override
    public final void initView() {
        // The holder is shared, and each page that runs initView overwrites its activity with
        // itself.
        setClickListeners(mBinding.rflDay, mBinding.rflHour);
        if (null == NativeAdHolder.instance) {
            NativeAdHolder.instance = new NativeAdHolder();
        }
        NativeAdHolder.instance.activity = this;
    }

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131623976, null, false);
        int missingId = 2131427664;
        FrameLayout adContainer = ViewBindings.findChildViewById(root, missingId);
        if (adContainer != null) {
            missingId = 2131428693;
            RatioFrameLayout ratioLayout = ViewBindings.findChildViewById(root, missingId);
            if (ratioLayout != null) {
                missingId = 2131428697;
                RatioFrameLayout dayLayout = ViewBindings.findChildViewById(root, missingId);
                if (dayLayout != null) {
                    missingId = 2131428701;
                    RatioFrameLayout hourLayout = ViewBindings.findChildViewById(root, missingId);
                    if (hourLayout != null) {
                        missingId = 2131428867;
                        TitleBar titleBar = ViewBindings.findChildViewById(root, missingId);
                        if (titleBar != null) {
                            return new ActivityRecordWorkerSelectBinding((LinearLayout) root, adContainer, dayLayout, hourLayout);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 广告
        if (ScreenWidthHolder.adEnabled) {
            if (null == NativeAdHolder.instance) {
                NativeAdHolder.instance = new NativeAdHolder();
            }
            NativeAdHolder holder = NativeAdHolder.instance;
            Activity activity = getActivity();
            FrameLayout container = holder.adContainer = mBinding.adContainer;
            // The requested image is the full screen width in pixels by 340 dp converted to pixels
            // and rounded, with one ad. At density 3.0, 340 * 3.0 + 0.5 = 1020.5 truncates to
            // 1020.
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_FEED_AD_CODE_ID")
                    .setImageAcceptedSize(activity.getApplicationContext().getResources().getDisplayMetrics().widthPixels,
                            (int) (340 * activity.getResources().getDisplayMetrics().density + 0.5F))
                    .setAdCount(1).build();
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            holder.interactionListener = new NativeAdInteractionCallback(holder);
            holder.renderListener = new NativeExpressRenderCallback(holder);
            // If the SDK returns no TTAdNative, no load starts. The container and the two
            // listeners assigned above still stay on the holder.
            if (adNative != null) {
                adNative.loadFeedAd(adSlot, new FeedAdLoadCallback(holder, activity, container));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null == NativeAdHolder.instance) {
            NativeAdHolder.instance = new NativeAdHolder();
        }
        NativeAdHolder singleton = NativeAdHolder.instance;
        // Only an ad that was actually loaded is destroyed, once. The holder itself stays alive
        // for the next page, without this page's ad or container.
        if (singleton.feedAd != null) {
            singleton.feedAd.destroy();
            singleton.feedAd = null;
        }
        // Compares by reference, so if another page has since put its own frame on the holder,
        // that frame is kept.
        if (singleton.adContainer == mBinding.adContainer) {
            singleton.adContainer = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.rflHour) {
            Intent intent = new Intent(getActivity(), RecordWorkerHourActivity.class);
            if (null == getActivity()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getActivity().startActivity(intent);
        } else if (v == mBinding.rflDay) {
            Intent intent = new Intent(getActivity(), RecordWorkerDayActivity.class);
            if (null == getActivity()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getActivity().startActivity(intent);
        }
    }

    /**
     * 记录保存成功（5003）后关闭本页
     */
    @Override
    public final void onMainThread(Tagged event) {
        super.onMainThread(event);
        // super runs first even for a null event. Only code 5003 finishes this page, and every
        // other code is ignored here.
        if (event == null) {
            return;
        }
        if (event.code == 5003) {
            finish();
        }
    }

    /**
     * Prefixes a newline and a fixed tag to the given text before writing it through
     * Logs.logDebug.
     */
    public final void logFeedOperation(String logText) {
        Logs.logDebug("\nFeedAdvertHelper feedAdOperation=====".concat(logText));
    }

    /**
     * Concatenates the ad object into the message, so a null ad is logged as the text "null".
     */
    public final void logFeedLoad(TTFeedAd feedAd, String logText) {
        Logs.logDebug("\n" + "FeedAdvertHelper loadFeedAd=====" + feedAd + "\t\t\t" + "msg=====" + logText);
    }
}
