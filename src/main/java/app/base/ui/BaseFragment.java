/*
 * Base screen for the app's fragments. onCreateView inflates the layout that the subclass names in
 * getLayoutId, onViewCreated passes the root view to the initView hook, and onActivityCreated
 * copies the current navigation destination's label into the host activity's action bars.
 * Navigation goes through getNavController, which looks up the controller in the host activity
 * under R.id.nav_host_fragment. navTo, getNavTitle and subclasses build on it and turn failures
 * into a log entry and a long toast.
 */
package app.base.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galbedex.emigstcalculator.R;

import app.base.activity.BaseActivity;
import app.graph.ActivityBaseGraph;

public abstract class BaseFragment extends Fragment {

    public NavController getNavController() {
        FragmentActivity activity = getActivity();
        ActivityBaseGraph activityBaseGraph = null;
        try {
            // A host that is not an ActivityBaseGraph makes this cast throw ClassCastException,
            // which is swallowed, so activityBaseGraph stays null and the else branch runs.
            activityBaseGraph = (ActivityBaseGraph) getActivity();
        } catch (Exception e) {}
        int navControllerResId;
        if (activityBaseGraph != null) {
            navControllerResId = R.id.nav_host_fragment;
        } else {
            // report the misuse and fall back to no host id
            try {
                // The exception is thrown only to be caught at once, which prints its stack trace
                // and sets the host id to 0 for the lookup below.
                throw new Exception("Only use on ActivityBaseGraph or need override getNavControllerResId");
            } catch (Exception e) {
                e.printStackTrace();
                navControllerResId = 0;
            }
        }
        return Navigation.findNavController(activity, navControllerResId);
    }

    public void navTo(@IdRes int destinationId) {
        try {
            getNavController().navigate(destinationId);
        } catch (Exception e) {
            Log.e("FmBase", "navTo: ", e);
            showToast(e.getMessage());
        }
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On failure getNavTitle falls back to the class name, which is never empty, so this check
        // skips only a destination whose label is itself empty.
        if(!getNavTitle().isEmpty()) {
            BaseActivity parentActivity = null;
            try {
                parentActivity = (BaseActivity) getActivity();
            }catch (Exception e){}
            if (parentActivity != null) {
                String title = getNavTitle();
                if(parentActivity.getSupportActionBar() != null){
                    parentActivity.getSupportActionBar().setTitle(title);
                }
                if(parentActivity.getActionBar() != null){
                    parentActivity.getActionBar().setTitle(title);
                }
            }
        }
    }
    /**
     * Get title of Nav Destination.
     * */
    public String getNavTitle() {
        String title;
        try {
            title = getNavController().getCurrentDestination().getLabel().toString();
        } catch (Exception e) {
            Log.e("FmBase", "getNavTitle: ", e);
            showToast(e.getMessage());
            // Any failure, such as no current destination or a destination without a label, gives
            // the fully qualified class name as the title.
            title = getClass().getName();
        }
        return title;
    }

/**==============Universal use======================*/

    @LayoutRes
    public abstract int getLayoutId();

    public void initView(View rootView){

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
    }
}
