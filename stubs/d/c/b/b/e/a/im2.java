/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

import android.content.Context;

/** The settings and the context handed to the settings manager. */
public class im2 {
    public final fm2 mobileAds;
    public final Context context;

    public im2(fm2 mobileAds, Context context) {
        this.mobileAds = mobileAds;
        this.context = context;
    }
}
