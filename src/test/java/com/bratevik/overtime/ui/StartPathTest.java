/*
 * Walks the app's start path under Robolectric. The launcher intent resolves to SplashActivity,
 * which shows a consent dialog until the isProtocolPrivacy flag is stored, then starts
 * HomeActivity. @Before points the app at a MockWebServer through the overtime.server property and
 * @After clears it, so the report calls sent after consent land on the test server. The warm-start
 * test builds Home under checkActivities and drives it to the background and back, expecting
 * LaunchActivity to start only on the return.
 */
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

import image.loader.ActivityTracker;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import image.loader.AppHelper;

/**
 * The start path: the consent screen on first start, Home after it, and the warm-start splash.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * A fresh server for each test instance, so requests from one test are never seen by another.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheAppAtTheServer() {
        System.setProperty("overtime.server", server.url("/").toString());
    }

    @After
    public void stopTheServer() throws Exception {
        System.clearProperty("overtime.server");
        server.shutdown();
    }

    /**
     * Resolves the launcher intent through the package manager, which also proves the manifest's
     * launcher entry is SplashActivity, then builds the activity through resume.
     */
    private static SplashActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static Dialog consent() {
        // After launch the consent dialog is the latest one shown; asserting that it is showing
        // catches a launch that skipped it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstStartAsksConsentAndAgreeReportsTheOaidAndOpensHomeWithFourTabs() throws Exception {
        // Two responses are queued, one for each report the agree path sends. Paths are collected
        // into a set, so either arrival order passes.
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200}"));
        SplashActivity splash = launch();
        consent().findViewById(R.id.agreeText).performClick();
        // Runs what the agree click queued on the main looper: storing consent and the OAID, and
        // starting Home.
        ShadowLooper.idleMainLooper();
        assertTrue(AppHelper.storage().getBoolean("isProtocolPrivacy", false));
        String oaid = AppHelper.storage().getString("oaid", "");
        assertFalse(oaid.isEmpty());
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            paths.add(request.getPath());
            // The stored OAID must be non-empty and must appear in both request bodies.
            assertTrue(request.getBody().readUtf8().contains(oaid));
        }
        assertEquals(Set.of("/report/launch", "/report/device"), paths);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView navigation = home.binding.rvNavigation;
        ViewPager2 pager = home.binding.viewPager;
        assertEquals(4, navigation.getAdapter().getItemCount());
        assertEquals(4, pager.getAdapter().getItemCount());
        // The navigation list has no view holders until it is measured and laid out. The 1080x200
        // box must leave room for position 3, or findViewHolderForAdapterPosition returns null.
        navigation.measure(0, 0);
        navigation.layout(0, 0, 1080, 200);
        navigation.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, pager.getCurrentItem());
        // Switching tabs only moves the pager and starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeBackToTheFrontOpensTheWarmSplashButTheFirstStartDoesNot() throws Exception {
        // With checkActivities on, starting an activity the manifest does not declare throws, so
        // LaunchActivity must be declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppHelper.storage().putBoolean("isProtocolPrivacy", true);
        // the tracker is one per process: drop what earlier tests in this JVM left on it
        ActivityTracker tracker = ActivityTracker.getInstance();
        Field started = ActivityTracker.class.getDeclaredField("started");
        started.setAccessible(true);
        // Zeroing started and keeping only the application as a listener gives this test the
        // tracker state of a fresh process.
        started.setInt(tracker, 0);
        tracker.listeners.retainAll(List.of(RuntimeEnvironment.getApplication()));

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The first start after setup must not open the warm splash.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Going to the background and returning through restart is the warm return that must start
        // LaunchActivity.
        controller.pause().stop().restart().start().resume();
        assertEquals(LaunchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondStartSkipsConsent() {
        // With consent already stored, launch shows no dialog and goes straight to Home.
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
        // The consent text carries two clickable spans; the first opens CommonBrowserActivity with
        // the title asserted below.
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(CommonBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("服务协议", browser.getStringExtra("commonTitle"));

        // The browser intent was already taken from the queue above, so the null check at the end
        // proves disagree starts nothing.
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
