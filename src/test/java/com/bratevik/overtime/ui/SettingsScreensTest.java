/*
 * Drives the Settings tab, the About screen, the in-app browser and the Feedback screen under
 * Robolectric. Each test clicks the bound views and reads back the clipboard, toasts, started
 * intents and WebView state, idling the main looper after clicks so queued work runs before the
 * assertions. The settings() helper hosts SettingsFragment inside a real AboutActivity. The
 * feedback test points the app at a MockWebServer through the overtime.server system property and
 * waits for OkHttp's dispatcher to go idle before checking that the screen closed.
 */
package com.bratevik.overtime.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.bratevik.overtime.ui.activity.AboutActivity;
import com.bratevik.overtime.ui.activity.CommonBrowserActivity;
import com.bratevik.overtime.ui.activity.ExportExcelActivity;
import com.bratevik.overtime.ui.activity.FeedbackActivity;
import com.bratevik.overtime.ui.fragment.SettingsFragment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import network.AppConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings tab, About, the in-app browser and Feedback, as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * JUnit makes a new test instance for each test, so queued responses and recorded requests
     * never carry over from one test to the next.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // Cleared before the shutdown, so the property is gone even if shutting the server down
        // throws.
        System.clearProperty("overtime.server");
        server.shutdown();
    }

    private SettingsFragment settings() {
        // AboutActivity is used here only as a container that has a fragment manager and an
        // android.R.id.content view.
        AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        // commitNow attaches the fragment synchronously, and the idle below runs anything its
        // views posted, so the binding is ready when the fragment is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void settingsCopiesTheEmailAndOpensTheAgreementWithItsTitleAndTheExport() {
        SettingsFragment fragment = settings();
        // Clicking the email row copies it to the system clipboard; idling lets the confirmation
        // toast post before it is read.
        fragment.binding.tvMineEmail.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("contact@app.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("邮箱已复制"));

        fragment.binding.tvMineAgreement.performClick();
        // getNextStartedActivity removes the start it returns, so each call sees the next one. The
        // agreement intent is replayed into a fresh CommonBrowserActivity to check that its extras
        // reach the title bar and the WebView.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonBrowserActivity browser = Robolectric.buildActivity(CommonBrowserActivity.class, intent).setup().get();
        assertEquals("用户协议", browser.binding.titleBar.titleView.getText().toString());
        assertEquals("http://app.example/agreement?name=hours", shadowOf(browser.binding.webView).getLastLoadedUrl());

        fragment.binding.tvMineExport.performClick();
        // Only the target class is checked; the export screen is never built.
        assertEquals(ExportExcelActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutBackCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The title bar's left view acts as the back button.
        about.getTitleBar().leftView.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void browserShowsProgressAndStepsBackThroughHistoryBeforeClosing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonBrowserActivity.class)
                .putExtra("commonTitle", "隐私政策").putExtra("commonUrl", "http://app.example/policy?name=hours");
        CommonBrowserActivity browser = Robolectric.buildActivity(CommonBrowserActivity.class, intent).setup().get();
        // Progress is driven through the WebChromeClient that the activity installed: at 40 the
        // bar is shown holding that value, and at 100 it is hidden.
        shadowOf(browser.binding.webView).getWebChromeClient().onProgressChanged(browser.binding.webView, 40);
        assertEquals(View.VISIBLE, browser.binding.progressBar.getVisibility());
        assertEquals(40, browser.binding.progressBar.getProgress());
        shadowOf(browser.binding.webView).getWebChromeClient().onProgressChanged(browser.binding.webView, 100);
        assertEquals(View.GONE, browser.binding.progressBar.getVisibility());

        // With history available, back calls goBack once and leaves the activity open; with no
        // history, the same key finishes it.
        shadowOf(browser.binding.webView).setCanGoBack(true);
        pressBack(browser);
        assertEquals(1, shadowOf(browser.binding.webView).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(browser.binding.webView).setCanGoBack(false);
        pressBack(browser);
        assertTrue(browser.isFinishing());
    }

    private static void pressBack(CommonBrowserActivity activity) {
        // Sends both the down and the up event, as a real key press does, then idles so work
        // posted by the dispatch runs before the caller asserts.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackReachesTheServerWithBothValuesAndCloses() throws Exception {
        // Only one response is queued, because the two invalid submits below must not reach the
        // server, which the request count of 0 confirms.
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        // Set before FeedbackActivity is built and before any request is made.
        System.setProperty("overtime.server", server.url("/").toString());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        // Validation runs in order: empty feedback is reported first, then an empty contact, each
        // with its own toast.
        feedback.binding.cardSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        feedback.binding.etFeedback.setText("计算错误");
        feedback.binding.cardSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        feedback.binding.etContact.setText("13800000000");
        // The latch counts down when OkHttp's dispatcher has no running calls left. takeRequest
        // only proves that the request arrived, not that its response was handled, so the test
        // needs both.
        CountDownLatch ended = new CountDownLatch(1);
        AppConfig.getInstance().client.dispatcher().setIdleCallback(ended::countDown);
        feedback.binding.cardSubmit.performClick();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/report/feedback", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("计算错误", body.getString("feedback"));
        assertEquals("13800000000", body.getString("contact"));
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        // Idling runs the UI work that the response handling queued on the main looper, before the
        // finish and the success toast are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交成功"));
    }
}
