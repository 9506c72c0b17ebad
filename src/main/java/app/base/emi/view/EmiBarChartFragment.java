/*
 * Builds a two-bar chart each time initView runs. It parses the total interest and total payment
 * text last stored in EmiInputs and wraps both in one data set. It colours bar 0 with red_700 and
 * bar 1 with blue_A700 and builds two circle legend entries in the same colours. The fields hold
 * the chart objects from the latest initView call. EmiInputs must already hold numeric text, since
 * Float.parseFloat throws on null or non-numeric strings.
 */
package app.base.emi.view;

import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;
import com.galbedex.emigstcalculator.R;

import app.base.ui.BaseFragment;
import app.emi.input.EmiInputs;

import java.util.ArrayList;

/**
 * Bar chart of total interest against total payment, read from the strings in EmiInputs.
 */
public class EmiBarChartFragment extends BaseFragment {

    public BarChart barChart;
    public BarData barData;
    public BarDataSet barDataSet;
    public ArrayList<BarEntry> barEntries;

    @Override
    public void initView(View rootView) {

        barChart = rootView.findViewById(R.id.barchart);
        barEntries = new ArrayList<>();
        // Entries are ordered interest first, payment second, as in the pie chart.
        barEntries.add(new BarEntry(0, Float.parseFloat(EmiInputs.totalInterest)));
        // X positions 0 and 1 put the two bars side by side. The data set label is empty.
        barEntries.add(new BarEntry(1, Float.parseFloat(EmiInputs.totalPay)));

        barDataSet = new BarDataSet(barEntries, "");
        barData = new BarData(barDataSet);
        barChart.setData(barData);

        barDataSet.b.clear();
        barDataSet.b.add(Color.BLACK);
        barDataSet.m = Utils.d(12);
        int c1 = getResources().getColor(R.color.red_700);
        int c2 = getResources().getColor(R.color.blue_A700);
        // setColors applies the colours in entry order, so c1 goes to the interest bar and c2 to
        // the payment bar, matching the legend entries below.
        barDataSet.setColors(c1, c2);

        barChart.getDescription().a_4 = false;

        // 8 and 5 are the form size and line width, with no dash effect. The colour ties each
        // legend entry to its bar.
        LegendEntry l1 = new LegendEntry("Total interest", Legend.LegendForm.CIRCLE, 8, 5, null, c1);
        LegendEntry l2 = new LegendEntry("Total payment", Legend.LegendForm.CIRCLE, 8, 5, null, c2);
        Legend legend = barChart.getLegend();
        legend.f = new LegendEntry[]{l1, l2};
        legend.g_3 = true;
        legend.a_4 = true;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the R.id.barchart view that initView looks up.
        return R.layout.fm_emi_chart_bar;
    }
}
