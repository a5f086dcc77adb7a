/*
 * Lifecycle observer that cancels an owner's network calls once the owner is destroyed, matching
 * calls by the request tag that RequestBuilder sets to the owner.
 */
package network;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Dispatcher;

/**
 * Follows a request owner's lifecycle: when the owner is destroyed its calls are cancelled, and
 * isLifecycleActive tells whether results may still be delivered to it.
 */
public final class HttpLifecycleManager implements LifecycleEventObserver {

    public static boolean isLifecycleActive(LifecycleOwner owner) {
        // A null owner counts as inactive.
        return owner != null && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** All managers are equal, so an owner's lifecycle keeps one however many requests it makes. */
    @Override
    public boolean equals(Object other) {
        return other instanceof HttpLifecycleManager;
    }

    @Override
    public int hashCode() {
        return HttpLifecycleManager.class.hashCode();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) {
            return;
        }
        // Removing itself first means the destroyed lifecycle keeps no reference to this observer.
        source.getLifecycle().removeObserver(this);
        Dispatcher dispatcher = AppConfig.getInstance().client.dispatcher();
        // Queued and running calls are copied into one new list before cancelling, so the loop
        // does not walk the dispatcher's own collections.
        List<Call> calls = new ArrayList<>(dispatcher.queuedCalls());
        calls.addAll(dispatcher.runningCalls());
        for (Call call : calls) {
            // Tags are compared by identity, so only calls tagged with this very owner are
            // cancelled.
            if (call.request().tag() == source) {
                call.cancel();
            }
        }
    }
}
