/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks the store for a buy intent that replaces an older product. */
public class j0 implements Callable<Bundle> {
    public final d_2 client;
    public final f params;
    public final SkuDetails skuDetails;

    public j0(d_2 client, f params, SkuDetails skuDetails) {
        this.client = client;
        this.params = params;
        this.skuDetails = skuDetails;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails.a(), skuDetails.b());
    }
}
