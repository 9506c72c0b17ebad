/*
 * Click handler that moves from the EMI screen along action_fmEmi_to_fmEmiTab through FmEmi.navTo,
 * using the fragment it was built with.
 */
package app.base.emi.view;

import android.view.View;

import com.galbedex.emigstcalculator.R;
import com.galbedex.emigstcalculator.fragment.FmEmi;

public final class EmiDetailListener implements View.OnClickListener {
    public final FmEmi fragment;

    public EmiDetailListener(FmEmi fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.navTo(R.id.action_fmEmi_to_fmEmiTab);
    }
}
