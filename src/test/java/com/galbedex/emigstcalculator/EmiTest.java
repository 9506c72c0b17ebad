/*
 * Exercises the EMI calculator screen and its details screen through ActivityMain. setUp opens the
 * EMI tile, and enter types amount, rate, years and months and presses Calculate, so every test
 * drives input the way a user does. Results are read from labels. The details tabs are reached by
 * pressing Detail and inspected through FmEmiTab's child fragment manager. The tests expect the
 * screen to keep the last successful inputs across a failed calculation, and Detail then builds
 * from those.
 */
package com.galbedex.emigstcalculator;

import static com.galbedex.emigstcalculator.Screens.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galbedex.emigstcalculator.activity.ActivityMain;
import com.galbedex.emigstcalculator.fragment.FmEmi;
import com.galbedex.emigstcalculator.fragment.FmEmiTab;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base.emi.view.EmiBarChartFragment;
import app.emi.model.EmiRow;
import app.emi.view.EmiDetailFragment;
import app.emi.view.EmiPieChartFragment;

/** EMI calculator and its details tabs, run from ActivityMain. */
@RunWith(RobolectricTestRunner.class)
public class EmiTest {

    public ActivityMain activity;

    @Before
    public void setUp() {
        reset();
        activity = start();
        click(activity, R.id.rlemicalcy);
    }

    /**
     * Each call overwrites all four fields, so an empty argument clears a field rather than
     * keeping the previous value. The final click idles the looper, so results are on screen when
     * this returns.
     */
    public void enter(String amount, String rate, String years, String months) {
        type(activity, R.id.etloanamount, amount);
        type(activity, R.id.etinterest, rate);
        type(activity, R.id.etyear, years);
        type(activity, R.id.etmonth, months);
        click(activity, R.id.btCalculate);
    }

    @Test
    public void calculatesEmiAndResets() {
        assertTrue(current(activity) instanceof FmEmi);
        assertEquals("EMI Calculator", title(activity));
        // The result panel starts hidden and appears only after a valid calculation.
        assertFalse(shown(activity, R.id.llcalculateemi));

        enter("100000", "12", "1", "");
        assertTrue(shown(activity, R.id.llcalculateemi));
        // 12% a year is 1% a month over 12 months: 100000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈
        // 8884.89. The total payment is 106618.67, and less the 100000 principal that leaves
        // 6618.67 of interest.
        assertEquals("8884.89", text(activity, R.id.etemi));
        assertEquals("8884.89", text(activity, R.id.tvmonthlyemi));
        assertEquals("12", text(activity, R.id.tvperiods));
        assertEquals("6618.67", text(activity, R.id.tvtotalinterest));
        assertEquals("106618.67", text(activity, R.id.tvtotalpayment));

        click(activity, R.id.btReset);
        for (int id : new int[]{R.id.etloanamount, R.id.etinterest, R.id.etyear, R.id.etmonth}) {
            assertEquals("", text(activity, id));
        }
        // Checked against INVISIBLE specifically, so hiding the panel with GONE instead would fail
        // here.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llcalculateemi).getVisibility());
    }

    @Test
    public void detailTabsShowScheduleAndCharts() {
        // Months are given as "0" rather than left empty; the term is still 12 months.
        enter("100000", "12", "1", "0");
        click(activity, R.id.btDetail);
        FmEmiTab tabs = (FmEmiTab) current(activity);
        assertEquals("EMI Details", title(activity));
        TabLayout tabLayout = activity.findViewById(R.id.tlaTab);
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Detail", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Bar Chart", tabLayout.getTabAt(1).getText().toString());
        assertEquals("Pie Chart", tabLayout.getTabAt(2).getText().toString());

        // Only the first page is read by index; the chart pages are looked up by tag after their
        // tab is selected.
        EmiDetailFragment detail = (EmiDetailFragment) tabs.getChildFragmentManager().getFragments().get(0);
        RecyclerView table = detail.getView().findViewById(R.id.rv_details);
        assertEquals(12, table.getAdapter().getItemCount());
        assertEquals(12, detail.emiRows.get(11).month);
        // The last balance is allowed a tolerance of 1 because float rounding over 12 rows leaves
        // a small residue.
        assertEquals(0f, detail.emiRows.get(11).remainingBalance, 1f);
        EmiRow first = detail.emiRows.get(0);
        assertEquals(1, first.month);
        // The first month's interest is 1% of 100000 = 1000, so the principal paid is 8884.89 −
        // 1000 = 7884.89 and the balance is 92115.11. Month 2's interest is 1% of that balance,
        // which shows that interest is charged on what remains.
        assertEquals(1000f, first.interest, 0.01f);
        assertEquals(8884.89f - 1000f, first.principal, 0.01f);
        assertEquals(100000f - first.principal, first.remainingBalance, 0.01f);
        assertEquals(first.remainingBalance * 0.01f, detail.emiRows.get(1).interest, 0.01f);

