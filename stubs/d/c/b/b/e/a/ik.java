/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

import android.os.Handler;
import android.os.Looper;

public final class ik {
    /** Handler on the main thread. */
    public static final Handler b = new Handler(Looper.getMainLooper());
}
