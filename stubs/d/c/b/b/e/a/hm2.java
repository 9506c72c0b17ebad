/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

import d.c.b.b.a.w.c_2;

/** Tells a listener the initialisation status. */
public class hm2 implements Runnable {
    public final fm2 mobileAds;
    public final c_2 listener;

    public hm2(fm2 mobileAds, c_2 listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(mobileAds.a());
    }
}
