/*
 * Forwards the click to FmEmi.calculate with the clicked view unchanged, so all of the calculation
 * lives in the fragment.
 */
package app.base.emi.view;

import android.view.View;

import com.galbedex.emigstcalculator.fragment.FmEmi;

public final class EmiCalculateListener implements View.OnClickListener {
    public final FmEmi fragment;

    public EmiCalculateListener(FmEmi fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.calculate(view);
    }
}
