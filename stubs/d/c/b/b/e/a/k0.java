/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

import android.content.Context;

/** A feature flag with its default value; R2: initialisation is available. */
public final class k0 {
    public static final k0 R2 = new k0(true);

    public final boolean defaultValue;

    public k0(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Loads the flags for this context; the stand-in has no overrides, so defaults apply. */
    public static void a(Context context) {
    }
}
