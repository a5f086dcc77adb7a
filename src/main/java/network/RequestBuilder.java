package network;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import listener.ResponseListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A POST to a path under the configured server; the answer goes to the listener on the main
 * thread unless the owner has been destroyed by then.
 */
public final class RequestBuilder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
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
        Request request = new Request.Builder()
                .url(config.objectFactory.getHost() + path)
                .post(body)
                .build();
        config.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response closing = response) {
                    deliver(listener, config.responseParser.parse(closing), null);
                } catch (IOException e) {
                    deliver(listener, null, e);
                }
            }
        });
    }

    private void deliver(ResponseListener listener, Object result, Exception error) {
        MAIN.post(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (error == null) {
                listener.onSuccess(result);
            } else {
                listener.onError(error);
            }
        });
    }
}
