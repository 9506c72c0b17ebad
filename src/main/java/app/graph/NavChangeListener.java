package app.graph;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;

import c.r.j;

import com.galbedex.emigstcalculator.R;

import java.util.ArrayList;

/**
 * Keeps the toolbar's up button in step with the current destination. setupNavigation also calls
 * it once by hand for the destination already on the back stack.
 */
public final class NavChangeListener implements NavController.b_2 {
    public final ActivityBaseGraph activity;

    public NavChangeListener(ActivityBaseGraph activity) {
        this.activity = activity;
    }

    @Override
    public final void a(NavController controller, j destination, Bundle arguments) {
        ActivityBaseGraph activity = this.activity;
        // Any failure is only logged, so a bad lookup never interrupts navigation.
        try {
            StringBuilder sb = new StringBuilder().append("onNavChangeListenerChild: ");
            // The host fragment is looked up on the first callback and cached on the activity.
            if (activity.navHostFragment == null) {
                activity.navHostFragment = activity.q.a.m.H(R.id.nav_host_fragment);
            }
            ArrayList<c.l.b.a> backStack = activity.navHostFragment.i().d_4;
            Log.d("ActivityBaseGraph", sb.append(backStack != null ? backStack.size() : 0).toString());

            // The up button is shown everywhere except on the start destination
            if (destination.l != activity.getStartDestinationId())
                activity.r().m(true);
            else
                activity.r().m(false);
        } catch (Exception ex) {
            Log.e("AppLogger", "ActivityBaseGraph", ex);
        }
    }
}
