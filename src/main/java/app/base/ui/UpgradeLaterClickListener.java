/*
 * Handles the later button by navigating up from the upgrade screen through the fragment's
 * NavController. Any exception is logged and its message shown as a toast instead of propagating.
 */
package app.base.ui;

import android.util.Log;
import android.view.View;

public final class UpgradeLaterClickListener implements View.OnClickListener {

    public final UpgradeBaseFragment fragment;

    public UpgradeLaterClickListener(UpgradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            fragment.getNavController().navigateUp();
        } catch (Exception e) {
            Log.e("FmBase", "navTo: ", e);
            fragment.showToast(e.getMessage());
        }
    }
}
