/*
 * Collects a feedback message and a contact entry from two text fields. When the submit card is
 * clicked and both fields are non-empty, it posts them with report parameters as a JSON body to
 * the report/feedback endpoint. initView registers the submit card, and onClick acts only when the
 * clicked view is that same card from the binding that createBinding builds.
 */
package com.bratevik.overtime.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.MApplication;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityFeedbackBinding;

import image.loader.AppHelper;

import java.util.HashMap;

import util.ToastUtil;

import app.http.upload.JsonRequestBody;

import network.RequestBuilder;

import core.ScreenCallbacks;

@SuppressLint("CustomSplashScreen")
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initView() {
        // Registers the submit card for clicks; onClick compares the clicked view against this
        // same binding field, so other views fall through without effect.
        setClickListener(binding.cardSubmit);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cardSubmit) {
            Editable feedback = binding.etFeedback.getText();
            // Validation stops at the first empty field. Feedback is checked before contact, so
            // with both empty only the feedback prompt is shown and no request is built.
            if (feedback == null || TextUtils.isEmpty(feedback)) {
                ToastUtil.show("请输入您的宝贵意见");
                return;
            }
            Editable contact = binding.etContact.getText();
            if (contact == null || TextUtils.isEmpty(contact)) {
                ToastUtil.show("请输入您的联系方式");
                return;
            }
            // Starts from the shared report parameter map and adds the oaid read from storage,
            // with an empty string as the default, plus fixed ad fields.
            HashMap params = AppHelper.getPlainInstance().buildReportParams();
            params.put("oaid", AppHelper.getInstance().storage().getString("oaid", ""));
            params.put("cpm", 0L);
            // 广告平台id
            params.put("ad_platform_id", 1);
            // 广告位id
            params.put("ad_position", 0);
            // Both texts are converted to Strings, so the map holds the values typed at click time
            // rather than the mutable Editable objects.
            params.put("feedback", feedback.toString());
            params.put("contact", contact.toString());
            // The request is built on the application context, while the response is handled by a
            // ScreenCallbacks built with this activity.
            RequestBuilder builder = new RequestBuilder(MApplication.instance);
            builder.url("report/feedback");
            builder.body = new JsonRequestBody(params);
            builder.execute(new ScreenCallbacks(this, 6));
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates the layout by hand and reports the first required view that is missing
        View view = getLayoutInflater().inflate(2131623971, null, false);
        // id follows each lookup, so when one returns null the exception names that view. The last
        // view is only checked for presence and is not stored in the binding.
        int id = 2131427571;
        CardView cardSubmit = (CardView) ViewBindings.findChildViewById(view, 2131427571);
        if (cardSubmit != null) {
            id = 2131427639;
            AppCompatEditText etContact = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131427639);
            if (etContact != null) {
                id = 2131427640;
                AppCompatEditText etFeedback = (AppCompatEditText) ViewBindings.findChildViewById(view, 2131427640);
                if (etFeedback != null) {
                    id = 2131428867;
                    if (ViewBindings.findChildViewById(view, 2131428867) != null) {
                        return new ActivityFeedbackBinding((LinearLayout) view, cardSubmit, etContact, etFeedback);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
