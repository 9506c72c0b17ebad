/*
 * Restores the compare screen's inputs and result visibility to their starting state by writing
 * FmLoanCompare's public views.
 */
package app.base.emi.view;

import android.view.View;

import com.galbedex.emigstcalculator.fragment.FmLoanCompare;

/**
 * Empties the eight inputs and hides the result block again.
 */
public final class LoanCompareResetListener implements View.OnClickListener {
    public final FmLoanCompare fragment;

    public LoanCompareResetListener(FmLoanCompare fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.loan1AmountInput.setText("");
        fragment.loan2AmountInput.setText("");
        fragment.interest1Input.setText("");
        fragment.interest2Input.setText("");
        fragment.year1Input.setText("");
        fragment.year2Input.setText("");
        fragment.month1Input.setText("");
        fragment.month2Input.setText("");
        // GONE removes the block from the layout until the next fully valid compare sets it
        // VISIBLE. The value fields cached on the fragment keep their last contents.
        fragment.resultLayout.setVisibility(View.GONE);
    }
}
