/*
 * Runnable that does one of two start-of-request jobs chosen by kind, reading the request and
 * listener from the RetryCallback it holds.
 */
package app.http.lifecycle;

import androidx.lifecycle.LifecycleOwner;

import listener.ResponseListener;

import network.HttpLifecycleManager;
import network.LogHelper;
import network.RequestInfo;
import network.RetryCallback;

/**
 * This is responsible for dispatch http start task
 */
public final class HttpStartTask implements Runnable {
    public final RetryCallback holder;
    public final int kind;

    public HttpStartTask(RetryCallback holder, int kind){
        this.kind=kind;
        this.holder = holder;
    }

    @Override
    public final void run(){
        switch(kind){
            // Kind 0 adds a new HttpLifecycleManager as an observer of the request's lifecycle.
            // The request's lifecycleOwner must be non-null here, or getLifecycle throws.
            case 0:{
                RequestInfo httpRequest=holder.request;
                LifecycleOwner lifecycleOwner=httpRequest.lifecycleOwner;
                lifecycleOwner.getLifecycle().addObserver(new HttpLifecycleManager());
                return;
            }
            // Any other kind logs the request start whether or not a listener is set or the
            // lifecycle is active.
            default:{

                RequestInfo request=holder.request;
                ResponseListener listener=holder.listener;

                if(listener!=null&&HttpLifecycleManager.isLifecycleActive(request.lifecycleOwner)){
                    //the listener has nothing to do on start
                }
                LogHelper.d(request,"Http request start");
                return;
            }
        }
    }
}
