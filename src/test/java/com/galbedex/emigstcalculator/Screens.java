/*
 * Shared static helpers that the tests import. reset clears preferences and the billing state held
 * in singletons. start launches ActivityMain through the launcher intent and drains the main
 * looper. The remaining methods read or drive views by id. click idles after each tap so its
 * results are visible at once, while type does not idle, and the tests read results straight after
 * it.
 */
package com.galbedex.emigstcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.galbedex.emigstcalculator.activity.ActivityMain;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.billing.IapManager;
import app.util.PrefHelper;
import com.android.billingclient.api.Purchase;
import d.a.a.a.d_2;

/** Test helpers: reset the state that outlives a test, start the app, read its screen. */
public final class Screens {

    /** Static state lives on across tests in one JVM: start each test from a clean one. */
    public static void reset() {
        // commit writes synchronously, so the clear is complete before the next test reads
        // preferences.
        PrefHelper.getInstance().prefs.edit().clear().commit();
        IapManager manager = (IapManager) IapManager.getInstance();
        // The manager's client and listener are nulled and d_2.store is emptied, so no purchase or
        // callback carries over between tests.
        manager.billingClient = null;
        manager.listener = null;
        d_2.store.clear();
    }

    /** Starts ActivityMain as the launcher intent does. */
    public static ActivityMain start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup drives the activity through create, start, post-create, resume and visible before
        // it is returned.
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class, launcher).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment that the navigation host marks as primary, which is the screen on
     * display.
     */
    public static Fragment current(ActivityMain activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static String title(ActivityMain activity) {
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    public static boolean upShown(ActivityMain activity) {
        // The up arrow counts as shown when DISPLAY_HOME_AS_UP is set in the action bar's display
        // options.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    public static void click(ActivityMain activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void type(ActivityMain activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(ActivityMain activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shown(ActivityMain activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A purchase of the app's product as billing reports it: state 1 purchased, 2 pending. */
    public static Purchase purchase(String token, int state, long time, boolean acknowledged) {
        try {
            // The JSON is built by concatenation, so token must not contain quotes or backslashes.
            return new Purchase("{\"orderId\":\"GPA." + token + "\",\"productId\":\"com_galbedex_emigstcalculator_gold\","
                    + "\"purchaseState\":" + state + ",\"purchaseTime\":" + time + ",\"purchaseToken\":\"" + token
                    + "\",\"acknowledged\":" + acknowledged + "}");
        } catch (org.json.JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers need no throws clause.
            throw new IllegalArgumentException(e);
        }
    }

    /** Waits until the billing stand-in has run every call handed to it, then delivers its answers. */
    public static void flushBilling() throws Exception {
        // Blocks on an empty task queued behind earlier ones on d_2.executor, then idles the main
        // looper so any results they posted are delivered.
        d_2.executor.submit(() -> null).get();
        idle();
    }
}
