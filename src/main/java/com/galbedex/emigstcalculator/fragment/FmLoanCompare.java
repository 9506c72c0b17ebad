/*
 * Holds the loan comparison screen, which sets two loans side by side. Each loan has amount,
 * interest, year and month inputs. The results show each loan's monthly EMI, interest and total
 * payment, plus the difference between the two loans. The fragment itself computes nothing: it
 * exposes its views as public fields and hands itself to a compare listener and a reset listener.
 */
package com.galbedex.emigstcalculator.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbedex.emigstcalculator.R;

import app.base.emi.view.LoanCompareClickListener;
import app.base.emi.view.LoanCompareResetListener;
import app.base.ui.BaseFragment;

public class FmLoanCompare extends BaseFragment {

    public EditText loan1AmountInput,loan2AmountInput,interest1Input,interest2Input,month1Input,month2Input,year1Input,year2Input;

    public Button compareButton,resetButton;


    public LinearLayout resultLayout;
    public TextView monthlyEmi1Text,monthlyEmi2Text,emiDifferenceText,
             interest1Text,interest2Text,interestDifferenceText,
             totalPayment1Text,totalPayment2Text,totalPaymentDiffText;

    /**
     * These values and the two periods are never assigned in this class, so they stay null and 0
     * unless something outside sets them.
     */
    public String loan1Value,loan2Value,interest1Value,interest2Value,yearValue;

    public int  loan1Period, loan2Period;

    public String loanTitle;

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState ) {

        // initView must come first, because the two buttons are null until it runs.
        initView(view);

        compareButton.setOnClickListener(new LoanCompareClickListener(this));
        resetButton.setOnClickListener(new LoanCompareResetListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_loan_compare;
    }

    @Override
    public void initView(View view) {


        resultLayout = view.findViewById(R.id.linearlayout);

        loan1AmountInput = view.findViewById(R.id.etLoan1);

        loan2AmountInput = view.findViewById(R.id.etLoan2);

        interest1Input = view.findViewById(R.id.etInterest1);

        interest2Input = view.findViewById(R.id.etInterest2);

        month1Input = view.findViewById(R.id.etMonth1);
        month2Input = view.findViewById(R.id.etMonth2);

        resetButton = view.findViewById(R.id.btReset);
        compareButton = view.findViewById(R.id.btCompare);


        monthlyEmi1Text = view.findViewById(R.id.tvmonthlyemi1);

        monthlyEmi2Text = view.findViewById(R.id.tvmonthlyemi2);

        emiDifferenceText = view.findViewById(R.id.tvemidifference);


        interest1Text = view.findViewById(R.id.tvInterestloan1);

        interest2Text = view.findViewById(R.id.tvinterestloan2);

        interestDifferenceText = view.findViewById(R.id.tvInterestdifference);

        totalPayment1Text = view.findViewById(R.id.tvTotalpayment1);
        totalPayment2Text = view.findViewById(R.id.tvTotalpayment2);
        totalPaymentDiffText = view.findViewById(R.id.tvtotalpaymentdiff);

        // The year ids differ in case, etYear1 versus etyear2, and each must match its entry in
        // the layout.
        year1Input = view.findViewById(R.id.etYear1);

        year2Input = view.findViewById(R.id.etyear2);

    }


}
