/*
 * Main screen host built on a banner-ad activity that supplies its layout and a navigation graph
 * starting at the home destination, and reports not-premium when restoring purchases returns
 * false.
 */
package com.galbedex.emigstcalculator.activity;

import com.galbedex.emigstcalculator.R;

import app.banner.BannerAdActivity;
import app.billing.IapManager;

public class ActivityMain extends BannerAdActivity {
    public static final int DEFAULT_VALUE=0;
    @Override
    public boolean isNotPremium() {
        // Calls restorePurchases on each check, so the answer reflects billing state at call time;
        // a false result makes this return true.
        return !((IapManager) IapManager.getInstance()).restorePurchases(this);
    }

    @Override
    public boolean shouldShowAds() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_base_graph_mid_banner;
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public int getStartDestinationId() {
        return R.id.fmHome;
    }

    @Override
    public int getNavigationGraphResId() {
        return R.navigation.main;
    }
}
