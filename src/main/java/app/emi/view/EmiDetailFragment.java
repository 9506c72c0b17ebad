/*
 * Shows a loan's summary values from EmiInputs and a month-by-month repayment table built from
 * them. initView reads the inputs and fills six text views. It then walks the months, splitting
 * the fixed monthly EMI into interest on the current balance and principal. The resulting EmiRow
 * list goes to EmiDetailAdapter on a vertical RecyclerView.
 */
package app.emi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.emigstcalculator.R;

import app.base.ui.BaseFragment;
import app.emi.adapter.EmiDetailAdapter;
import app.emi.input.EmiInputs;
import app.emi.model.EmiRow;

import java.util.ArrayList;

public class EmiDetailFragment extends BaseFragment {

    public TextView loanAmountText,interestText,monthsText,monthlyEmiText,
            totalInterestText,totalPayText;
    /**
     * Running values of the schedule loop; after initView they hold the last month's figures.
     */
    public float balance, monthlyInterest;
    public float monthlyPrincipal;


    public RecyclerView detailsRecycler;
    public ArrayList<EmiRow> emiRows;

    @Override
    public void initView(View rootView) {

        emiRows = new ArrayList<>();


        detailsRecycler=rootView.findViewById(R.id.rv_details);
        Context context = getActivity().getApplicationContext();
        @SuppressLint("WrongConstant")
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        detailsRecycler.setLayoutManager(linearLayoutManager);
        detailsRecycler.setHasFixedSize(true);

        loanAmountText=rootView.findViewById(R.id.tvloanamt);
        interestText=rootView.findViewById(R.id.tvinterest);
        monthsText=rootView.findViewById(R.id.tvmonths);
        monthlyEmiText=rootView.findViewById(R.id.tvmonthlemi);
        totalInterestText=rootView.findViewById(R.id.tvtotalinterests);
        totalPayText=rootView.findViewById(R.id.tvtotalpay);

        loanAmountText.setText(EmiInputs.loanAmount);
        interestText.setText(EmiInputs.interestRate);
        monthsText.setText(EmiInputs.months);
        monthlyEmiText.setText(EmiInputs.monthlyEmi);
        totalInterestText.setText(EmiInputs.totalInterest);
        totalPayText.setText(EmiInputs.totalPay);

        // Float.valueOf and Integer.valueOf throw NumberFormatException if the input strings are
        // not numbers.
        balance=Float.valueOf(EmiInputs.loanAmount);
        // i runs from 1 to months inclusive, giving one row per month; zero months gives an empty
        // list.
        for(int i=1;i<Integer.valueOf(EmiInputs.months)+1;i++)
        {
            EmiRow emiRow=new EmiRow();
            // The annual percent rate divided by 1200 gives the monthly rate. A balance of 12000
            // at 12 has 120 interest in the first month; with an EMI of 1066.19, principal is
            // 946.19 and the balance falls to 11053.81.
            monthlyInterest=balance*(Float.valueOf(EmiInputs.interestRate))/(12*100);
            monthlyPrincipal=Float.valueOf(EmiInputs.monthlyEmi)-monthlyInterest;
            balance=balance-monthlyPrincipal;
            emiRow.month = i;
            emiRow.principal = monthlyPrincipal;
            emiRow.interest = monthlyInterest;
            emiRow.remainingBalance = balance;
            emiRows.add(emiRow);

        }

        EmiDetailAdapter adapter=new EmiDetailAdapter(getContext(),emiRows);

        detailsRecycler.setAdapter(adapter);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_emi_detail;
    }
}
