/*
 * Runs one of five callback actions chosen by kind, reading its two untyped arguments as the types
 * that action needs: kind 10 logs the caller's source location from a stack trace, 11 logs a
 * throwable, 12 re-sends a request with a cloned call, 13 delivers a success result, and any other
 * kind delivers an HttpError. Cases 12, 13 and the default act only while the request's lifecycle
 * owner is active. Arguments that don't match the kind fail with a ClassCastException at the cast.
 */
package app.tasks;

import android.util.Log;

import logging.Logger;

import network.AppConfig;
import network.HttpError;
import network.HttpLifecycleManager;
import network.LogHelper;
import network.RequestInfo;
import network.RetryCallback;

import okhttp3.Call;

public final class CallbackRunnable implements Runnable {
  public final Object object1, object2;
  public final int kind;

  public CallbackRunnable(int kind, Object object1, Object object2) {
    this.kind = kind;
    this.object1 = object1;
    this.object2 = object2;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 10: {
        RequestInfo requestInfo = (RequestInfo) object1;
        StackTraceElement[] stackTraceElements = (StackTraceElement[]) object2;

        Logger logger = AppConfig.getInstance().logger;
        String TAG = LogHelper.tagOf(requestInfo);
        if (stackTraceElements == null) {
          return;
        }

        for (StackTraceElement stackTraceElement : stackTraceElements) {
          // At this point, the log prints where the request was made
          // The first frame outside the http library is where the caller made the request
          int lineNumber = stackTraceElement.getLineNumber();
          String className = stackTraceElement.getClassName();
          // A line number of zero or less means the frame has no usable source position (the
          // platform reports -1 for unknown and -2 for native), so such frames are skipped; only
          // the first matching frame is logged, in a form like "(File.java:42)".
          if (lineNumber > 0 && !className.startsWith("network.")) {
            String msg = "RequestCode = (" + stackTraceElement.getFileName() + ":" + lineNumber + ") ";
            Logger.print(TAG, msg);
            return;
          }
        }

        return;
      }

      case 11: {
        RequestInfo request = (RequestInfo) this.object1;
        Throwable t = (Throwable) this.object2;
        Logger lg = AppConfig.getInstance().logger;

        String TAG = LogHelper.tagOf(request);
        // A null throwable is logged as a fixed message instead of being passed to Log.e.
        if (t == null) {
          Log.e(TAG, "An empty throwable object appears");
          return;
        }

        Log.e(TAG, t.getMessage(), t);
        return;
      }

      case 12: {
        RetryCallback retry = (RetryCallback) this.object1;
        Call originCall = (Call) this.object2;

        RequestInfo info = retry.request;
        if (!HttpLifecycleManager.isLifecycleActive(info.lifecycleOwner)) {
          LogHelper.d(info, "LifecycleOwner has been destroyed and the request cannot be made");
        } else {
          // The count is raised before the new call is sent, so the log below shows the attempt
          // number, e.g. "1 / 3" on the first retry when the configured retryCount is 3.
          retry.retryCount += 1;
          // An OkHttp Call can be executed only once, so a clone is made; storing it in callHolder
          // keeps the holder pointing at the call now in flight.
          Call cloneCall = originCall.clone();
          retry.callHolder.call = cloneCall;
          cloneCall.enqueue(retry);

          String msg = "The request timed out, a delayed retry is being performed, the number of retries: "
            + retry.retryCount + " / " + AppConfig.getInstance().retryCount;
          LogHelper.d(info, msg);
        }
        return;
      }

      case 13: {
        RetryCallback callback = (RetryCallback) this.object1;
        RequestInfo requestTag = callback.request;
        Object o = this.object2;

        // The result reaches the listener only when one exists and the owner is still active, but
        // success is logged in every case.
        if (callback.listener != null && HttpLifecycleManager.isLifecycleActive(requestTag.lifecycleOwner)) {
          callback.listener.onSuccess(o);
        }
        LogHelper.d(requestTag, "Http request success");
        return;
      }

      // Any kind other than 10 to 13 ends here, so object2 must be an HttpError.
      default: {
        RetryCallback retryCallback = (RetryCallback) object1;
        HttpError error = (HttpError) object2;

        RequestInfo info = retryCallback.request;
        if (retryCallback.listener != null && HttpLifecycleManager.isLifecycleActive(info.lifecycleOwner)) {
          retryCallback.listener.onError(error);
        }
        LogHelper.d(info, "Http request fail");
        return;
      }
    }
  }
}
