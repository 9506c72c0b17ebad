/* Stand-in for the Play Billing library (not served here; billing is a service): only what app/billing calls, under the names it calls. It answers unpaid: its store holds no purchase unless a test records one. */
package d.a.a.a;

import android.util.Log;

/** Runs when consuming a purchase timed out. */
public class y implements Runnable {
    public final i listener;
    public final h params;

    public y(i listener, h params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        // Only logs; Play Billing also gives the listener a timeout result.
        Log.w("BillingClient", "Timed out consuming " + params.a);
    }
}
