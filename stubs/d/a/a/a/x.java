/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import java.util.concurrent.Callable;

/** Consumes a purchase: the store forgets the purchase with that token. */
public class x implements Callable<Void> {
    public final d_2 client;
    public final h params;
    public final i listener;

    public x(d_2 client, h params, i listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The listener is never called; Play Billing reports the consume result to it.
        d_2.remove(params.a);
        return null;
    }
}
