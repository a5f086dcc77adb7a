/*
 * Hosts four tab pages: a navigation list above a ViewPager2 whose swiping is turned off, so the
 * page is only set from code. initView builds both adapters in matching order and makes this
 * activity the callback of the shared interstitial and reward ad managers. It then runs the
 * current intent through onNewIntent and starts a one-second timer stored in the shared
 * ScreenCallbacks instance. onDestroy releases the ad mediation objects, cancels that timer and
 * detaches the ad callbacks, while the two onAdDisplayed methods report each shown ad's eCPM as a
 * long.
 */
package com.bratevik.overtime.ui.activity;

import image.loader.AppHelper;
import image.loader.Logs;
import image.loader.RemainingSecondsMapper;
import image.loader.ErrorPrinter;

import app.ui.callback.BackPressExitCallback;
import app.ui.callback.HomeSyncAction;
import app.ui.callback.IgnoringIntegerConsumer;

import app.overtime.holder.NavigationItem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bratevik.overtime.base.BaseActivity;
import com.bratevik.overtime.base.MFragmentStateAdapter;
import com.bratevik.overtime.databinding.ActivityHomeBinding;
import com.bratevik.overtime.helper.FadePageTransformer;
import com.bratevik.overtime.ui.adapter.NavigationAdapter;
import com.bratevik.overtime.ui.fragment.HomeFragment;
import com.bratevik.overtime.ui.fragment.ManagementFragment;
import com.bratevik.overtime.ui.fragment.SettingsFragment;
import com.bratevik.overtime.ui.fragment.StatisticsFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ad.InterstitialCallback;
import ad.InterstitialAdManager;
import ad.RewardCallback;
import ad.RewardAdManager;

