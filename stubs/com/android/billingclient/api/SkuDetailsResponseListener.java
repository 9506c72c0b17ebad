/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package com.android.billingclient.api;

import d.a.a.a.g;

import java.util.List;

/** Hears the product details that were asked for. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(g result, List<SkuDetails> skuDetails);
}
