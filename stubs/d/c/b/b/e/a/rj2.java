/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

/** Flag values: j.f.a(flag) reads a flag. */
public final class rj2 {
    public static final rj2 j = new rj2();
    public final Flags f = new Flags();

    public static final class Flags {
        public Boolean a(k0 flag) {
            return flag.defaultValue;
        }
    }
}
