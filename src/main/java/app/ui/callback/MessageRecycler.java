package app.ui.callback;

import app.recycle.Recyclable;
import app.recycle.RecycleCallback;

import android.os.Handler;
import android.os.Looper;

/**
 * 回收器：直接回收，或转交 Handler 回收
 */
public final class MessageRecycler {

    public final int kind;

    // Handler used when recycling has to be deferred
    public Object handler;
    /**
     * Set while recycle() runs. A nested call from inside recycle() is therefore posted instead of
     * running recursively.
     */
    public boolean busy;

    public MessageRecycler(int kind) {
        this.kind = kind;
    }

    /**
     * Recycles directly unless a recycle is already running or posting is forced;
     * in that case the item is posted to the handler.
     */
    public synchronized void recycleOrPost(Recyclable message, boolean forcePost) {
        // Posts message code 1 with the item as its object. The handler must be an
        // android.os.Handler or the cast fails.
        if (busy || forcePost) {
            ((Handler) handler).obtainMessage(1, message).sendToTarget();
        } else {
            busy = true;
            message.recycle();
            busy = false;
        }
    }

    /**
     * Posts deferred recycling to the main looper.
     */
    public MessageRecycler() {
        // Kind 2 pairs with a main-looper handler, so posted items are handled on the main thread
        // by RecycleCallback.
        this.kind = 2;
        this.handler = new Handler(Looper.getMainLooper(), new RecycleCallback());
    }

    public MessageRecycler(int kind, boolean busy, Object handler) {
        this.kind = kind;
        this.handler = handler;
        this.busy = busy;
    }
}
