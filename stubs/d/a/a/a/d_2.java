/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.billing.PurchaseQueryListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The billing client, over a small in-memory store. b the library version, e the context,
 * h i k l n o p q the features the store supports once connected, d_4.b.a_4 the purchases listener.
 */
public class d_2 extends c_2 {
    /** The store's purchases by type; empty unless a test records one. */
    public static final Map<String, List<Purchase>> store = new HashMap<>();
    /** Runs the store's calls off the main thread, one at a time; answers are posted to the main looper. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final String b = "3.0.3";
    public final Context e;
    public final Listeners d_4;
    public boolean h, i, k, l, n, o, p, q;
    public boolean ready;

    public d_2(String version, Context context, PurchaseQueryListener listener) {
        this.e = context.getApplicationContext();
        this.d_4 = new Listeners(listener);
    }

    /** Records a purchase in the store, as a finished purchase flow would. Only tests call this. */
    public static void recordPurchase(String type, Purchase purchase) {
        synchronized (store) {
            if (!store.containsKey(type)) store.put(type, new ArrayList<>());
            store.get(type).add(purchase);
        }
    }

    /** The store's purchases of a type. */
    public static List<Purchase> purchases(String type) {
        synchronized (store) {
            return store.containsKey(type) ? new ArrayList<>(store.get(type)) : new ArrayList<>();
        }
    }

    /** Finds a stored purchase by token, with its type, or null. */
    public static Purchase find(String token) {
        synchronized (store) {
            for (List<Purchase> purchases : store.values())
                for (Purchase purchase : purchases)
                    if (purchase.d().equals(token)) return purchase;
            return null;
        }
    }

    /** Removes the stored purchase with this token; false when there is none. */
    public static boolean remove(String token) {
        synchronized (store) {
            for (List<Purchase> purchases : store.values())
                if (purchases.removeIf(purchase -> purchase.d().equals(token))) return true;
            return false;
        }
    }

    public boolean c() {
        return ready;
    }

    @Override
    public void b(e_2 listener) {
        // Connects at once and calls back on the caller's thread before returning, where the
        // library binds to the Play service and answers later.
        ready = true;
        h = i = k = l = n = o = p = q = true;
        listener.a(new g(0, ""));
    }

    @Override
    public void a(a params, b_2 listener) {
        if (!c()) {
            listener.a(r.l);
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            g result = acknowledge(params.a);
            main.post(() -> listener.a(result));
        });
    }

    /** Marks the stored purchase with this token acknowledged: 0, or 8 when the store has none. */
    public static g acknowledge(String token) {
        synchronized (store) {
            Purchase purchase = find(token);
            if (purchase == null) return new g(8, "Item not owned.");
            try {
                Purchase acknowledged = new Purchase(new JSONObject(purchase.a).put("acknowledged", true).toString());
                for (List<Purchase> purchases : store.values())
                    purchases.replaceAll(p -> p == purchase ? acknowledged : p);
            } catch (JSONException ex) {
                return r.j;
            }
        }
        return new g(0, "");
    }

    @Override
    public void querySkuDetailsAsync(String type, List<String> skuIds, SkuDetailsResponseListener listener) {
        if (!c()) {
            listener.onSkuDetailsResponse(r.l, null);
            return;
        }
        // Details are built from the ids alone, with only id and type, and handed back before this
        // returns; the library asks the Play service and answers later with full details such as
        // price.
        List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : skuIds)
                details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", type).toString()));
        } catch (JSONException ex) {
            listener.onSkuDetailsResponse(r.j, null);
            return;
        }
        listener.onSkuDetailsResponse(new g(0, ""), details);
    }

    /**
     * Runs the call off the main thread; onTimeout runs if it is still going after timeoutMs.
     * Null when the call could not start.
     */
    public Future f(Callable callable, long timeoutMs, Runnable onTimeout) {
        try {
            Future future = executor.submit(callable);
            if (onTimeout != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!future.isDone() && future.cancel(true)) onTimeout.run();
                }, timeoutMs);
            }
            return future;
        } catch (RejectedExecutionException ex) {
            return null;
        }
    }

    /** The result for a call that could not start. */
    public g e() {
        return c() ? r.j : r.l;
    }

    /** The store's answer to a purchase: already owned (7), or 0 and the purchase screen to show. */
    public Bundle buyIntent(String sku, String type) {
        Bundle bundle = new Bundle();
        for (Purchase purchase : purchases(type)) {
            if (sku.equals(purchase.json.optString("productId"))) {
                bundle.putInt("RESPONSE_CODE", 7);
                bundle.putString("DEBUG_MESSAGE", "Item already owned.");
                return bundle;
            }
        }
        bundle.putInt("RESPONSE_CODE", 0);
        Intent intent = new Intent(e, ProxyBillingActivity.class).putExtra("sku", sku);
        // The screen this opens cancels at once, so no purchase reaches the store this way, unlike
        // the library's buy intent, which runs the Play purchase flow.
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    /** Holds the receiver of purchase updates. */
    public static class Listeners {
        public final Receiver b;

        public Listeners(PurchaseQueryListener listener) {
            b = new Receiver(listener);
        }
    }

    /** Receives purchase updates for a_4. */
    public static class Receiver {
        public final PurchaseQueryListener a_4;

        public Receiver(PurchaseQueryListener listener) {
            a_4 = listener;
        }
    }
}
