/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/** Billing client: b connects, a acknowledges a purchase, querySkuDetailsAsync fetches product details. */
public abstract class c_2 {
    public abstract void b(e_2 listener);

    public abstract void a(a params, b_2 listener);

    public abstract void querySkuDetailsAsync(String type, List<String> skuIds, SkuDetailsResponseListener listener);
}
