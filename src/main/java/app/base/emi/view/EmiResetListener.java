/*
 * Writes directly to FmEmi's public fields, so the fragment must have bound them before a click.
 */
package app.base.emi.view;

import android.view.View;

import com.galbedex.emigstcalculator.fragment.FmEmi;

/**
 * Clears the four inputs and hides the result block, as the screen starts.
 */
public final class EmiResetListener implements View.OnClickListener {
    public final FmEmi fragment;

    public EmiResetListener(FmEmi fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loanAmountInput.setText("");
        fragment.interestRateInput.setText("");
        fragment.yearsInput.setText("");
        fragment.monthsInput.setText("");
        // INVISIBLE keeps the result block's space in the layout, unlike the GONE used by the
        // loan-compare reset.
        fragment.calculateEmiLayout.setVisibility(View.INVISIBLE);
    }
}
