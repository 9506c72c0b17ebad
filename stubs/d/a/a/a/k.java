/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/** Queries the store's purchases of a type. */
public class k implements Callable<Purchase.a> {
    public final d_2 client;
    public final String type;

    public k(d_2 client, String type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public Purchase.a call() {
        return new Purchase.a(new g(0, ""), d_2.purchases(type));
    }
}
