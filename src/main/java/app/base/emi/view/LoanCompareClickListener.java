/*
 * Handles the compare button. It copies six input texts onto FmLoanCompare, validates them, and
 * turns years and months into a month count for each loan. It then computes both loans with
 * compute and writes nine formatted values before showing the result block. validateField threads
 * one flag through every check, so each bad field gets its error instead of validation stopping at
 * the first one. compute, months and validateField are static and read no fragment state.
 */
package app.base.emi.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galbedex.emigstcalculator.fragment.FmLoanCompare;

import app.base.ui.UiUtils;

/**
 * Computes both loans as FmEmi.calculate does and shows them with their differences (loan 2 minus
 * loan 1). Amount, rate and years must be filled with numbers and each term must be above 0;
 * blank months count as 0.
 */
public final class LoanCompareClickListener implements View.OnClickListener {
    public final FmLoanCompare fragment;

    public LoanCompareClickListener(FmLoanCompare fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // hideKeyboard does nothing when no view has focus.
        UiUtils.hideKeyboard(fragment.getActivity());

        // The texts are stored on the fragment before validation, so FmLoanCompare's value fields
        // hold the last click's input even when validation fails.
        fragment.loan1Value = fragment.loan1AmountInput.getText().toString();
        fragment.loan2Value = fragment.loan2AmountInput.getText().toString();
        fragment.interest1Value = fragment.interest1Input.getText().toString();
        fragment.interest2Value = fragment.interest2Input.getText().toString();
        String year1 = fragment.year1Input.getText().toString();
        String year2 = fragment.year2Input.getText().toString();

        // All six checks run even after one fails. Each failure requests focus, so the last
        // failing field in this order (loan 1 amount, rate, years, then loan 2's) keeps the focus.
        boolean valid = true;
        valid = validateField(valid, fragment.loan1Value, "Enter Loan Amount", fragment.loan1AmountInput);
        valid = validateField(valid, fragment.interest1Value, "Enter Interest Rate", fragment.interest1Input);
        valid = validateField(valid, year1, "Enter Period", fragment.year1Input);
        valid = validateField(valid, fragment.loan2Value, "Enter Loan Amount", fragment.loan2AmountInput);
        valid = validateField(valid, fragment.interest2Value, "Enter Interest Rate", fragment.interest2Input);
        valid = validateField(valid, year2, "Enter Period", fragment.year2Input);
        if (!valid)
            return;

        fragment.yearValue = year1;
        // Example: 2 years and 6 months give 2 * 12 + 6 = 30 periods. yearValue is reused as
        // scratch, so afterwards it holds loan 2's year text.
        fragment.loan1Period = Integer.parseInt(fragment.yearValue) * 12 + months(fragment.month1Input);
        fragment.yearValue = year2;
        fragment.loan2Period = Integer.parseInt(fragment.yearValue) * 12 + months(fragment.month2Input);
        // A term of 0 years and 0 months has no month to pay in.
        if (fragment.loan1Period == 0)
            valid = validateField(valid, "", "Enter Period", fragment.year1Input);
        if (fragment.loan2Period == 0)
            valid = validateField(valid, "", "Enter Period", fragment.year2Input);
        if (!valid)
            return;

        // Each array holds EMI, total payment and total interest at indices 0, 1 and 2.
        float[] loan1 = compute(fragment.loan1Value, fragment.interest1Value, fragment.loan1Period);
        float[] loan2 = compute(fragment.loan2Value, fragment.interest2Value, fragment.loan2Period);

        // %.02f rounds to two decimals using the default locale, so the decimal separator follows
        // the device setting.
        fragment.monthlyEmi1Text.setText(String.format("%.02f", loan1[0]));
        fragment.monthlyEmi2Text.setText(String.format("%.02f", loan2[0]));
        // A negative difference means loan 2 is lower than loan 1 in that row.
        fragment.emiDifferenceText.setText(String.format("%.02f", loan2[0] - loan1[0]));
        fragment.totalPayment1Text.setText(String.format("%.02f", loan1[1]));
        fragment.totalPayment2Text.setText(String.format("%.02f", loan2[1]));
        fragment.totalPaymentDiffText.setText(String.format("%.02f", loan2[1] - loan1[1]));
        fragment.interest1Text.setText(String.format("%.02f", loan1[2]));
        fragment.interest2Text.setText(String.format("%.02f", loan2[2]));
        fragment.interestDifferenceText.setText(String.format("%.02f", loan2[2] - loan1[2]));

        fragment.resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * EMI, total payment and total interest, with FmEmi.calculate's float arithmetic.
     */
    public static float[] compute(String loanAmount, String interestRate, int totalPeriods) {
        float principalAmount = Float.parseFloat(loanAmount);
        float monthlyInterestRate = (Float.parseFloat(interestRate) / 12) / 100;
        // Worked example: 100000 at 12% over 12 periods gives a monthly rate of 0.01 and a factor
        // 1.01^12 ≈ 1.1268. EMI ≈ 0.01 * 100000 * 1.1268 / 0.1268 ≈ 8884.88, total ≈ 106618.55 and
        // interest ≈ 6618.55.
        float discountfactor = (float) Math.pow(monthlyInterestRate + 1, totalPeriods);
        // At a rate of 0 the formula divides 0 by 0, and the loan is split evenly over the periods.
        float emi = monthlyInterestRate == 0 ? principalAmount / totalPeriods : (monthlyInterestRate * principalAmount * discountfactor) / (discountfactor - 1);
        // totalPeriods is above 0 here because onClick rejects a term of 0 before calling compute.
        float totalPayment = totalPeriods * emi;
        return new float[]{emi, totalPayment, totalPayment - principalAmount};
    }

    /**
     * Blank months count as 0.
     */
    public static int months(EditText monthInput) {
        // Trimming first makes input of only spaces count as blank, giving 0.
        String month = monthInput.getText().toString().trim();
        return TextUtils.isEmpty(month) ? 0 : Integer.parseInt(month);
    }

    /**
     * As FmEmi.validateField: an empty field, or one that is not a number, gets msg and focus, and
     * the flag turns false.
     */
    public static boolean validateField(boolean valid, String input, String msg, EditText et) {
        // The flag is only ever cleared, never set back to true, so once false it stays false
        // through the chain of calls.
        if (!UiUtils.isNumber(input)) {
            et.setError(msg);
            et.requestFocus();
            valid = false;
        }
        return valid;
    }
}
