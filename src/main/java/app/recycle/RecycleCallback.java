/*
 * Runs recycle on the message's object, which must be a Recyclable.
 */
package app.recycle;

import android.os.Handler;
import android.os.Message;

/**
 * Recycles the item posted to the handler with message code 1.
 */
public final class RecycleCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Recyclable) message.obj).recycle();
            return true;
        }
        // Returning false for any other code lets the Handler's own handleMessage deal with the
        // message.
        return false;
    }
}
