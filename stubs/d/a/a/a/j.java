/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks the store for a buy intent. */
public class j implements Callable<Bundle> {
    public final d_2 client;
    public final SkuDetails skuDetails;
    public final String type;

    public j(d_2 client, SkuDetails skuDetails, String type) {
        this.client = client;
        this.skuDetails = skuDetails;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails.a(), type);
    }
}
