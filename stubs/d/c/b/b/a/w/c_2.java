/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.a.w;

/** Called with the initialisation status once the SDK is initialised. */
public interface c_2 {
    void a(b_2 status);
}
