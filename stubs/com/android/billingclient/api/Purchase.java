/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package com.android.billingclient.api;

import d.a.a.a.g;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A purchase, from its JSON: a the JSON text; a() order id, b() state (1 purchased, 2 pending),
 * c() purchase time, d() token, e() acknowledged.
 */
public class Purchase {
    public final String a;
    public final JSONObject json;

    /**
     * Takes only the JSON, while the library's constructor also takes the purchase signature.
     */
    public Purchase(String json) throws JSONException {
        this.a = json;
        this.json = new JSONObject(json);
    }

    public String a() {
        return json.optString("orderId");
    }

    public int b() {
        return json.optInt("purchaseState", 1);
    }

    public long c() {
        return json.optLong("purchaseTime");
    }

    public String d() {
        return json.optString("purchaseToken");
    }

    public boolean e() {
        return json.optBoolean("acknowledged");
    }

    /** The result of a purchases query: a the purchases. */
    public static class a {
        public final g result;
        public final List<Purchase> a;

        public a(g result, List<Purchase> purchases) {
            this.result = result;
            this.a = purchases;
        }
    }
}
