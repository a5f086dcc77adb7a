/*
 * Checks at start-up whether consent is already stored: if it is, ad SDK setup runs at once; if
 * not, the consent dialog is shown with a PrivacyOaidCallback that holds this activity. The public
 * methods initAdSdk, reportLaunch, reportDeviceInfo and jumpToMain are the later steps, and
 * reportDeviceInfo ends by opening Home.
 */
package com.bratevik.overtime.ui.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bratevik.overtime.MApplication;
import com.bratevik.overtime.base.BaseActivity;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import app.dialog.ProtocolDialog;
import app.http.upload.JsonRequestBody;
import app.ui.callback.PrivacyOaidCallback;
import common.BarItemFactory;
import image.loader.AppHelper;
import network.RequestBuilder;

/**
 * The app's start: asks for consent to the agreement and privacy policy once, then initialises
 * the ad SDK, asks for the OAID and goes on to Home.
 */
public class SplashActivity extends BaseActivity<ViewBinding> {

    @Override
    public final ViewBinding createBinding() {
        // The screen has no layout, so an empty FrameLayout is created, and a lambda serves as the
        // binding because ViewBinding has a single abstract method.
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }

    @Override
    public final void initView() {
        // The stored flag defaults to false, so a fresh install always sees the consent dialog
        // first.
        if (AppHelper.storage().getBoolean("isProtocolPrivacy", false)) {
            initAdSdk();
            return;
        }
        // When consent is not yet stored, initAdSdk is not called here; what follows the dialog
        // depends on the listener set next.
        ProtocolDialog dialog = new ProtocolDialog(this);
        dialog.listener = new PrivacyOaidCallback(this);
        dialog.show();
    }

    public final void initAdSdk() {
        // The ad SDK is initialised before the OAID request starts.
        TTAdSdk.init(this);
        UMConfigure.getOaid(this, new PrivacyOaidCallback(this));
    }

    public final void reportLaunch(String oaid) {
        report("report/launch", oaid);
    }

    /**
     * Sends the device report and then opens Home straight away, in the same call.
     */
    public final void reportDeviceInfo(String oaid) {
        report("report/device", oaid);
        jumpToMain(true);
    }

    private void report(String path, String oaid) {
        // The common report fields come from AppHelper; the oaid entry is added on top and
        // replaces any existing value under that key.
        HashMap params = AppHelper.buildReportParams();
        params.put("oaid", oaid);
        // The request is built on the application instance rather than on this activity.
        RequestBuilder builder = new RequestBuilder(MApplication.instance).url(path);
        builder.body = new JsonRequestBody(params);
        builder.execute(new BarItemFactory(1));
    }

    /**
     * Opens Home and closes this screen; hasOaid tells whether the device reports were sent.
     */
    public final void jumpToMain(boolean hasOaid) {
        startActivity(new Intent(this, HomeActivity.class));
        // finish() removes the splash from the back stack, so pressing Back from Home does not
        // return here.
        finish();
    }
}
