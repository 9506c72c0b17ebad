/*
 * Click handler that sends the home fragment along action_fmHome_to_fmCash through FmHome.navTo,
 * using the fragment it was built with.
 */
package app.base.emi.view;

import android.view.View;

import com.galbedex.emigstcalculator.R;
import com.galbedex.emigstcalculator.fragment.FmHome;

public final class CashCalcClickListener implements View.OnClickListener {
    public final FmHome fragment;

    public CashCalcClickListener(FmHome fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.navTo(R.id.action_fmHome_to_fmCash);
    }
}
