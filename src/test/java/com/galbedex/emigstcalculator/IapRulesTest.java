/*
 * Tests IapManager's purchase record, kept in shared preferences, and the billing callbacks that
 * update it. setUp clears shared state and takes the IapManager singleton and the preferences
 * behind PrefHelper. connect obtains a billing client and records its connection result in calls,
 * and checkTask builds a PurchaseCheckTask whose three outcomes append owned, pending or none to
 * that same list. Purchases are seeded with d_2.recordPurchase and saved with savePurchase.
 * flushBilling must follow any step whose outcome arrives later, before preferences or d_2 are
 * read.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.galbedex.emigstcalculator.activity.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.BillingFlowLauncher;
import app.billing.IapManager;
import app.billing.PurchaseCheckTask;
import app.billing.PurchaseQueryListener;
import app.util.PrefHelper;
import d.a.a.a.d_2;
import d.a.a.a.g;

/** IapManager's purchase bookkeeping and the billing callbacks' branches. */
@RunWith(RobolectricTestRunner.class)
public class IapRulesTest {

    public IapManager manager;
    public Context context;
    public SharedPreferences prefs;
    /**
     * Outcome callbacks are collected in order, so a test can assert exactly which branches ran.
     */
    public List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        reset();
        manager = (IapManager) IapManager.getInstance();
        context = RuntimeEnvironment.getApplication();
        prefs = PrefHelper.getInstance().prefs;
    }

    public void connect() {
        manager.getBillingClient(context).b(result -> calls.add("connected " + result.a));
    }

    public PurchaseCheckTask checkTask() {
        return new PurchaseCheckTask(manager, context, () -> calls.add("owned"), () -> calls.add("pending"),
                () -> calls.add("none"));
    }

    @Test
    public void restorePurchasesFollowsTheStoredRecord() throws Exception {
        long now = System.currentTimeMillis();
        // no token: nothing stored, billing not even connected
        assertFalse(manager.restorePurchases(context));
        // With no saved token, restorePurchases returns false and billingClient stays null.
        assertNull(manager.billingClient);

        // pending past the expiry: consumed in the store and cleared
        connect();
        // The purchase time is 259200000 ms plus one more second in the past, and the same pending
        // record is seeded in d_2 and saved in the manager.
        d_2.recordPurchase("inapp", purchase("old", 2, now - 259200000L - 1000, false));
        manager.savePurchase(purchase("old", 2, now - 259200000L - 1000, false));
        assertFalse(manager.restorePurchases(context));
        flushBilling();
        // After the flush the purchase is gone from d_2 and the saved token is cleared to empty.
        assertNull(d_2.find("old"));
        assertEquals("", manager.getPurchaseToken());

        // pending within the expiry: rechecked once the retry delay has passed, not before
        manager.savePurchase(purchase("fresh", 2, now, false));
        // d_2 now reports the same token as purchased and acknowledged, so the restore raises the
        // stored status from pending to PURCHASED.
        d_2.recordPurchase("inapp", purchase("fresh", 1, now, true));
        assertTrue(manager.restorePurchases(context));
        assertEquals("PURCHASED", prefs.getString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", ""));
        // Saving the pending record again and restoring straight away keeps PENDING, because the
        // last check has only just been made.
        manager.savePurchase(purchase("fresh", 2, now, false));
        assertTrue(manager.restorePurchases(context));
        assertEquals("PENDING", prefs.getString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", ""));

        // purchased but unacknowledged: acknowledged when the store owns it, left as is otherwise
        manager.savePurchase(purchase("fresh", 1, now, false));
        // Setting the last-check time to 1 puts it far in the past, so the recheck runs at once.
        prefs.edit().putLong("IAP_PAID_LAST_CHECK_TIMESTAMP_PREFERENCE_KEY", 1L).commit();
        assertTrue(manager.restorePurchases(context));
        flushBilling();
        assertTrue(prefs.getBoolean("IAP_PAID_ACK_STATUS_PREFERENCE_KEY", false));
        // A token that d_2 has no record of stays unacknowledged after the flush.
        manager.savePurchase(purchase("unknown", 1, now, false));
        prefs.edit().putLong("IAP_PAID_LAST_CHECK_TIMESTAMP_PREFERENCE_KEY", 1L).commit();
        assertTrue(manager.restorePurchases(context));
        flushBilling();
        assertFalse(prefs.getBoolean("IAP_PAID_ACK_STATUS_PREFERENCE_KEY", true));
    }

    @Test
    public void purchaseCheckTaskSortsPurchases() throws Exception {
        long now = System.currentTimeMillis();
        connect();
        calls.clear();
        // With nothing recorded, the task reports only none.
        checkTask().onAction();
        assertEquals(Arrays.asList("none"), calls);

        // Of two pending purchases, the older is consumed and removed and the recent one becomes
        // the saved token, and only the pending callback runs.
        d_2.recordPurchase("inapp", purchase("old", 2, now - 259200000L - 1000, false));
        d_2.recordPurchase("inapp", purchase("young", 2, now, false));
        calls.clear();
        checkTask().onAction();
        flushBilling();
        assertEquals(Arrays.asList("pending"), calls);
        assertNull(d_2.find("old"));
        assertEquals("young", manager.getPurchaseToken());
        assertEquals("PENDING", prefs.getString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", ""));

        d_2.store.clear();
        // A purchased and acknowledged record gives owned and PURCHASED without any flush.
        d_2.recordPurchase("inapp", purchase("owned", 1, now, true));
        calls.clear();
        checkTask().onAction();
        assertEquals(Arrays.asList("owned"), calls);
        assertEquals("PURCHASED", prefs.getString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", ""));
    }

    @Test
    public void purchaseQueryListenerSavesReportedPurchases() throws Exception {
        connect();
        // The listener registered with the client is reached through its fields as they stand.
        PurchaseQueryListener listener = ((d_2) manager.getBillingClient(context)).d_4.b.a_4;
        manager.listener = () -> calls.add("recheck");

        // A result built with code 6 leaves the saved token empty, while the results built with
        // code 0 below are acted on.
        listener.onPurchasesQueried(new g(6, "error"), Arrays.asList(purchase("ignored", 1, 1L, false)));
        assertEquals("", manager.getPurchaseToken());

        Purchase pending = purchase("pend", 2, 5L, false);
        // A pending report is saved, sets the recheck flag, resets the last-check time to 0 and
        // calls the manager's listener.
        listener.onPurchasesQueried(new g(0, ""), Arrays.asList(pending));
        assertEquals("pend", manager.getPurchaseToken());
        assertTrue(prefs.getBoolean("IAP_PAID_SHOULD_RECHECK_PREFERENCE_KEY", false));
        assertEquals(0L, prefs.getLong("IAP_PAID_LAST_CHECK_TIMESTAMP_PREFERENCE_KEY", 1));
        assertTrue(calls.contains("recheck"));

        d_2.recordPurchase("inapp", purchase("bought", 1, 5L, false));
        // A purchased report is stored as PURCHASED, and after the flush d_2's record for it
        // answers true to e().
        listener.onPurchasesQueried(new g(0, ""), Arrays.asList(purchase("bought", 1, 5L, false)));
        flushBilling();
        assertEquals("PURCHASED", prefs.getString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", ""));
        assertTrue(d_2.find("bought").e());
    }

    @Test
    public void billingFlowLauncherRefusesWithoutDetailsOrConnection() throws Exception {
        ActivityMain activity = start();
        BillingFlowLauncher launcher = new BillingFlowLauncher(manager, activity, context);
        // An empty or a null details list starts no activity.
        launcher.launchBillingFlow(new g(0, ""), new ArrayList<>());
        launcher.launchBillingFlow(new g(0, ""), null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // not connected: the refusal goes to the purchases listener, and nothing is saved
        manager.billingClient = null;
        // With billingClient cleared, even a valid details list starts no flow and saves no token.
        launcher.launchBillingFlow(new g(0, ""),
                Arrays.asList(new com.android.billingclient.api.SkuDetails("{\"productId\":\"p\",\"type\":\"inapp\"}")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", manager.getPurchaseToken());
    }
}
