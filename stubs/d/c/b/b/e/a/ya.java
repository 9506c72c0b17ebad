/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

/** Creates mediation adapters; the stand-in has none. */
public class ya {
}
