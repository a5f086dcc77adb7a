/*
 * Per-request context read by RetryCallback and LogHelper; owner and path are fixed at
 * construction, while scheduler starts null and may be assigned later.
 */
package network;

import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

/**
 * One request's context: whose lifecycle it follows and where its callbacks run (null: the main
 * thread).
 */
public final class RequestInfo {
    public final LifecycleOwner lifecycleOwner;
    public final String path;
    public Executor scheduler;

    public RequestInfo(LifecycleOwner lifecycleOwner, String path) {
        this.lifecycleOwner = lifecycleOwner;
        this.path = path;
    }
}
