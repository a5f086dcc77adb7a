/*
 * Drives the request layer against a local mock server under Robolectric and checks what reaches a
 * ResponseListener. Each test posts a JSON body to report/cpm and waits until the shared client's
 * dispatcher has no call running. It then runs the main looper, so that callbacks posted there
 * fill the result and error fields. The server's answers carry a code and a msg inside the JSON
 * body. The tests vary that code, a header delay and the lifecycle of the owning activity.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.bratevik.overtime.ui.activity.AboutActivity;

import app.http.upload.JsonRequestBody;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import listener.ResponseListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The request layer's outcomes: parsed success, refused answer, timed-out retry, destroyed owner. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private final MockWebServer server = new MockWebServer();
    private Object result;
    private Exception error;
    /** One permit each time the client has no call left running, the answer passed on. */
    private final Semaphore ended = new Semaphore(0);

    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(Object value) {
            result = value;
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }
    };

    @Before
    public void point() {
        // The tests rely on the request layer taking its base address from this property. stop
        // clears it, so no later test reaches a server that has been shut down.
        System.setProperty("overtime.server", server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("overtime.server");
        server.shutdown();
    }

    private void post(LifecycleOwner owner) {
        RequestBuilder builder = new RequestBuilder(owner).url("report/cpm");
        HashMap<String, Object> params = new HashMap<>();
        params.put("cpm", 5);
        builder.body = new JsonRequestBody(params);
        // The dispatcher runs this callback each time its running calls drop to zero, giving one
        // permit per finished call. It is set before execute so it is in place when the call ends,
        // and each post replaces the one before.
        AppConfig.getInstance().client.dispatcher().setIdleCallback(ended::release);
        builder.execute(listener);
    }

    /** Waits until the call has ended, then runs what it posted to the main thread. */
    private void await() throws InterruptedException {
        assertTrue(ended.tryAcquire(10, TimeUnit.SECONDS));
        // After the permit has been taken, whatever the call's callback posted to the main thread
        // is already queued, and this idle runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successAndRefusalReachTheListener() throws Exception {
        AboutActivity owner = Robolectric.buildActivity(AboutActivity.class).setup().get();
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}"));
        post(owner);
        await();
        assertEquals("ok", ((JSONObject) result).getString("msg"));
        assertEquals("{\"cpm\":5}", server.takeRequest().getBody().readUtf8());

        // result is cleared so that the null check below shows the refused answer delivered
        // nothing to onSuccess.
        result = null;
        // The HTTP status stays 200. Only the code inside the body marks the refusal, and its msg
        // becomes the HttpError message.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"busy\"}"));
        post(owner);
        await();
        assertNull(result);
        assertTrue(error instanceof HttpError);
        assertEquals("busy", error.getMessage());
    }

    @Test
    public void timedOutCallIsRetriedOnce() throws Exception {
        // The client is replaced before post reads it, so the idle callback lands on the client
        // that runs both calls. 200 ms is well under the first answer's 1 s header delay.
        AppConfig.getInstance().client = AppConfig.getInstance().client.newBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build();
        server.enqueue(new MockResponse().setBody("{\"code\":200}").setHeadersDelay(1, TimeUnit.SECONDS));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"again\"}"));
        post(Robolectric.buildActivity(AboutActivity.class).setup().get());
        await();
        // Advancing the main looper by RETRY_DELAY_MS lets the delayed retry start. The second
        // await then waits for that call to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RetryCallback.RETRY_DELAY_MS));
        await();
        assertNull(error);
        assertEquals("again", ((JSONObject) result).getString("msg"));
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void destroyedOwnerGetsNothing() throws Exception {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        server.enqueue(new MockResponse().setBody("{\"code\":200}").setHeadersDelay(300, TimeUnit.MILLISECONDS));
        post(controller.get());
        // Once the server has the request, the call is in flight. Its headers are held back 300
        // ms, so the activity is destroyed before any answer arrives.
        server.takeRequest(5, TimeUnit.SECONDS);
        controller.destroy();
        await();
        assertNull(result);
        assertNull(error);
    }
}
