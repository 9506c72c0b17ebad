/*
 * Runs once at process start to set up app-wide services in order: analytics into a static field,
 * preferences and billing, each given the package-name string, one purchasable SKU with expiry and
 * retry delays, and an ad-click limiter with a callback.
 */
package com.galbedex.emigstcalculator;

import com.google.firebase.analytics.FirebaseAnalytics;

import lib.common.callback.FraudCallback;
import app.billing.IapManager;
import app.util.AdsFraudLimiter;
import app.util.PrefHelper;
import lib.common.app.BaseApplication;

public class ApplicationMain extends BaseApplication {
    /**
     * Static, so other classes can log without a Context; it stays null until onCreate has run.
     */
    public static FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this);
        PrefHelper.init(this, "com.galbedex.emigstcalculator");

        String productId = "com_galbedex_emigstcalculator_gold";
        IapManager.init(this, "com.galbedex.emigstcalculator").addSku(productId)
                .setExpiryMillis(259200000L)
                .setRetryDelay(3600000L);

        AdsFraudLimiter.init().setClickCountLimit(2L).setClickWindowSeconds(6000L).setFraudCallback(FraudCallback.callback);


    }
}
