/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

/** A billing result: a the response code (0 OK), b the debug message. */
public class g {
    public final int a;
    public final String b;

    public g(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
