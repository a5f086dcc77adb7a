package app.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import app.config.AppConfig;
import app.config.LogHelper;
import app.http.CallHolder;
import app.http.HttpError;
import app.http.ResponseListener;
import app.http.RetryCallback;
import app.http.request.RequestInfo;
import app.http.request.RequestTag;
import app.log.Logger;

import com.allesplayer.library.http.lifecycle.HttpLifecycleManager;
import com.hihonor.ads.identifier.b;

import io.objectbox.query.Query;
import io.objectbox.query.QueryConsumer;
import io.objectbox.relation.ToOne;
import io.objectbox.tree.Tree;

import okhttp3.Call;

/**
 * One Runnable for many posted callbacks. kind picks the action, and the types of object1 and
 * object2 depend on kind.
 */
public final class CallbackRunnable implements Runnable {
  public final Object object1, object2;
  public final int kind;

  public CallbackRunnable(int kind, Object a, Object b) {
    this.kind = kind;
    this.object1 = a;
    this.object2 = b;
  }

  @Override
  public final void run() {
    // Kinds 0–9 only forward both objects to a static method on the owning type.
    switch (this.kind) {
      case 0:
        b.a((b)this.object1, (IBinder) this.object2);
        return;

      case 1:
        ViewTransition.a((ViewTransition)this.object1, (View[])this.object2);
        return;

      case 2:
        ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback)this.object1, (Typeface) this.object2);
        return;

      case 3:
        DispatchQueue.a((DispatchQueue)this.object1, (Runnable) this.object2);
        return;

      case 4:
        ProfileInstallerInitializer.a((ProfileInstallerInitializer) object1, (Context) object2);
        return;

      case 5:
        FragmentStrictMode.b((FragmentStrictMode.Policy) object1, (Violation) object2);
        return;

      case 6:
        FragmentStrictMode.a((String)this.object1, (Violation) this.object2);
        return;

      case 7:
        Query.d((Query)this.object1, (QueryConsumer) this.object2);
        return;

      case 8:
        ToOne.a((ToOne)this.object1, this.object2);
        return;

      case 9:
        Tree.a((Tree)this.object1, (Runnable) this.object2);
        return;

      case 10: {
        RequestInfo requestInfo = (RequestInfo) object1;
        StackTraceElement[] stackTraceElements = (StackTraceElement[]) object2;

        Logger logger = AppConfig.getInstance().logger;
        String TAG = LogHelper.tagOf(requestInfo);
        // With no captured stack, nothing is logged.
        if (stackTraceElements == null) {
          return;
        }

        for (StackTraceElement stackTraceElement : stackTraceElements) {
          // At this point, the log prints where the request was made
          // The first frame outside the http library is where the caller made the request
          int lineNumber = stackTraceElement.getLineNumber();
          String className = stackTraceElement.getClassName();
          // Frames with no line number are skipped. Only the first qualifying frame is logged, and
          // if none qualifies, nothing is.
          if (lineNumber > 0 && !className.startsWith("com.allesplayer.library.http")) {
            String msg = "RequestCode = (" + stackTraceElement.getFileName() + ":" + lineNumber + ") ";
            Logger.print(TAG, msg);
            return;
          }
        }

        return;
      }

      case 11: {
        RequestTag tag = (RequestTag) this.object1;
        Throwable t = (Throwable) this.object2;
        Logger lg = AppConfig.getInstance().logger;

        String TAG = LogHelper.tagOf(tag);
        // Log.e with a null message and throwable would give an empty entry, so a fixed text is
        // logged instead.
        if (t == null) {
          Log.e(TAG, "An empty throwable object appears");
          return;
        }

        String message = t.getMessage();

        Log.e(TAG, message, t);
        return;
      }

      case 12: {
        RetryCallback retry = (RetryCallback) this.object1;
        Call originCall = (Call) this.object2;

        RequestInfo info = (RequestInfo) retry.requestInfo;
        // When the owner check fails, the retry is dropped and only logged. The listener is not
        // notified here.
        if (!HttpLifecycleManager.a(info.owner)) {
          LogHelper.debug(info, "LifecycleOwner has been destroyed and the request cannot be made");
        } else {
          // Incremented before enqueueing, so the log shows the number of the attempt just
          // started.
          retry.retryCount += 1;
          // An OkHttp Call can be executed only once, so the retry needs a fresh clone.
          Call cloneCall = originCall.clone();
          ((CallHolder) retry.callHolder).call = cloneCall;
          cloneCall.enqueue(retry);

          String msg = "The request timed out, a delayed retry is being performed, the number of retries: "
            + retry.retryCount + " / " + AppConfig.getInstance().retryLimit;
          LogHelper.debug(info, msg);
        }
        return;
      }

      case 13: {
        RetryCallback callback = (RetryCallback) this.object1;
        RequestTag requestTag = (RequestInfo) callback.info;
        Object o = this.object2;

        // Delivery needs both a listener and a passing owner check. The debug line is logged
        // either way.
        if (callback.responseListener != null && HttpLifecycleManager.a(requestTag.owner)) {
          ((ResponseListener) callback.responseListener).onSuccess(o);
        }
        LogHelper.debug(requestTag, "Http request success");
        return;
      }

      // Every kind not listed above, including negatives and values over 13, is treated as an
      // error delivery.
      default: {
        RetryCallback retryCallback = (RetryCallback) object1;
        HttpError error = (HttpError) object2;

        RequestTag info2 = (RequestInfo) retryCallback.info;
        if (retryCallback.responseListener != null && HttpLifecycleManager.a(info2.owner)) {
          ((ResponseListener) retryCallback.responseListener).onError(error);
        }
        LogHelper.debug(info2, "Http request fail");
        return;
      }
    }
  }
}
