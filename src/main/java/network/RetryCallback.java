/*
 * Handles one enqueued call's outcome. Timeouts are rescheduled on the main thread, other failures
 * become an HttpError, and a successful answer is parsed before delivery on the request's
 * scheduler.
 */
package network;

import androidx.annotation.NonNull;

import app.tasks.CallbackRunnable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import listener.ResponseListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The OkHttp callback of one request: a timed-out call is retried up to AppConfig.retryCount
 * times after a short delay; the parsed answer or the error goes to the listener on the request's
 * scheduler (CallbackRunnable kinds 12, 13 and the error kind).
 */
public final class RetryCallback implements Callback {
    public static final long RETRY_DELAY_MS = 1000;
    public final RequestInfo request;
    public final ResponseListener listener;
    public final CallHolder callHolder;
    public int retryCount;

    public RetryCallback(RequestInfo request, CallHolder callHolder, ResponseListener listener) {
        this.request = request;
        this.callHolder = callHolder;
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Only timeouts are retried, and only while retryCount is below the configured limit; with
        // a limit of 0, every timeout fails at once.
        if (e instanceof SocketTimeoutException && retryCount < AppConfig.getInstance().retryCount) {
            // The delayed retry runs on the main thread whatever the request's scheduler, and it
            // receives the failed call.
            HandlerUtils.MAIN.postDelayed(new CallbackRunnable(12, this, call), RETRY_DELAY_MS);
            return;
        }
        HandlerUtils.runOn(request.scheduler, new CallbackRunnable(-1, this, new HttpError(e)));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        Object result;
        // The response is closed once parsing ends, whether parsing succeeds or throws.
        try (Response closing = response) {
            result = AppConfig.getInstance().responseParser.parse(closing);
        } catch (IOException e) {
            // A parse or body-read IOException takes the failure path, so a timeout while reading
            // the body can also be retried.
            onFailure(call, e);
            return;
        }
        HandlerUtils.runOn(request.scheduler, new CallbackRunnable(13, this, result));
    }
}
