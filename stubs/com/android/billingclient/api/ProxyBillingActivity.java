/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/** The store's purchase screen: it closes at once and nothing is bought. */
public class ProxyBillingActivity extends Activity {

    /**
     * The library's activity runs the Play purchase flow; this one always cancels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
