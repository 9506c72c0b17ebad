/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** Asks the store for a buy intent, with extra parameters. */
public class i0 implements Callable<Bundle> {
    public final d_2 client;
    public final int apiVersion;
    public final SkuDetails skuDetails;
    public final String type;
    public final f params;
    public final Bundle extras;

    public i0(d_2 client, int apiVersion, SkuDetails skuDetails, String type, f params, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails;
        this.type = type;
        this.params = params;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(skuDetails.a(), type);
    }
}
