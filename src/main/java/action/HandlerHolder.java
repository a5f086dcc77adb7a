/*
 * One Handler on the main looper is created when the interface is first used, and every
 * implementer shares it.
 */
package action;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler shared by screens; each screen posts with itself as the token.
 */
public interface HandlerHolder {
    Handler HANDLER = new Handler(Looper.getMainLooper());
}
