/*
 * Base fragment that borrows its host BaseActivity for launches and styling, and keeps its own
 * binding, root view and title bar. The root view is created in onCreateView with the initialized
 * flag reset, so onFirstResume runs once per created view on the next onResume. Event-bus
 * registration spans onViewCreated to onDestroyView. Result launches go through the host activity,
 * so the activity stores the callbacks and receives the results.
 */
package com.bratevik.overtime.base;

import image.loader.Logs;

import adapter.ResultCallback;

import app.model.Tagged;

import action.ClickHandler;
import action.ContextProvider;
import action.HandlerHolder;
import action.ResultHandler;
import action.TitleBarHolder;
import action.ToastUtil;
import action.ViewProvider;

import org.greenrobot.eventbus.Subscribe;

import com.bratevik.overtime.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.titlebar.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<A extends BaseActivity<ViewBinding>, VB extends ViewBinding> extends Fragment implements ClickHandler, ViewProvider, HandlerHolder, ContextProvider, ResultHandler, ToastUtil, TitleBarHolder {
    /**
     * Set in onAttach and cleared in onDetach, so the launch and getImmersionBar methods need the
     * fragment to be attached.
     */
    public A activity;
    public VB binding;
    public boolean initialized;
    public ImmersionBar immersionBar;
    public TitleBar titleBar;
    public View view;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void onFirstResume();

    @Override // androidx.fragment.app.Fragment
    public final View getView() {
        // Returns the root kept by onCreateView, which becomes null after onDestroyView.
        return this.view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity throws ClassCastException here.
        this.activity = (A) ((BaseActivity) requireActivity());
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VB newBinding = (VB) createBinding(inflater, container);
        this.binding = newBinding;
        View root = newBinding.getRoot();
        this.view = root;
        // Clearing the flag here makes the first onResume after a view is recreated call
        // onFirstResume again.
        this.initialized = false;
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        this.initialized = false;
        this.titleBar = null;
        // Removes pending work posted to the shared handler with this fragment as the token.
        HandlerHolder.HANDLER.removeCallbacksAndMessages(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a fragment whose view is gone gets no
        // events.
        if (com.bumptech.glide.EventBusUtil.isRegistered(this)) {
            com.bumptech.glide.EventBusUtil.unregister(this);
        }
        this.view = null;
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(Tagged tagged) {
        Logs.logDebug("MainThread: " + Thread.currentThread().getName());
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (!this.initialized) {
            this.initialized = true;
            // Returns early, so the first resume after a view is created only runs onFirstResume.
            onFirstResume();
            return;
        }
        A current = this.activity;
        if (current != null) {
            current.getLifecycle().getCurrentState();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!com.bumptech.glide.EventBusUtil.isRegistered(this)) {
            com.bumptech.glide.EventBusUtil.register(this);
        }
        // The title bar is searched again while the fragment is not yet initialized, so a
        // recreated view's bar replaces the stale one.
        if (this.titleBar == null || !this.initialized) {
            this.titleBar = TitleBarHolder.find((ViewGroup) this.view);
        }
        if (this.titleBar != null) {
            if (this.titleBar == null || !this.initialized) {
                this.titleBar = TitleBarHolder.find((ViewGroup) this.view);
            }
            this.titleBar.setListener(this);
        }
    }

    public void startActivityForResult(Intent intent, ResultCallback callback) {
        // Delegates with null options to the host's callback launch, so the result arrives in the
        // activity's onActivityResult.
        this.activity.startActivityForResult(intent, null, callback);
    }

    public final ImmersionBar getImmersionBar() {
        if (this.immersionBar == null) {
            // Built lazily with the same settings as BaseActivity, and returned without calling
            // init().
            ImmersionBar bar = ImmersionBar.with(this.activity);
            this.activity.getClass();
            bar.statusBarDarkFont(true);
            int color = ContextCompat.getColor(this.activity, R.color.colorPrimary);
            bar.navigationBarColorInt(color);
            bar.autoDarkModeEnable(true, 0.2f);
            this.immersionBar = bar;
        }
        return this.immersionBar;
    }

    public void startActivityForResult(Intent intent, Bundle options, ResultCallback callback) {
        this.activity.startActivityForResult(intent, options, callback);
    }

    public void startActivityForResult(Class<? extends Activity> cls, ResultCallback callback) {
        this.activity.startActivityForResult(cls, callback);
    }
}
