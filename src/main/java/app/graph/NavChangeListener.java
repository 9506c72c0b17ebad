package app.graph;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;

import androidx.navigation.NavDestination;

import com.galbedex.emigstcalculator.R;

/**
 * Keeps the toolbar's up button in step with the current destination. setupNavigation also calls
 * it once, on registration, for the destination already on the back stack.
 */
public final class NavChangeListener implements NavController.OnDestinationChangedListener {
    public final ActivityBaseGraph activity;

    public NavChangeListener(ActivityBaseGraph activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Any failure is only logged, so a bad lookup never interrupts navigation.
        try {
            // The host fragment is looked up on the first callback and cached on the activity.
            if (activity.navHostFragment == null) {
                activity.navHostFragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            }
            int backStack = activity.navHostFragment.getChildFragmentManager().getBackStackEntryCount();
            Log.d("ActivityBaseGraph", "onNavChangeListenerChild: " + backStack);

            // The up button is shown everywhere except on the start destination
            if (destination.getId() != activity.getStartDestinationId())
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            else
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        } catch (Exception ex) {
            Log.e("AppLogger", "ActivityBaseGraph", ex);
        }
    }
}
