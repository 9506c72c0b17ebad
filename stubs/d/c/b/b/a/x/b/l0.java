/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.a.x.b;

public final class l0 {

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void b(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
