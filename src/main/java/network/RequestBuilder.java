/*
 * Builds and starts a POST: execute joins the server address with the path, tags the request with
 * the owner, wraps the call in a CallHolder and a RetryCallback, and enqueues it on OkHttp's
 * dispatcher.
 */
package network;

import androidx.lifecycle.LifecycleOwner;

import app.http.lifecycle.HttpStartTask;
import app.tasks.CallbackRunnable;

import listener.ResponseListener;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST to a path under the configured server; the answer goes to the listener on the main
 * thread unless the owner has been destroyed by then (RetryCallback, HttpLifecycleManager).
 */
public final class RequestBuilder {
    public final LifecycleOwner owner;
    public String path;
    public RequestBody body;

    public RequestBuilder(LifecycleOwner owner) {
        this.owner = owner;
    }

    public RequestBuilder url(String path) {
        this.path = path;
        return this;
    }

    public void execute(ResponseListener listener) {
        AppConfig config = AppConfig.getInstance();
        // body must be set first, because OkHttp refuses a POST without a body; getHost always
        // ends in '/', so a path such as user/info is appended as it is.
        Request request = new Request.Builder()
                .url(config.serviceFactory.getHost() + path)
                .tag(owner)
                .post(body)
                .build();
        CallHolder holder = new CallHolder();
        holder.call = config.client.newCall(request);
        RequestInfo info = new RequestInfo(owner, path);
        if (config.logEnabled) {
            // The stack trace captured here is the caller's, and it is logged through a kind-10
            // CallbackRunnable.
            new CallbackRunnable(10, info, new Throwable().getStackTrace()).run();
        }
        RetryCallback callback = new RetryCallback(info, holder, listener);
        // Both start tasks run synchronously before the call is enqueued, so they finish before
        // any callback can fire.
        new HttpStartTask(callback, 0).run();
        new HttpStartTask(callback, 1).run();
        holder.call.enqueue(callback);
    }
}
