/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

/** Parameters to consume a purchase: a is its token. */
public class h {
    public String a;
}