        tabLayout.getTabAt(1).select();
        idle();
        // Each tab is selected and the looper idled before its page is fetched by tag.
        EmiBarChartFragment bar = (EmiBarChartFragment) tabs.getChildFragmentManager().findFragmentByTag("f1");
        // Both charts carry interest first and total payment second, the same figures as the
        // result panel.
        assertEquals(6618.67f, bar.barEntries.get(0).y, 0.001f);
        assertEquals(106618.67f, bar.barEntries.get(1).y, 0.001f);

        tabLayout.getTabAt(2).select();
        idle();
        EmiPieChartFragment pie = (EmiPieChartFragment) tabs.getChildFragmentManager().findFragmentByTag("f2");
        assertEquals(6618.67f, pie.pieDataSet.entries.get(0).y, 0.001f);
        assertEquals(106618.67f, pie.pieDataSet.entries.get(1).y, 0.001f);

        // a second details screen gets pages of its own, built from the new calculation
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // 1 year plus 6 months gives 18 rows, and the new page is a different instance, so the
        // second details screen is built from this calculation and does not reuse the first.
        enter("100000", "12", "1", "6");
        click(activity, R.id.btDetail);
        FmEmiTab again = (FmEmiTab) current(activity);
        EmiDetailFragment detailAgain = (EmiDetailFragment) again.getChildFragmentManager().getFragments().get(0);
        assertNotSame(detail, detailAgain);
        assertEquals(18, detailAgain.emiRows.size());
    }

    @Test
    public void zeroRateSplitsTheLoanEvenlyAndAZeroTermOrNonNumberIsRefused() {
        // At a 0 rate the EMI is plain division, 120000 / 12 = 10000.00, with 0.00 interest, still
        // shown to two decimals.
        enter("120000", "0", "1", "");
        assertEquals("10000.00", text(activity, R.id.etemi));
        assertEquals("0.00", text(activity, R.id.tvtotalinterest));
        assertEquals("120000.00", text(activity, R.id.tvtotalpayment));

        // A term of 0 years and 0 months is refused, with the error set on the years field.
        enter("100000", "12", "0", "0");
        assertEquals("Enter Period", String.valueOf(((EditText) activity.findViewById(R.id.etyear)).getError()));
        // A lone "." is not a number and is refused as a missing amount, while the previous
        // 10000.00 result stays on screen.
        enter(".", "12", "1", "");
        assertEquals("Enter Loan Amount", String.valueOf(((EditText) activity.findViewById(R.id.etloanamount)).getError()));
        assertEquals("10000.00", text(activity, R.id.etemi));
    }

    @Test
    public void validationMarksEveryEmptyFieldAndKeepsTheLastGoodCalculation() {
        // With every field empty, each required field gets its own error and focus lands on the
        // years field.
        enter("", "", "", "");
        EditText amount = activity.findViewById(R.id.etloanamount);
        EditText rate = activity.findViewById(R.id.etinterest);
        EditText years = activity.findViewById(R.id.etyear);
        assertEquals("Enter Loan Amount", String.valueOf(amount.getError()));
        assertEquals("Enter Interest Rate", String.valueOf(rate.getError()));
        assertEquals("Enter Period", String.valueOf(years.getError()));
        assertTrue(years.isFocused());
        assertFalse(shown(activity, R.id.llcalculateemi));

        // Months alone are not enough: an empty years field still fails even with 6 months
        // entered.
        enter("100000", "12", "", "6");
        assertEquals("Enter Period", String.valueOf(years.getError()));
        assertFalse(shown(activity, R.id.llcalculateemi));

        // 1 year and 6 months add up to 18 periods.
        enter("100000", "12", "1", "6");
        assertEquals("18", text(activity, R.id.tvperiods));

        // a failed calculation leaves the last good one for Detail
        enter("", "9", "1", "6");
        click(activity, R.id.btDetail);
        // Detail shows 100000 and 12 and an 18-row schedule from the last good run, not the failed
        // run's 9% inputs.
        EmiDetailFragment detail = (EmiDetailFragment) current(activity).getChildFragmentManager().getFragments().get(0);
        assertEquals("100000", text(activity, R.id.tvloanamt));
        assertEquals("12", text(activity, R.id.tvinterest));
        assertEquals(18, detail.emiRows.size());
    }
}
