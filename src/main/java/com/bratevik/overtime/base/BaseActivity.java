/*
 * Base activity that applies the stored language before the activity's context is attached, then
 * builds the view binding, title bar and status-bar styling in onCreate. It also wires the
 * activity to the event bus from onCreate to onDestroy. A subclass supplies createBinding, which
 * runs before setContentView, and initView, which runs after it. Launches made with a
 * ResultCallback get a random request code whose callback is kept in resultCallbacks until
 * onActivityResult finds and removes it. The launch, result and finish overrides also hide the
 * keyboard where shown and apply the bottom_in and bottom_out transition.
 */
package com.bratevik.overtime.base;

import image.loader.AppHelper;

import app.adapter.ClickListener;
import adapter.ResultCallback;

import image.loader.Logs;

import action.ClickHandler;
import action.ContextProvider;
import action.HandlerHolder;
import action.ResultHandler;
import action.TitleBarHolder;
import action.ToastUtil;

import app.model.Tagged;

import org.greenrobot.eventbus.Subscribe;

import locale.LocaleHelper;

import com.bratevik.overtime.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.allesplayer.library.titlebar.TitleBar;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity implements ClickHandler, ContextProvider, HandlerHolder, ResultHandler, ToastUtil, TitleBarHolder {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Holds the same binding object as mBinding; onDestroy clears only this field.
     */
    public VB binding;
    public VB mBinding;
    public ImmersionBar immersionBar;
    /**
     * Maps pending request codes to their callbacks; it is created lazily on the first callback
     * launch.
     */
    public SparseArray<ResultCallback> resultCallbacks;
    public TitleBar titleBar;

    public abstract ViewBinding createBinding();

    public abstract void initView();

    @Override
    public final void attachBaseContext(Context baseContext) {
        AppHelper.getInstance();
        // Reads the saved language value under "CurrentLanguage", falling back to 3000 when none
        // is stored.
        int language = AppHelper.storage().getInt("CurrentLanguage", 3000);
        AppHelper.getLocale(language);
        Resources resources = baseContext.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // The context is built from a copy of the current configuration, and LocaleHelper.wrap is
        // applied to it before the base class sees it.
        Context configurationContext = baseContext.createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        super.attachBaseContext(LocaleHelper.wrap(configurationContext));
    }

    @Override // android.app.Activity
    public final void finish() {
        super.finish();
        // The transition is overridden right after finish so it replaces the default exit
        // animation.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
        hideKeyboard(getCurrentFocus());
    }

    /**
     * Searches under the content view only while no bar has been cached, so a null result triggers
     * a new search on the next call.
     */
    public final TitleBar getTitleBar() {
        if (titleBar == null) {
            titleBar = TitleBarHolder.find((ViewGroup) findViewById(android.R.id.content));
        }
        return titleBar;
    }

    @Override // androidx.fragment.app.FragmentActivity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        SparseArray<ResultCallback> sparseArray = resultCallbacks;
        if (sparseArray != null) {
            ResultCallback resultCallback = sparseArray.get(requestCode);
            // a request started with a callback ends here
            if (resultCallback != null) {
                // The entry is removed before the callback runs, so each callback fires at most
                // once and the map never grows from completed requests.
                sparseArray.remove(requestCode);
                resultCallback.onActivityResult(resultCode, data);
                return;
            }
        }
        // Codes with no registered callback, such as plain startActivityForResult calls, fall
        // through to the normal handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty by default; subclasses override it to handle clicks from the title bar and the content
     * root.
     */
    @Override
    public void onClick(View view) {
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a recreated or repeated onCreate from registering this
        // instance twice.
        if (!com.bumptech.glide.EventBusUtil.isRegistered(this)) {
            com.bumptech.glide.EventBusUtil.register(this);
        }
        // The unchecked cast relies on createBinding returning the subclass's VB type; otherwise a
        // ClassCastException appears on first typed use.
        VB newBinding = (VB) createBinding();
        this.binding = newBinding;
        this.mBinding = newBinding;
        setContentView(newBinding.getRoot());
        // initView runs after setContentView so the binding's views are already attached to the
        // window.
        initView();
        ((ViewGroup) findViewById(android.R.id.content)).setOnClickListener(new ClickListener(this, 0));
        if (getTitleBar() != null) {
            getTitleBar().setListener(this);
        }
        // The bar settings are built once per instance, while init() runs on every onCreate.
        if (this.immersionBar == null) {
            ImmersionBar bar = ImmersionBar.with(this);
            bar.statusBarDarkFont(true);
            int color = ContextCompat.getColor(this, R.color.colorPrimary);
            bar.navigationBarColorInt(color);
            bar.autoDarkModeEnable(true, 0.2f);
            this.immersionBar = bar;
        }
        this.immersionBar.init();
        // move the title bar below the status bar
        if (getTitleBar() != null) {
            View[] views = {getTitleBar()};
            int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
            if (statusBarHeight < 0) {
                statusBarHeight = 0;
            }
            View view = views[0];
            if (view != null) {
                // The tag holds the status-bar height already added to this view, so a later pass
                // applies only the difference. For example, a first pass with height 24 and no tag
                // adds 24, and a repeat pass with 24 changes nothing.
                Integer oldHeight = (Integer) view.getTag(R.id.immersion_fits_layout_overlap);
                if (oldHeight == null) {
                    oldHeight = 0;
                }
                if (oldHeight.intValue() != statusBarHeight) {
                    view.setTag(R.id.immersion_fits_layout_overlap, Integer.valueOf(statusBarHeight));
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    int height = layoutParams.height;
                    // A WRAP_CONTENT or MATCH_PARENT height has no pixel value yet, so the change
                    // waits for layout and adds the offset to the measured height.
                    if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        final ViewGroup.LayoutParams params = layoutParams;
                        final int added = statusBarHeight - oldHeight.intValue();
                        view.post(() -> {
                            params.height = view.getHeight() + added;
                            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + added, view.getPaddingRight(), view.getPaddingBottom());
                            view.setLayoutParams(params);
                        });
                    } else {
                        // For a fixed height, for example 56 px with a 24 px status bar and no
                        // earlier offset, the height becomes 80 and the top padding grows by 24.
                        layoutParams.height = (height + statusBarHeight) - oldHeight.intValue();
                        view.setPadding(view.getPaddingLeft(), (view.getPaddingTop() + statusBarHeight) - oldHeight.intValue(), view.getPaddingRight(), view.getPaddingBottom());
                        view.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        if (com.bumptech.glide.EventBusUtil.isRegistered(this)) {
            com.bumptech.glide.EventBusUtil.unregister(this);
        }
        // Removes only the callbacks and messages posted to the shared handler with this activity
        // as the token.
        HandlerHolder.HANDLER.removeCallbacksAndMessages(this);
        this.binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(Tagged tagged) {
        Logs.logDebug("MainThread: " + Thread.currentThread().getName());
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest one instead of
        // the launch intent.
        setIntent(intent);
    }

    @Override // android.app.Activity
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null) {
            // The title is copied into the title bar's own text view as well as the window title.
            getTitleBar().titleView.setText(title);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // The keyboard is hidden before launch so it does not stay open over the next screen.
        hideKeyboard(getCurrentFocus());
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    @Override // android.app.Activity
    public final void setTitle(int titleId) {
        // Routes through setTitle(CharSequence) so the title bar is updated too.
        setTitle(getString(titleId));
    }

    public void startActivityForResult(Intent intent, ResultCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, ResultCallback callback) {
        if (resultCallbacks == null) {
            resultCallbacks = new SparseArray<>(1);
        }
        // Picks a code in 0 to 65535, keeping it within 16 bits as FragmentActivity requires for
        // request codes.
        int requestCode = new Random().nextInt((int) Math.pow(2.0d, 16.0d));
        resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    public void startActivityForResult(Class<? extends Activity> cls, ResultCallback callback) {
        startActivityForResult(new Intent(this, cls), null, callback);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
