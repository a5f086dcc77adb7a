/*
 * Supplies the view binding for a screen whose setup and click hooks do nothing, so it only shows
 * the inflated layout. createBinding checks that one required child exists and fails at once if
 * the layout lacks it.
 */
package com.bratevik.overtime.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.databinding.ActivityAboutBinding;

@SuppressLint("CustomSplashScreen")
public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131623964, null, false);
        // The layout must contain the title bar
        if (ViewBindings.findChildViewById(view, 2131428867) == null) {
            String resourceName = view.getResources().getResourceName(2131428867);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root view is cast to LinearLayout, so the layout's root element must be one or this
        // cast throws.
        return new ActivityAboutBinding((LinearLayout) view);
    }

    @Override
    public final void initView() {

    }

    @Override
    public void onClick(View v) {

    }
}
