/*
 * Handles the upgrade button by calling the fragment's openUpgrade, so a subclass override of that
 * method decides what a click does.
 */
package app.base.ui;

import android.view.View;

public final class UpgradeProClickListener implements View.OnClickListener {
    public final UpgradeBaseFragment fragment;

    public UpgradeProClickListener(UpgradeBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.openUpgrade();
    }
}
