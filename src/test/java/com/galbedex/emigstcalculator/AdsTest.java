/*
 * Robolectric tests that start ActivityMain through the shared Screens helpers. They check the
 * banner area, the click-based fraud limiter kept in preferences, the absence of ads for premium
 * users and screens without ads, a failed load, and the ad size chosen for several screen sizes.
 * setUp calls the shared reset before every test, and each test starts its own activity.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.galbedex.emigstcalculator.activity.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.billing.IapManager;
import app.util.AdsFraudLimiter;
import app.util.PrefHelper;
import d.a.a.a.d_2;
import d.c.b.b.a.f;
import d.c.b.b.a.h;
import d.c.b.b.a.m;

/** Banner ad and ad-click limiter, run from ActivityMain. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() {
        reset();
    }

    public static h banner(ActivityMain activity) {
        // The banner is taken to be the first child of adViewContainer. Null means no banner view
        // was added.
        return activity.adViewContainer.getChildCount() == 0 ? null : (h) activity.adViewContainer.getChildAt(0);
    }

    public static boolean adAreaShown(ActivityMain activity) {
        // The ad area counts as shown only when both the wrapper and the inner container are
        // shown.
        return shown(activity, R.id.adContainerWrapper) && shown(activity, R.id.adContainer);
    }

    @Test
    public void bannerShowsAndClicksPastTheLimitHideIt() {
        ActivityMain activity = start();
        assertTrue(adAreaShown(activity));
        assertEquals(View.GONE, activity.adLoading.getVisibility());
        h banner = banner(activity);
        assertEquals(View.VISIBLE, banner.getVisibility());

        // First click: the stored click count becomes 1, the area stays up, and nothing is logged
        // under the analytics tag.
        banner.performClick();
        idle();
        assertEquals(1L, (long) PrefHelper.getInstance().getLong(activity.getString(R.string.ads_fraud_limit_click_count_key), 0));
        assertTrue(adAreaShown(activity));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());

        // Second click reaches the limit: the area hides and exactly one log entry containing
        // fraud_block is written.
        banner.performClick();
        idle();
        assertFalse(adAreaShown(activity));
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("fraud_block"));

        // A fresh start reads the blocked state back from preferences, so no banner is created and
        // no second event is logged.
        ActivityMain again = start();
        assertFalse(adAreaShown(again));
        assertNull(banner(again));
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }

    /** Keeps AdsActivity's default answer: this screen wants no ads. */
    public static class ActivityWithoutAds extends ActivityMain {
        @Override
        public boolean shouldShowAds() {
            return false;
        }
    }

    @Test
    public void activityThatWantsNoAdsLoadsNone() {
        ActivityMain activity = Robolectric.buildActivity(ActivityWithoutAds.class).setup().get();
        idle();
        assertFalse(adAreaShown(activity));
        assertNull(banner(activity));
    }

    @Test
    public void premiumUserGetsNoBanner() throws Exception {
        // The purchase has token-1, state 1 and acknowledged true. Both calls run before start, so
        // the activity sees it while setting up its ads.
        Purchase purchase = purchase("token-1", 1, System.currentTimeMillis(), true);
        d_2.recordPurchase("inapp", purchase);
        ((IapManager) IapManager.getInstance()).savePurchase(purchase);

        ActivityMain activity = start();
        assertFalse(adAreaShown(activity));
        assertNull(banner(activity));
    }

    @Test
    public void failedLoadHidesTheAdArea() {
        ActivityMain activity = start();
        // After the error with code 3 and "No fill" reaches the banner's listener, the area hides
        // and liveBannerView is null.
        banner(activity).getAdListener().s(new m(3, "No fill"));
        assertFalse(adAreaShown(activity));
        assertNull(activity.liveBannerView);
    }

    @Test
    public void fraudLimiterCountsBlocksAndStartsNewWindows() {
        Context context = RuntimeEnvironment.getApplication();
        String countKey = context.getString(R.string.ads_fraud_limit_click_count_key);
        String strikeKey = context.getString(R.string.ads_fraud_strike_count_key);
        String timeKey = context.getString(R.string.ads_fraud_limit_click_time_key);
        PrefHelper prefs = PrefHelper.getInstance();

        // never clicked: a new window, allowed
        assertTrue(AdsFraudLimiter.getInstance().isNewClickCycle(context));
        // checkFraud allows while the stored count is below the limit. Each saveClickTime raises
        // the count by one.
        assertTrue(AdsFraudLimiter.checkFraud(context));
        AdsFraudLimiter.saveClickTime(context);
        assertEquals(1L, (long) prefs.getLong(countKey, 0));
        assertTrue(AdsFraudLimiter.checkFraud(context));

        // the second click reaches the limit of 2: blocked, strikes grow
        AdsFraudLimiter.saveClickTime(context);
        assertEquals(2L, (long) prefs.getLong(countKey, 0));
        assertFalse(AdsFraudLimiter.checkFraud(context));
        // Each blocked check adds one strike, so two blocked calls leave the strike count at 2.
        assertFalse(AdsFraudLimiter.checkFraud(context));
        assertEquals(2L, (long) prefs.getLong(strikeKey, 0));

        // the window of 6000 s has passed: allowed, and the next click starts over
        prefs.putLong(timeKey, AdsFraudLimiter.currentTimeSeconds() - 6000);
        // Moving the stored click time 6000 s back ends the window. The following saveClickTime
        // resets the count to 1 and the strikes to 0.
        assertTrue(AdsFraudLimiter.checkFraud(context));
        AdsFraudLimiter.saveClickTime(context);
        assertEquals(1L, (long) prefs.getLong(countKey, 0));
        assertEquals(0L, (long) prefs.getLong(strikeKey, 0));

        // checks disabled: always allowed
        AdsFraudLimiter.saveClickTime(context);
        // The count is 2 again here. Turning the flag off bypasses the limit, and turning it back
        // on blocks once more.
        AdsFraudLimiter.getInstance().fraudCheckEnabled = false;
        assertTrue(AdsFraudLimiter.checkFraud(context));
        AdsFraudLimiter.getInstance().fraudCheckEnabled = true;
        assertFalse(AdsFraudLimiter.checkFraud(context));
    }

    @Test
    public void adSizeFollowsScreenWidthWithinHeightBounds() {
        ActivityMain activity = start();
        int[][] cases = {
                // width dp, height dp, expected ad height dp
                {360, 640, 56}, {480, 800, 68}, {600, 800, 77}, {640, 800, 81}, {728, 1000, 90},
                {360, 300, 50}, {500, 400, 60}};
        // Each case resets the screen qualifiers on the same activity. computeAdSize must return
        // the full width in dp and the listed height: wider screens get taller ads, and the 300
        // and 400 dp tall screens get 50 and 60.
        for (int[] c : cases) {
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-h" + c[1] + "dp");
            f size = activity.computeAdSize();
            assertEquals("width for " + c[0], c[0], size.width);
            assertEquals("height for " + c[0] + "x" + c[1], c[2], size.height);
            assertTrue(size.d_4);
        }
    }
}
