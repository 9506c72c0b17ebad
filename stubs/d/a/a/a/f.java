/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** Purchase flow parameters. */
public class f {
    public boolean a;
    public String b, c, d, e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
