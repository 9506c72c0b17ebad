/*
 * Sets up a navigation graph in the nav_host_fragment container and a toolbar during onCreate.
 * Each step sits in its own try, so one failing does not stop the other. setupNavigation keeps any
 * existing controller, loads the subclass's graph and registers a NavChangeListener. That listener
 * compares destinations with getStartDestinationId to turn the up button on or off.
 */
package app.graph;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.base.activity.BaseActivity;

import com.galbedex.emigstcalculator.R;

public abstract class ActivityBaseGraph extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public NavController navController;
    public Fragment navHostFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation is set up before the toolbar is attached, and failures in either step are
        // only logged.
        try {
            setupNavigation();
        } catch (Exception ex) {
            Log.e("AppLogger", "ActivityBaseGraph", ex);
        }
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
        } catch (Exception ex) {
            Log.e("AppLogger", "ActivityBaseGraph", ex);
        }
    }

    public void setupNavigation() {
        try {
            // Keeps a controller already stored in the field instead of looking it up again.
            if (navController == null)
                navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            // Uses null start arguments. A bad graph resource lands in the catch below with a
            // hint, and other exceptions reach onCreate's catch.
            navController.setGraph(getNavigationGraphResId(), null);
            NavChangeListener listener = new NavChangeListener(this);
            // Adding the listener also notifies it about the current destination right away.
            navController.addOnDestinationChangedListener(listener);
        } catch (Resources.NotFoundException ex) {
            Log.e("AppLogger", "ActivityBaseGraph", ex);
            Log.d("ActivityBase", "logbox: ===============================================");
            Log.d("ActivityBase", "logbox: " + "Does getNavigationGraphResId return valid id?\nEx: R.navigation.your_graph");
            Log.d("ActivityBase", "logbox: ===============================================");
        }
    }

    /**
     * Subclasses must return a valid navigation resource, or the hint below is logged and no graph
     * is set.
     */
    public abstract int getNavigationGraphResId();

    public abstract int getStartDestinationId();
}
