/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

/** Hears the result of connecting to billing. */
public interface e_2 {
    void a(g result);
}
