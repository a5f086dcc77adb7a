package com.bratevik.overtime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratevik.overtime.R;
import com.bratevik.overtime.ui.activity.CommonBrowserActivity;
import com.bratevik.overtime.ui.activity.HomeActivity;
import com.bratevik.overtime.ui.activity.LaunchActivity;
import com.bratevik.overtime.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import image.loader.AppHelper;

/**
 * The start path: the consent screen on first start, Home after it, and the warm-start splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensHomeWithFourTabs() {
        SplashActivity splash = launch();
        consent().findViewById(R.id.agreeText).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppHelper.storage().getBoolean("isProtocolPrivacy", false));
        // no OAID on this machine: Home opens without it
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView navigation = home.binding.rvNavigation;
        ViewPager2 pager = home.binding.viewPager;
        assertEquals(4, navigation.getAdapter().getItemCount());
        assertEquals(4, pager.getAdapter().getItemCount());
        navigation.measure(0, 0);
        navigation.layout(0, 0, 1080, 200);
        navigation.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void secondStartSkipsConsent() {
        AppHelper.storage().putBoolean("isProtocolPrivacy", true);
        SplashActivity splash = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensBrowserAndDisagreeCloses() {
        SplashActivity splash = launch();
        TextView content = consent().findViewById(R.id.contentText);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(CommonBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("服务协议", browser.getStringExtra("commonTitle"));

        consent().findViewById(R.id.disagreeText).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppHelper.storage().getBoolean("isProtocolPrivacy", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void warmSplashClosesWhenNoAdComes() {
        // the stand-in answers "no ad" on the main looper, which setup() runs
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(launch.isFinishing());
    }
}
