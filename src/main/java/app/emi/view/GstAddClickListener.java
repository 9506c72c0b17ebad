/*
 * Computes GST added on top of an entered amount. After hiding the keyboard and checking both
 * fields, it derives the tax, the total and an even split of rate and tax into CGST and SGST, then
 * writes them to the FmGst text views.
 */
package app.emi.view;

import android.view.View;

import app.base.ui.UiUtils;
import com.galbedex.emigstcalculator.fragment.FmGst;

public class GstAddClickListener implements View.OnClickListener {

    public final FmGst fragment;

    public GstAddClickListener(FmGst fragment) {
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




        float net = amount;
        // For amount 1000 and rate 18: gst is 180, total is 1180, each half rate is 9 and each
        // half amount is 90.00.
        float gst= (net*rate)/100;
        float total=net+gst;
        float sgst=rate/2;
        float sgstAmount=gst/2;
        float cgst=rate/2;
        float cgstAmount=gst/2;
        // The half amounts use two decimals in the default locale, while the other views get
        // String.valueOf, which shows 180.0 rather than 180.00.
        String cgstamt=String.format("%.02f",cgstAmount);
        String sgstamt=String.format("%.02f",sgstAmount);


        fragment.netAmountText.setText(String.valueOf(net));
        fragment.gstAmountText.setText(String.valueOf(gst));
        fragment.totalAmountText.setText(String.valueOf(total));
        fragment.cgstAmountText.setText(cgstamt+")");
        fragment.sgstText.setText(String.valueOf(sgst));
        fragment.sgstAmountText.setText(sgstamt+")");
        fragment.cgstText.setText(String.valueOf(cgst));




    }
}
