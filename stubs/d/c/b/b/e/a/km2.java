/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

/** Stands for the initialisation status when initialisation is unavailable. */
public class km2 {
    public final fm2 mobileAds;

    public km2(fm2 mobileAds) {
        this.mobileAds = mobileAds;
    }
}
