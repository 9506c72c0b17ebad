/*
 * Wraps one private SharedPreferences file behind a process-wide instance, with long get and put
 * helpers used for billing and ad-click state.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PrefHelper {

    public static PrefHelper instance;

    public static void init(Application context, String storeName) {
        // Later init calls keep the first store, even with a different name.
        if (instance == null) {
            instance = new PrefHelper(context, storeName);
        }
    }

    public static PrefHelper getInstance() {
        if (instance == null) {
            throw new RuntimeException("You have to call HelperPref.init(applicationContext, stroreName) first!!!");
        }
        return instance;
    }

    public PrefHelper(Context context, String prefName) {
        prefs = context.getSharedPreferences(
                prefName, Context.MODE_PRIVATE);
    }
    public final SharedPreferences prefs;
    /**
     * Boxed from the primitive read, so it is never null.
     */
    public Long getLong(String key, long defaultValue){
        return prefs.getLong(key, defaultValue);
    }
    public void putLong(String key, long value){
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putLong(key, value);
        // apply() writes to disk in the background while the new value is readable in memory at
        // once.
        prefsEditor.apply();
    }
}
