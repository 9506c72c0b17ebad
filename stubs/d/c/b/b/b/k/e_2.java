/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.b.k;

import android.util.Log;

/** The SDK's logger. */
public final class e_2 {

    public static void Z1(String message) {
        Log.w("Ads", message);
    }

    public static void M1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
