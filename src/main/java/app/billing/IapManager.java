/*
 * Tracks one in-app purchase in shared preferences and starts follow-up billing calls from that
 * stored state. init creates the PrefHelper store and the single IapManager, and the builder calls
 * then add SKUs and timing. getInstance refuses to return until at least one SKU is registered, so
 * setRetryDelay and setExpiryMillis throw unless addSku has run first. savePurchase writes the
 * token, time, order id, status and acknowledgement flag, clearPurchaseState resets them, and
 * restorePurchases reads them to drop an expired unconfirmed purchase, query again after the retry
 * delay, or acknowledge a purchased order. The billing client is created once and reused by every
 * call.
 */
package app.billing;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import app.util.ActionCallback;
import app.util.PrefHelper;
import d.a.a.a.a;
import d.a.a.a.c_2;
import d.a.a.a.d_2;
import d.a.a.a.g;
import d.a.a.a.h;
import d.a.a.a.k;
import d.a.a.a.r;
import d.a.a.a.x;
import d.a.a.a.y;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class IapManager implements IapBuilder, IapApi {

    // attributes
    public static IapApi instance;
    /**
     * Static, so SKUs accumulate across calls and duplicates are kept; getInstance requires it to
     * be non-empty.
     */
    public static final List<String> skuList = new ArrayList<>();
    /**
     * Static minimum gap between the follow-up checks in restorePurchases, 10 000 ms by default.
     */
    public static long retryDelayMillis = 10 * 1000L; //10 sec
    /**
     * How long a purchase may stay not PURCHASED, counted from its stored purchase time, before
     * restorePurchases consumes and clears it.
     */
    public long expiryMillis = 120 * 1000L;  // 2 mins
    /**
     * Created lazily by getBillingClient and reused afterwards.
     */
    public c_2 billingClient;
    public ActionCallback listener;
//endof attributes

    public static IapBuilder init(Application context, String storeName) {
        // PrefHelper is set up here as well; an existing store is kept even if storeName differs.
        if (PrefHelper.instance == null) {
            PrefHelper.instance = new PrefHelper(context, storeName);
        }
        if (instance == null) {
            instance = new IapManager();
        }
        return (IapBuilder) instance;
    }

    public static IapApi getInstance(){
        if(instance==null){
            throw new RuntimeException("You have to call HMTIap.init(applicationContext, applicationId) first!!!");
        }
        if(skuList.isEmpty()){
            throw new RuntimeException("You have to call HMTIap.addSku(skuId) first!!!");
        }
        return instance;
    }
    @Override
    public IapBuilder addSku(String sku) {
        skuList.add(sku);
        // The SKU is added before getInstance runs, so the first addSku passes its non-empty
        // check.
        return (IapBuilder) getInstance();
    }
    @Override
    public IapBuilder setRetryDelay(long delayInMillis) {
        retryDelayMillis = delayInMillis;
        return (IapBuilder) getInstance();
    }
    @Override
    public IapBuilder setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
        return (IapBuilder) getInstance();
    }
    /**
     * Returns true whenever a token is stored, except when an unconfirmed purchase has expired and
     * is cleared; the queries it starts finish later and don't change the result. Example:
     * purchase time 1 000 000, now 1 200 000, expiry 120 000 gives 200 000 > 120 000, so the token
     * is consumed and false is returned.
     */
    public boolean restorePurchases(Context context) {
        IapManager manager = (IapManager) getInstance();
        boolean hasPurchase = false;
        if(!manager.getPurchaseToken().isEmpty()){
            if(!PrefHelper.getInstance().prefs.getString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", "").equals("PURCHASED")){
                //drop a purchase that stayed unconfirmed longer than the expiry time
                if(System.currentTimeMillis() - Long.valueOf(PrefHelper.getInstance().prefs.getLong("IAP_PAID_TIMESTAMP_PREFERENCE_KEY", 1L)) > manager.expiryMillis){
                    manager.consumeToken(context, manager.getPurchaseToken());
                    manager.clearPurchaseState();
                    return false;
                }
                // With the default 10 s delay, calls within 10 s of the last check start nothing
                // new.
                if(System.currentTimeMillis() - manager.getLastCheckTime() > retryDelayMillis){
                    //query the purchase again once the retry delay has passed
                    manager.updateLastCheckTime();
                    PurchaseHandler processPurchase = new PurchaseHandler(manager, context);
                    manager.getBillingClient(context).b(new ErrorToastListener(manager, processPurchase, context));
                }
            } else if(!PrefHelper.getInstance().prefs.getBoolean("IAP_PAID_ACK_STATUS_PREFERENCE_KEY", true)
                    && System.currentTimeMillis() - manager.getLastCheckTime() > retryDelayMillis){
                //acknowledge a purchased but not yet acknowledged order
                manager.updateLastCheckTime();
                String purchaseToken = manager.getPurchaseToken();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                a params = new a();
                params.a = purchaseToken;
                ConnectAndQueryTask acknowledger = new ConnectAndQueryTask(manager, context, params);
                manager.getBillingClient(context).b(new ErrorToastListener(manager, acknowledger, context));
            }
            // Set for every stored token, including the query and acknowledge paths whose outcomes
            // arrive later.
            hasPurchase = true;
        }
        return hasPurchase;
    }
    /**
     * Throws before touching the billing client when the purchase has no token; loading is only
     * passed on to BillingConnector.
     */
    public final void consumePurchase(Context context, Purchase purchase, boolean loading) {
        String INAPP_PURCHASE_TOKEN = purchase.d();
        if (INAPP_PURCHASE_TOKEN==null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        a params = new a();
        params.a = INAPP_PURCHASE_TOKEN;
        BillingConnector verifier = new BillingConnector(this, context, params, loading);
        getBillingClient(context).b(new ErrorToastListener(this, verifier, context));
    }
    /**
     * The context is checked only on first creation; later calls return the existing client and
     * ignore the context, even null.
     */
    public final c_2 getBillingClient(Context context) {
        if (billingClient == null) {
            PurchaseQueryListener purchaseListener = new PurchaseQueryListener(this, context);
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            billingClient = new d_2(null, context, purchaseListener);
        }
        return billingClient;
    }
    /**
     * The empty token written here makes the next restorePurchases call return false without
     * further work.
     */
    public final void clearPurchaseState(){
        //order status
        setAcknowledged(false);
        //time
        SharedPreferences.Editor prefsEditor3 = PrefHelper.getInstance().prefs.edit();
        prefsEditor3.putLong("IAP_PAID_TIMESTAMP_PREFERENCE_KEY", 0L);
        prefsEditor3.apply();
        //token as ""
        SharedPreferences.Editor prefsEditor4 = PrefHelper.getInstance().prefs.edit();
        prefsEditor4.putString("IAP_PAID_TOKEN_PREFERENCE_KEY", "");
        prefsEditor4.apply();
        //order number and status as ""
        SharedPreferences.Editor prefsEditor5 = PrefHelper.getInstance().prefs.edit();
        prefsEditor5.putString("IAP_PAID_ORDER_ID_PREFERENCE_KEY", "");
        prefsEditor5.apply();
        SharedPreferences.Editor prefsEditor6 = PrefHelper.getInstance().prefs.edit();
        prefsEditor6.putString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", "");
        prefsEditor6.apply();
    }
    public final long getLastCheckTime() {
        // The default 1 lets the first throttle check pass, since nearly any current time is more
        // than retryDelayMillis after it.
        return Long.valueOf(PrefHelper.getInstance().prefs.getLong("IAP_PAID_LAST_CHECK_TIMESTAMP_PREFERENCE_KEY", 1));
    }
    public final String getPurchaseToken() {
        // The empty string, not null, is the no-purchase marker that restorePurchases tests.
        return PrefHelper.getInstance().prefs.getString("IAP_PAID_TOKEN_PREFERENCE_KEY", "");
    }
    /**
     * Blocks the calling thread for up to 5000 ms; a timeout, a cancellation or any other
     * exception becomes a result with no list, and a missing list becomes an empty one, so callers
     * never get null.
     */
    public final List<Purchase> queryPurchases(Context context) {
        d_2 client = (d_2) getBillingClient(context);
        Purchase.a result;
        if (!client.c()) {
            result = new Purchase.a(r.l, null);
        } else if (TextUtils.isEmpty("inapp")) {
            d.c.b.b.e.e.a.b("BillingClient", "Please provide a valid SKU type.");
            result = new Purchase.a(r.f, null);
        } else {
            Future future = client.f(new k(client, "inapp"), 5000L, null);
            try {
                result = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
            } catch (TimeoutException | CancellationException e) {
                result = new Purchase.a(r.m, null);
            } catch (Exception e) {
                result = new Purchase.a(r.j, null);
            }
        }
        List<Purchase> emptyList = new ArrayList<>();
        List<Purchase> purchases = result.a;
        return purchases != null ? purchases : emptyList;
    }
    public final void setAcknowledged(boolean ack) {
        SharedPreferences.Editor prefsEditor = PrefHelper.getInstance().prefs.edit();
        prefsEditor.putBoolean("IAP_PAID_ACK_STATUS_PREFERENCE_KEY", ack);
        prefsEditor.apply();
    }
    /**
     * Nothing is returned to the caller; the outcome goes only to DefaultListener.INSTANCE, so
     * restorePurchases clears local state without waiting for it.
     */
    public final void consumeToken(Context context, String purchaseToken) {
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        h params = new h();
        params.a = purchaseToken;
        DefaultListener consumeListener = DefaultListener.INSTANCE;
        d_2 client = (d_2) getBillingClient(context);
        if (!client.c()) {
            //client not ready
            g result = r.l;
        } else if (client.f(new x(client, params, consumeListener), 30000L, new y(consumeListener, params)) == null) {
            client.e();
        }
    }
    public final void updateLastCheckTime(){
        // Uses the wall clock, matching the System.currentTimeMillis comparisons in
        // restorePurchases.
        PrefHelper.getInstance().putLong("IAP_PAID_LAST_CHECK_TIMESTAMP_PREFERENCE_KEY", System.currentTimeMillis());
    }
    /**
     * Overwrites the one stored purchase, so saving a second purchase replaces the first.
     */
    public final void savePurchase(Purchase purchase){
        String sku = purchase.a;
        int state = purchase.b();
        long purchaseTimeMillis = purchase.c();
        String orderId = purchase.a();
        String purchaseToken = purchase.d();
        boolean acknowledged = purchase.e();

        //purchase state 1 is purchased
        String orderString = (state == 1 ? "PURCHASED" : "PENDING");
        setAcknowledged(acknowledged);
        //set time
        SharedPreferences.Editor prefsEditor2 = PrefHelper.getInstance().prefs.edit();
        // The purchase time, not the save time, starts the expiry clock, so an old pending
        // purchase may be dropped on the next restorePurchases call.
        prefsEditor2.putLong("IAP_PAID_TIMESTAMP_PREFERENCE_KEY", purchaseTimeMillis);
        prefsEditor2.apply();
        //set purchase token
        SharedPreferences.Editor prefsEditor3 = PrefHelper.getInstance().prefs.edit();
        prefsEditor3.putString("IAP_PAID_TOKEN_PREFERENCE_KEY", purchaseToken);
        prefsEditor3.apply();
        //order number and status
        SharedPreferences.Editor prefsEditor4 = PrefHelper.getInstance().prefs.edit();
        prefsEditor4.putString("IAP_PAID_ORDER_ID_PREFERENCE_KEY", orderId);
        prefsEditor4.apply();
        SharedPreferences.Editor prefsEditor5 = PrefHelper.getInstance().prefs.edit();
        prefsEditor5.putString("IAP_PAID_ORDER_STATUS_PREFERENCE_KEY", orderString);
        prefsEditor5.apply();
    }
}
