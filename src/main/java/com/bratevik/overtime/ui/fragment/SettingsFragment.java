/*
 * Routes taps on the settings rows. The email row copies through AppHelper.copyEmail, the
 * feedback, export and about rows open their activities, and the agreement and privacy rows open
 * CommonBrowserActivity with a title and a page address. onFirstResume registers the listeners
 * that onClick depends on, and onClick tells the rows apart by comparing the tapped view with each
 * binding field.
 */
package com.bratevik.overtime.ui.fragment;

import image.loader.AppHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.BaseFragment;
import com.bratevik.overtime.databinding.FragmentMineBinding;
import com.bratevik.overtime.ui.activity.AboutActivity;
import com.bratevik.overtime.ui.activity.CommonBrowserActivity;
import com.bratevik.overtime.ui.activity.ExportExcelActivity;
import com.bratevik.overtime.ui.activity.FeedbackActivity;

/**
 * 设置
 */
public class SettingsFragment extends BaseFragment<BaseActivity<ViewBinding>, FragmentMineBinding> {


    /**
     * A view that matches none of the branches is ignored.
     */
    @Override
    public final void onClick(View v) {
        if (v == binding.tvMineEmail) {
            AppHelper.copyEmail();
        } else if (v == binding.tvMineFeedback) {
            // The feedback and about branches add FLAG_ACTIVITY_NEW_TASK when the context is not
            // an Activity, because starting an activity from a non-Activity context requires it.
            Context context = getContext();
            Intent intent = new Intent(context, FeedbackActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (v == binding.tvMineExport) {
            // Export goes through the fragment's own startActivity, so no task flag is involved.
            startActivity(new Intent(getContext(), ExportExcelActivity.class));
        } else if (v == binding.tvMineAbout) {
            Context context = getContext();
            Intent intent = new Intent(context, AboutActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (v == binding.tvMineAgreement) {
            // The title string is passed first and the page address second, and both browser
            // branches use the fragment's context.
            CommonBrowserActivity.start(getContext(), "用户协议",
                    "http://app.example/agreement?name=hours");
        } else if (v == binding.tvMinePrivacy) {
            CommonBrowserActivity.start(getContext(), "隐私政策",
                    "http://app.example/policy?name=hours");
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentMineBinding.inflate(inflater, parent, false);
    }

    @Override
    public final void onFirstResume() {
        // Registers the same six views that onClick compares against.
        setClickListeners(binding.tvMineEmail, binding.tvMineFeedback, binding.tvMineAgreement, binding.tvMinePrivacy, binding.tvMineAbout, binding.tvMineExport);
    }


}
