/*
 * Draws a two-slice pie chart from the EMI totals in EmiInputs, one slice for total interest and
 * one for total payment. The slices show percentages with values outside them, and the legend's
 * two entries reuse the slice colors.
 */
package app.emi.view;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;
import com.galbedex.emigstcalculator.R;

import app.base.ui.BaseFragment;
import app.emi.input.EmiInputs;

import java.util.ArrayList;

public class EmiPieChartFragment extends BaseFragment {

    public PieChart pieChart;
    public PieData pieData;
    public PieDataSet pieDataSet;
    public ArrayList pieEntries;

    @Override
    public void initView(View rootView) {

        pieChart=rootView.findViewById(R.id.piechart);
        pieChart.setUsePercentValues(true);
        pieEntries=new ArrayList<>();
        // With percent values on, each slice shows its share of the sum, so totals of 200 and 1200
        // show about 14.3% and 85.7%. parseFloat throws NumberFormatException on a non-numeric
        // total.
        pieEntries.add(new PieEntry(Float.parseFloat(EmiInputs.totalInterest),0));
        pieEntries.add(new PieEntry(Float.parseFloat(EmiInputs.totalPay),1));

        pieDataSet=new PieDataSet(pieEntries,"");
        pieData=new PieData(pieDataSet);
        pieChart.setData(pieData);

        pieDataSet.b.clear();
        pieDataSet.b.add(Color.BLACK);
        pieDataSet.m = Utils.d(12);

        pieDataSet.t = Utils.d(0);
        pieDataSet.w = PieDataSet.ValuePosition.OUTSIDE_SLICE;
        int c1=getResources().getColor(R.color.red_700);
        int c2=getResources().getColor(R.color.blue_A700);
        // The legend entries below reuse c1 and c2, so each label carries its slice's color.
        pieDataSet.setColors(c1,c2);

        pieChart.getDescription().a_4 = false;

        // Set the circle color rendering and legend setting
        LegendEntry l1 = new LegendEntry("Total interest",Legend.LegendForm.CIRCLE,8,5,null,c1);
        LegendEntry l2 = new LegendEntry("Total payment",Legend.LegendForm.CIRCLE,8,5,null,c2);
        Legend legend = pieChart.getLegend();
        legend.f = new LegendEntry[]{l1, l2};
        legend.g_3 = true;
        legend.a_4 = true;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_emi_chart_pie;
    }
}
