/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.a;

/** An ad load error: code and message. */
public class m {
    public final int code;
    public final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
