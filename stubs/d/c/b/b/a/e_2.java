/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.a;

import android.content.Context;
import android.provider.Settings;

import d.c.b.b.e.a.fm2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** An ad request, built by e_2.a; a tells whether this device is a test device. */
public class e_2 {
    public final a a;

    public e_2(a builder) {
        this.a = builder;
    }

    /** Builder of an ad request. */
    public static class a {

        /** True when the MD5 hex of this device's ANDROID_ID is among the configured test devices. */
        public boolean a(Context context) {
            p configuration = fm2.e().g;
            if (configuration == null || configuration.testDeviceIds == null) return false;
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId == null) return false;
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(androidId.getBytes()))
                    hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                return configuration.testDeviceIds.contains(hex.toString());
            } catch (NoSuchAlgorithmException e) {
                return false;
            }
        }
    }
}
