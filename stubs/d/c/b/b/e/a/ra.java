/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

import android.content.Context;

/** Mediation set-up, created once. */
public class ra {
    public static ra b;
    public Context context;

    public void a(Context context, String appId) {
        this.context = context.getApplicationContext();
    }
}
