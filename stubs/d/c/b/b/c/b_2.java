/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.c;

/** Wraps an object to hand it to the settings manager. */
public class b_2 {
    public final Object object;

    public b_2(Object object) {
        this.object = object;
    }
}
