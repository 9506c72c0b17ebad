/*
 * Clears the two GST inputs and all seven result texts, and leaves the radio choice as it was. It
 * writes straight to FmGst's public fields, so these must be bound before a click.
 */
package app.base.emi.view;

import android.view.View;

import com.galbedex.emigstcalculator.fragment.FmGst;

public final class GstResetListener implements View.OnClickListener {
    public final FmGst fragment;

    public GstResetListener(FmGst fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.initialAmountInput.setText("");
        fragment.gstRateInput.setText("");
        fragment.netAmountText.setText("");
        fragment.gstAmountText.setText("");
        fragment.totalAmountText.setText("");
        fragment.sgstText.setText("");
        fragment.sgstAmountText.setText("");
        fragment.cgstText.setText("");
        fragment.cgstAmountText.setText("");
    }
}
