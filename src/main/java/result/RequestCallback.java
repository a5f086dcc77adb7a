/*
 * Chains batches: this runnable is passed as the done callback of each request, so each answered
 * batch runs it again, and the shared iterator resumes where it stopped.
 */
package result;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import image.loader.AppHelper;
import request.FragmentRequester;
import task.RequestTask;

import java.util.Iterator;
import java.util.List;

/**
 * Runs when one batch has been answered: asks the next batch that is not empty, or completes the
 * request.
 */
public final class RequestCallback implements Runnable {
    public final RequestTask task;
    public final Iterator<List<IPermission>> batches;
    public final Activity activity;
    public final FragmentRequester requester;
    public final AppHelper helper;

    public RequestCallback(RequestTask task, Iterator<List<IPermission>> batches, Activity activity, FragmentRequester requester, AppHelper helper) {
        this.task = task;
        this.batches = batches;
        this.activity = activity;
        this.requester = requester;
        this.helper = helper;
    }

    @Override
    public void run() {
        while (batches.hasNext()) {
            List<IPermission> next = batches.next();
            // Null and empty batches are skipped: for [A], [], [B], A is asked first, then B, and
            // the task completes only after B is answered.
            if (next != null && !next.isEmpty()) {
                RequestTask.request(activity, next, requester, helper, this);
                return;
            }
        }
        task.complete();
    }
}
