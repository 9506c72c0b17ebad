package com.galbedex.emigstcalculator.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbedex.emigstcalculator.R;

import app.emi.input.EmiInputs;
import app.base.emi.view.EmiCalculateListener;
import app.base.emi.view.EmiDetailListener;
import app.base.emi.view.EmiResetListener;
import app.base.ui.BaseFragment;
import app.base.ui.UiUtils;

public class FmEmi extends BaseFragment {
     public EditText loanAmountInput,interestRateInput,yearsInput,monthsInput;

     public TextView emiText,monthlyEmiText,periodsText,totalInterestText,totalPaymentText;
     public LinearLayout calculateEmiLayout;
     public String loanAmount,interestRate,period;

     public Button calculateButton,resetButton,detailButton;

    public int months;


    public final static int DEFAULT_VALUE = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        initView(view);

        calculateButton.setOnClickListener(new EmiCalculateListener(this));

        resetButton.setOnClickListener(new EmiResetListener(this));

        detailButton.setOnClickListener(new EmiDetailListener(this));

    }


    @Override
    public int getLayoutId() {
        return R.layout.fm_emi;
    }

    @Override
    public void initView(View view) {

        calculateEmiLayout = view.findViewById(R.id.llcalculateemi);

        calculateButton = view.findViewById(R.id.btCalculate);

        resetButton = view.findViewById(R.id.btReset);

        detailButton = view.findViewById(R.id.btDetail);

        loanAmountInput = view.findViewById(R.id.etloanamount);

        interestRateInput = view.findViewById(R.id.etinterest);

        yearsInput = view.findViewById(R.id.etyear);

        monthsInput = view.findViewById(R.id.etmonth);

        emiText = view.findViewById(R.id.etemi);

        monthlyEmiText = view.findViewById(R.id.tvmonthlyemi);

        periodsText = view.findViewById(R.id.tvperiods);

        totalInterestText = view.findViewById(R.id.tvtotalinterest);

        totalPaymentText = view.findViewById(R.id.tvtotalpayment);
    }


    /**
     * Reads the inputs and stops if loan amount, rate or years is empty or not a number, or the
     * term is 0. Otherwise it fills the result views and copies their text into EmiInputs. A blank months field counts as 0.
     */
    public final void calculate(View view) {

        UiUtils.hideKeyboard(getActivity());

        loanAmount = loanAmountInput.getText().toString();
        interestRate = interestRateInput.getText().toString();
        period = yearsInput.getText().toString();


        // Stays true only while every checked field is non-empty, because validateField never sets
        // it back to true.
        boolean valid = true;
       valid  = validateField(valid, loanAmount, "Enter Loan Amount", loanAmountInput);
        valid  = validateField(valid, interestRate, "Enter Interest Rate", interestRateInput);
        valid  = validateField(valid, period, "Enter Period", yearsInput);
        if (!valid)
            return;

        if (TextUtils.isEmpty(monthsInput.getText().toString().trim())) {
            months = 0;
        } else {

           months = Integer.parseInt(monthsInput.getText().toString());
         }
        // A term of 0 years and 0 months has no month to pay in.
        if (Integer.parseInt(period) * 12 + months == 0) {
            validateField(valid, "", "Enter Period", yearsInput);
            return;
        }

        EmiInputs.loanAmount =  loanAmount;
        EmiInputs.interestRate = interestRate;


    // Calculation
        float principalAmount = Float.parseFloat(loanAmount);
        float interest = Float.parseFloat(interestRate);
        int year = Integer.parseInt(period);

        // Turns the annual percent into a monthly fraction, so 12 becomes 12 / 12 / 100 = 0.01.
        float monthlyInterestRate = (interest / 12)/100;

        // Example: 2 years and 6 months give 30 periods.
        int totalPeriods = (year * 12)+months;

        // This is (1 + r)^n, the growth factor over the whole term.
        float discountfactor  = (float)Math.pow(monthlyInterestRate + 1, totalPeriods);

        float fraction = discountfactor - 1;

        // Example: 100000 at 12% for 12 months gives (1.01)^12 ≈ 1.126825, so EMI ≈ 1000 ×
        // 1.126825 / 0.126825 ≈ 8884.88.
        // At a rate of 0 the formula divides 0 by 0, and the loan is split evenly over the periods.
        float emi = monthlyInterestRate == 0 ? principalAmount / totalPeriods : (monthlyInterestRate * principalAmount * discountfactor)/fraction;

        float totalPayment  = totalPeriods * emi;

        periodsText.setText(String.valueOf(totalPeriods));
        // EmiInputs takes the text back from the view, so the shared values match what is shown.
        EmiInputs.months = periodsText.getText().toString();


        float totalInterest = totalPayment - principalAmount;

        // String.format uses the device's default locale, so the decimal separator can differ
        // between devices.
        totalInterestText.setText(String.format("%.02f",totalInterest));
        EmiInputs.totalInterest = totalInterestText.getText().toString();

        totalPaymentText.setText(String.format("%.02f",totalPayment));
        EmiInputs.totalPay = totalPaymentText.getText().toString();

        String result = String.format("%.02f",emi);

        emiText.setText(result);
        EmiInputs.monthlyEmi = emiText.getText().toString();

        monthlyEmiText.setText(result);


        // The result block appears only after the first complete calculation.
        if(calculateEmiLayout.getVisibility() == View.INVISIBLE)
        {
            calculateEmiLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Marks an empty field, or one that is not a number, with msg, focuses it and returns false;
     * otherwise it returns the incoming flag unchanged. Each empty field gets its error, and focus ends on the last one
     * checked.
     */
    public boolean validateField(boolean valid, String emiinput, String msg, EditText et){
        if (!UiUtils.isNumber(emiinput)) {
            et.setError(msg);
            et.requestFocus();
            valid = false;
        }

        return valid;
    }

}
