/*
 * Shows the launch screen with gradient-styled parts of the title and subtitle and installs a
 * ScreenCallbacks as the splash holder's callback. It then either finishes at once when
 * ScreenWidthHolder.skipSplash is set or asks the shared SplashAdHolder to load an ad into the
 * container frame. onDestroy releases the mediation manager of any splash ad the holder still
 * references.
 */
package com.bratevik.overtime.ui.activity;

import image.loader.GradientTextSpan;

import config.ScreenWidthHolder;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityLaunchBinding;

import core.ScreenCallbacks;

import ad.SplashAdHolder;

@SuppressLint("CustomSplashScreen")
public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initView() {
        SpannableString textSpan1 = new SpannableString("安心记工时，收入更清晰");
        // Span ends are exclusive offsets. In the eleven-character title, 0 to 2 styles the first
        // two characters and 9 to 11 the last two; in the subtitle, 2 to 4 styles the characters
        // at indices 2 and 3. Ranges past the text length would throw.
        textSpan1.setSpan(new GradientTextSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpan1.setSpan(new GradientTextSpan(), 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString textSpan2 = new SpannableString("数据安全，永不丢失");
        textSpan2.setSpan(new GradientTextSpan(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTitle.setText(textSpan1);
        binding.tvSubtitle.setText(textSpan2);
        // 设置开屏广告监听器
        SplashAdHolder.getInstance().callback = new ScreenCallbacks(this, 7);
        // The callback is assigned before this check, so it is set even when the screen closes
        // without loading an ad; the return keeps loadAd from running after finish.
        if (ScreenWidthHolder.skipSplash) {
            finish();
            return;
        }
        // 加载开屏广告
        SplashAdHolder.getInstance().loadAd(this, binding.flSplashContainer, "SPLASH_AD_CODE_ID");
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates the layout by hand and reports the first required view that is missing
        View view = getLayoutInflater().inflate(2131623973, null, false);
        // id follows each lookup so the thrown message names the first absent view. All three
        // found views go into the binding.
        int id = 2131427652;
        FrameLayout flSplashContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131427652);
        if (flSplashContainer != null) {
            id = 2131428966;
            AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428966);
            if (tvSubtitle != null) {
                id = 2131428973;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131428973);
                if (tvTitle != null) {
                    return new ActivityLaunchBinding((RelativeLayout) view, flSplashContainer, tvSubtitle, tvTitle);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is a shared singleton, so the ad it still references is released here when
        // this screen ends.
        SplashAdHolder holder = SplashAdHolder.getInstance();
        CSJSplashAd splashAd = holder.splashAd;
        if (splashAd != null && splashAd.getMediationManager() != null) {
            holder.splashAd.getMediationManager().destroy();
        }
    }

}