import core.ScreenCallbacks;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> implements InterstitialCallback, RewardCallback {

    public static final int DEFAULT_CODE = 0;

    /**
     * navigationAdapter.selectedIndex is kept equal to the pager's current item; onNewIntent and
     * onRestoreInstanceState always update both together.
     */
    public NavigationAdapter navigationAdapter;
    public MFragmentStateAdapter fragmentAdapter;

    @Override
    public final void initView() {
        // With swiping disabled, a page change happens only through setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);
        navigationAdapter = new NavigationAdapter(this, new AppHelper(10));
        navigationAdapter.selectedIndex = 0;
        navigationAdapter.setListener(navigationAdapter);
        // Navigation items are added in the same order as the fragments below, so an item's index
        // equals its page position. Reordering one list without the other would highlight one tab
        // while showing another page.
        navigationAdapter.addItem(new NavigationItem(
                getString(2131951713),
                ContextCompat.getDrawable(this, 2131230993)));
        navigationAdapter.addItem(new NavigationItem(
                getString(2131951928),
                ContextCompat.getDrawable(this, 2131230994)));
        navigationAdapter.addItem(new NavigationItem(
                getString(2131951949),
                ContextCompat.getDrawable(this, 2131230996)));
        navigationAdapter.addItem(new NavigationItem(
                getString(2131951940),
                ContextCompat.getDrawable(this, 2131230995)));
        navigationAdapter.homeActivity = this;
        binding.rvNavigation.setAdapter(navigationAdapter);
        // Fragment order defines page positions 0 to 3, which onNewIntent searches and
        // onSaveInstanceState stores.
        fragmentAdapter = new MFragmentStateAdapter<>(this);
        fragmentAdapter.addFragment(new HomeFragment());
        fragmentAdapter.addFragment(new ManagementFragment());
        fragmentAdapter.addFragment(new StatisticsFragment());
        fragmentAdapter.addFragment(new SettingsFragment());
        binding.viewPager.setPageTransformer(new FadePageTransformer());
        binding.viewPager.setAdapter(fragmentAdapter);
        // Each ad manager is a shared singleton with a single callback field. Assigning it here
        // sends later ad events to this activity's onAd methods and replaces any earlier receiver.
        InterstitialAdManager.getInstance().callback = this;
        RewardAdManager.getInstance().callback = this;
        // Registered with this activity as lifecycle owner, so the back handler is removed once
        // the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressExitCallback(this, 2));
        // Runs the page selection for the launching intent, so a fragmentClass extra opens that
        // tab on first start. It must follow the fragmentAdapter assignment, because onNewIntent
        // reads the adapter's fragment list.
        onNewIntent(getIntent());
        // Lazily creates the shared instance; onDestroy repeats the same check, so the field is
        // set whichever method touches it first.
        if (ScreenCallbacks.instance == null) {
            ScreenCallbacks.instance = new ScreenCallbacks(2, false);
        }
        ScreenCallbacks manager = ScreenCallbacks.instance;
        // interval begins at zero delay, so take(61) covers seconds 0 through 60 and completes
        // about sixty seconds after start. Tick values go to IgnoringIntegerConsumer, errors go to
        // ErrorPrinter, and HomeSyncAction runs only on completion, on the main thread. The
        // Disposable is kept on the shared instance so onDestroy can stop the timer early.
        IgnoringIntegerConsumer tickConsumer = new IgnoringIntegerConsumer();
        HomeSyncAction completeAction = new HomeSyncAction(this);
        // Emits 61 ticks, one per second
        manager.disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(60 + 1L)
                .map(new RemainingSecondsMapper())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickConsumer, new ErrorPrinter(), completeAction);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates the layout by hand and reports the first required view that is missing
        View view = getLayoutInflater().inflate(2131623972, null, false);
        // id follows each lookup so a failure names the absent view. The middle view is only
        // checked for presence and is not part of the binding.
        int id = 2131428742;
        RecyclerView rvNavigation = (RecyclerView) ViewBindings.findChildViewById(view, 2131428742);
        if (rvNavigation != null) {
            id = 2131428867;
            if (ViewBindings.findChildViewById(view, 2131428867) != null) {
                id = 2131429007;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131429007);
                if (viewPager != null) {
                    return new ActivityHomeBinding((RelativeLayout) view, rvNavigation, viewPager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        MFragmentStateAdapter adapter = this.fragmentAdapter;
        Bundle extras = getIntent().getExtras();
        // The extra holds a Class object. When there are no extras or no such key, the result is
        // null and the page stays unchanged.
        Class<?> fragmentClass = (Class<?>) (extras == null ? null : extras.getSerializable("fragmentClass"));
        ArrayList fragments = adapter.fragments;
        int position = -1;
        if (fragmentClass != null) {
            for (int i = 0; i < fragments.size(); i++) {
                // Matches by class name, and the first hit wins. For example, passing
                // StatisticsFragment.class selects position 2. With no match, position stays -1
                // and nothing changes.
                if (fragmentClass.getName().equals(((Fragment) fragments.get(i)).getClass().getName())) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            binding.viewPager.setCurrentItem(position);
            // The selected index and the notify call keep the highlighted tab in step with the
            // page just shown; notifyDataSetChanged redraws every item.
            if (navigationAdapter != null) {
                navigationAdapter.selectedIndex = position;
                navigationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which selects the first page. The value written
        // by onSaveInstanceState is a pager position and is never below 0.
        int position = savedInstanceState.getInt("fragmentIndex");
        if (position != -1) {
            binding.viewPager.setCurrentItem(position);
            if (navigationAdapter != null) {
                navigationAdapter.selectedIndex = position;
                navigationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the visible page so a recreated activity can show the same tab with the matching
        // highlight.
        outState.putInt("fragmentIndex", binding.viewPager.getCurrentItem());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Destroys the mediation managers of any ads the shared managers still hold, so they are
        // released together with this screen.
        InterstitialAdManager interstitialManager = InterstitialAdManager.getInstance();
        TTFullScreenVideoAd fullScreenAd = interstitialManager.ad;
        if (fullScreenAd != null && fullScreenAd.getMediationManager() != null) {
            interstitialManager.ad.getMediationManager().destroy();
        }
        RewardAdManager rewardManager = RewardAdManager.getInstance();
        TTRewardVideoAd rewardAd = rewardManager.ad;
        if (rewardAd != null && rewardAd.getMediationManager() != null) {
            rewardManager.ad.getMediationManager().destroy();
        }
        // The shared instance is created here if needed, so the disposal check below never reads a
        // null instance.
        if (ScreenCallbacks.instance == null) {
            ScreenCallbacks.instance = new ScreenCallbacks(2, false);
        }
        ScreenCallbacks manager = ScreenCallbacks.instance;
        Disposable disposable = (Disposable) manager.disposable;
        // Disposes only a timer that is still running. A timer that already completed after sixty
        // seconds is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            ((Disposable) manager.disposable).dispose();
        }
        // The shared managers stop reporting to this activity, unless another screen took over.
        if (interstitialManager.callback == this) {
            interstitialManager.callback = null;
        }
        if (rewardManager.callback == this) {
            rewardManager.callback = null;
        }
    }

    @Override
    public final void onAdLoaded(TTFullScreenVideoAd ad) {
        // Load and operation callbacks only write debug logs and do not change state.
        Logs.logDebug("\nInternetAdvertHelper loadInternetAd=====" + ad);
    }

    @Override
    public final void onAdEvent2(String operation) {
        Logs.logDebug("\nInternetAdvertHelper internetAdOperation=====".concat(operation));
    }

    /**
     * Converts the shown interstitial's eCPM string by rounding half-up to two decimals and
     * multiplying by 100. For example, "12.345" becomes 12.35 and then 1235. An empty eCPM reports
     * nothing, and a non-numeric one makes BigDecimal throw NumberFormatException. The platform id
     * is derived from the SDK name, and this method passes 4 as the last argument.
     */
    @Override
    public final void onAdDisplayed(TTFullScreenVideoAd ad) {
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                MediationAdEcpmInfo info = baseManager.getShowEcpm();
                String ecpm = info.getEcpm();
                if (!TextUtils.isEmpty(ecpm)) {
                    String platform = info.getSdkName();
                    long cpm = new BigDecimal(ecpm).setScale(2, RoundingMode.HALF_UP)
                            .multiply(new BigDecimal("100")).longValue();
                    AppHelper.getPlainInstance().reportCpm(
                            cpm,
                            AppHelper.getPlainInstance().platformId(platform),
                            4);
                }
            }
        }
    }

    @Override
    public final void onAdLoaded(TTRewardVideoAd ad) {
        Logs.logDebug("\nRewardAdvertHelper loadRewardAd=====" + ad);
    }

    @Override
    public final void onAdEvent(String operation) {
        Logs.logDebug("\nRewardAdvertHelper rewardAdOperation=====".concat(operation));
    }

    /**
     * Uses the same conversion as the interstitial version, so "0.5" becomes 0.50 and then 50. The
     * result is reported with 3 instead of 4 as the last argument.
     */
    @Override
    public final void onAdDisplayed(TTRewardVideoAd ad) {
        if (ad != null) {
            MediationBaseManager baseManager = ad.getMediationManager();
            if (baseManager != null) {
                MediationAdEcpmInfo info = baseManager.getShowEcpm();
                String ecpm = info.getEcpm();
                if (!TextUtils.isEmpty(ecpm)) {
                    String platform = info.getSdkName();
                    long cpm = new BigDecimal(ecpm).setScale(2, RoundingMode.HALF_UP)
                            .multiply(new BigDecimal("100")).longValue();
                    AppHelper.getPlainInstance().reportCpm(
                            cpm,
                            AppHelper.getPlainInstance().platformId(platform),
                            3);
                }
            }
        }
    }

}
