/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.e.a;

import android.content.Context;
import android.os.RemoteException;

import d.c.b.b.a.p;
import d.c.b.b.a.w.b_2;
import d.c.b.b.a.w.c_2;

import java.util.ArrayList;

/**
 * The SDK's settings singleton: b the lock, g the request configuration, d_4 initialising,
 * e initialised, a_4 the listeners waiting for initialisation, c the settings manager.
 */
public class fm2 {
    public static fm2 instance;

    public final Object b = new Object();
    public p g;
    public boolean d_4;
    public boolean e;
    public final ArrayList<c_2> a_4 = new ArrayList<>();
    public SettingsManager c;
    public km2 h;

    public static synchronized fm2 e() {
        if (instance == null) instance = new fm2();
        return instance;
    }

    /** The initialisation status. */
    public b_2 a() {
        return new b_2(e);
    }

    /** The SDK version. */
    public String b() {
        return "20.2.0";
    }

    /** Creates the settings manager for this context, once. */
    public void d(Context context) {
        if (c == null) c = new SettingsManager(context);
    }

    /** Called back when initialisation completes: marks it done and tells every waiting listener. */
    public class a {
        public a(Object unused) {
        }

        public void onInitialized() {
            synchronized (b) {
                e = true;
                d_4 = false;
                b_2 status = a();
                for (c_2 listener : new ArrayList<>(a_4)) listener.a(status);
                a_4.clear();
            }
        }
    }

    /** Settings manager: J0 registers the callback, G0 initialises and calls it back. */
    public static class SettingsManager {
        public final Context context;
        public a callback;
        public ya adapterCreator;
        public d.c.b.b.c.b_2 wrapped;

        public SettingsManager(Context context) {
            this.context = context;
        }

        public void J0(a callback) throws RemoteException {
            this.callback = callback;
        }

        public void M4(ya adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        public void G0() throws RemoteException {
            // Calls back at once on the caller's thread, while the real SDK initialises
            // asynchronously and calls back later.
            if (callback != null) callback.onInitialized();
        }

        public void w6(String appId, d.c.b.b.c.b_2 wrapped) throws RemoteException {
            this.wrapped = wrapped;
        }
    }
}
