/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.a.w;

/** Initialisation status: whether the SDK finished initialising. */
public class b_2 {
    public final boolean ready;

    public b_2(boolean ready) {
        this.ready = ready;
    }
}
