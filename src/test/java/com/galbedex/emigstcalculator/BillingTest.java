/*
 * Robolectric tests of the remove-ads path. openUpgrade starts ActivityMain and clicks the
 * removeAds menu item. Each test then checks which fragment is current and what the billing layer
 * holds. Purchases are seeded with d_2.recordPurchase and, in one test, also with
 * IapManager.savePurchase. flushBilling is called wherever the assertions depend on billing
 * callbacks. setUp resets shared state and fetches the IapManager singleton.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.galbedex.emigstcalculator.activity.ActivityMain;
import com.galbedex.emigstcalculator.fragment.FmHome;
import com.galbedex.emigstcalculator.fragment.FmPayment;
import com.galbedex.emigstcalculator.fragment.FmUpgrade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.billing.IapManager;
import app.util.PrefHelper;
import d.a.a.a.d_2;

/** Remove ads, upgrade and payment, run from ActivityMain. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    public IapManager manager;

    @Before
    public void setUp() {
        reset();
        manager = (IapManager) IapManager.getInstance();
    }

    public static ActivityMain openUpgrade() {
        ActivityMain activity = start();
        shadowOf(activity).clickMenuItem(R.id.removeAds);
        // Returns after idle, so callers assert on the screen the menu item opened.
        idle();
        return activity;
    }

    @Test
    public void removeAdsWithoutPurchaseShowsUpgradeAndLaterGoesBack() {
        ActivityMain activity = openUpgrade();
        assertTrue(current(activity) instanceof FmUpgrade);
        assertEquals("Premium License", text(activity, R.id.tvFragmentUpgradeName));
        String benefits = text(activity, R.id.tvUpgradeValue);
        // Each of the five benefit strings must appear inside the single benefits text.
        for (int id : new int[]{R.string.iap_benefit_no_ads, R.string.iap_benefit_multiple_device,
                R.string.iap_benefit_one_time_purchase, R.string.iap_benefit_support_development,
                R.string.iap_benefit_can_restore}) {
            assertTrue(benefits.contains(activity.getString(id)));
        }

        click(activity, R.id.btUpgradeLater);
        assertTrue(current(activity) instanceof FmHome);
    }

    @Test
    public void upgradeWithoutPurchaseLaunchesThePurchaseFlowAndBuysNothing() throws Exception {
        ActivityMain activity = openUpgrade();
        // With no purchase, the next started activity must be ProxyBillingActivity carrying a
        // BUY_INTENT extra. Nothing is bought, so restorePurchases returns false and the upgrade
        // screen stays current.
        click(activity, R.id.btUpgradeToPro);
        flushBilling();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(started.getParcelableExtra("BUY_INTENT"));
        assertTrue(d_2.purchases("inapp").isEmpty());
        assertFalse(manager.restorePurchases(activity));
        assertTrue(current(activity) instanceof FmUpgrade);
    }

    @Test
    public void recordedPurchaseIsRestoredAndShownOnPayment() throws Exception {
        // Purchase made one minute ago, with state 1 and acknowledged. The date shown must equal
        // that time formatted as dd MMM, yyyy HH:mm:ss in the default time zone.
        long time = System.currentTimeMillis() - 60000;
        d_2.recordPurchase("inapp", purchase("paid", 1, time, true));
        ActivityMain activity = openUpgrade();
        click(activity, R.id.btUpgradeToPro);

        assertEquals(activity.getString(R.string.iap_success_restore_payment), ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof FmPayment);
        // For token paid, the order id is expected as GPA.paid.
        assertEquals("GPA.paid", text(activity, R.id.tvPaymentOrderId));
        assertEquals("PURCHASED", text(activity, R.id.tvPaymentOrderStatus));
        assertEquals(new SimpleDateFormat("dd MMM, yyyy HH:mm:ss").format(new Date(time)), text(activity, R.id.tvPaymentOrderDate));

        // now stored: Remove ads goes straight to the payment screen
        activity.onBackPressed();
        // Two back presses pop payment and then upgrade, which leaves FmHome current.
        activity.onBackPressed();
        idle();
        assertTrue(current(activity) instanceof FmHome);
        shadowOf(activity).clickMenuItem(R.id.removeAds);
        idle();
        assertTrue(current(activity) instanceof FmPayment);
    }

    @Test
    public void unacknowledgedPurchaseGetsAcknowledged() throws Exception {
        // The purchase starts unacknowledged. After the button, the test expects FmPayment and the
        // ack preference stored as true.
        d_2.recordPurchase("inapp", purchase("unacked", 1, System.currentTimeMillis(), false));
        ActivityMain activity = openUpgrade();
        click(activity, R.id.btUpgradeToPro);
        flushBilling();
        assertTrue(d_2.find("unacked").e());
        assertTrue(current(activity) instanceof FmPayment);
        assertTrue(PrefHelper.getInstance().prefs.getBoolean("IAP_PAID_ACK_STATUS_PREFERENCE_KEY", false));

        // acknowledged once: a later start's restorePurchases starts no second acknowledgement
        start();
        assertEquals(1L, manager.getLastCheckTime());
    }

    @Test
    public void pendingPurchasePastExpiryIsConsumedAndCleared() throws Exception {
        // Purchase state 2 with a time 1000 ms further back than 259200000 ms before now. It is
        // both recorded and saved before the screen opens.
        long old = System.currentTimeMillis() - 259200000L - 1000;
        d_2.recordPurchase("inapp", purchase("stale", 2, old, false));
        manager.savePurchase(purchase("stale", 2, old, false));

        ActivityMain activity = openUpgrade();
        assertTrue(current(activity) instanceof FmUpgrade);
        // Opening the upgrade screen already empties the stored token, so the stale purchase is
        // not treated as owned.
        assertEquals("", manager.getPurchaseToken());

        click(activity, R.id.btUpgradeToPro);
        flushBilling();
        // After the button, the record is gone, the token stays empty, and the normal purchase
        // flow starts.
        assertNull(d_2.find("stale"));
        assertEquals("", manager.getPurchaseToken());
        assertEquals(ProxyBillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
