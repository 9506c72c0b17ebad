/*
 * Computes the GST contained in an entered amount that already includes tax. After hiding the
 * keyboard and checking both fields, it splits the amount into tax and pre-tax value. It then
 * halves the rate and tax into CGST and SGST for the FmGst text views.
 */
package app.emi.view;

import android.view.View;

import app.base.ui.UiUtils;
import com.galbedex.emigstcalculator.fragment.FmGst;

public class GstExcludeClickListener implements View.OnClickListener {

    public final FmGst fragment;

    public GstExcludeClickListener(FmGst fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        UiUtils.hideKeyboard(fragment.getActivity());

       String amountStr = fragment.initialAmountInput.getText().toString();
       String rateStr = fragment.gstRateInput.getText().toString();

        // The amount is checked before the rate, so only the first empty field, or the first that
        // is not a number, gets the error and focus.
        if(!UiUtils.isNumber(amountStr))
        {
            fragment.initialAmountInput.setError("Enter Initial Amount");
            fragment.initialAmountInput.requestFocus();
            return;
        }
        if(!UiUtils.isNumber(rateStr))
        {
            fragment.gstRateInput.setError("Enter Rate Of GST");
            fragment.gstRateInput.requestFocus();
            return;
        }

        float amount = Float.parseFloat(amountStr);
        float rate = Float.parseFloat(rateStr);


        // 100/(100+rate) is the pre-tax share: for 1180 at 18 it is 100/118, so the pre-tax value
        // is 1000 and gst is 180.
        float gst=amount-((100/(100+rate))*amount);
        float net=amount;
        float total=amount;
        float sgst=rate/2;
        float sgstAmount=gst/2;
        float cgst=rate/2;
        float cgstAmount=gst/2;
        String cgstamt=String.format("%.02f",cgstAmount);
        String sgstamt=String.format("%.02f",sgstAmount);


        fragment.netAmountText.setText(String.valueOf(net));
        fragment.gstAmountText.setText(String.valueOf(gst));
        // netAmountText shows the entered 1180, and this view shows it less the tax, 1000 in that
        // example.
        fragment.totalAmountText.setText(String.valueOf(total-gst));
        fragment.cgstAmountText.setText(cgstamt+")");
        fragment.sgstText.setText(String.valueOf(sgst));
        fragment.sgstAmountText.setText(sgstamt+")");
        fragment.cgstText.setText(String.valueOf(cgst));







    }
}
