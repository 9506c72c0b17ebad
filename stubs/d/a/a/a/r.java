/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

/** Billing results for the refusals. */
public final class r {
    public static final g f = new g(5, "Invalid SKU type.");
    public static final g g = new g(-2, "Extra params are not supported.");
    public static final g h = new g(-2, "Offer id tokens are not supported.");
    public static final g j = new g(6, "An internal error occurred.");
    public static final g l = new g(-1, "Billing service is not connected.");
    public static final g m = new g(-3, "Billing service timed out.");
    public static final g n = new g(-2, "Subscriptions are not supported.");
    public static final g o = new g(-2, "Subscription updates are not supported.");
    public static final g p = new g(-2, "Multi-item purchases are not supported.");
}
