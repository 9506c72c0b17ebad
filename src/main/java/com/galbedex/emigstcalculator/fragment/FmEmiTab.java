/*
 * Supplies a tab container with three child screens (detail, bar chart, pie chart) and their
 * titles, built in the same order so each title labels the fragment at its index.
 */
package com.galbedex.emigstcalculator.fragment;

import app.base.emi.view.EmiBarChartFragment;
import app.emi.view.EmiDetailFragment;
import app.emi.view.EmiPieChartFragment;
import app.base.ui.BaseFragment;
import app.base.ui.TabBaseFragment;

import java.util.Arrays;
import java.util.List;

public class FmEmiTab extends TabBaseFragment {
    @Override
    public List<? super BaseFragment> getTabFragments() {
        return Arrays.asList(new EmiDetailFragment(), new EmiBarChartFragment(), new EmiPieChartFragment());
    }

    @Override
    public List<String> getTabTitles() {
        return Arrays.asList("Detail","Bar Chart","Pie Chart");
    }

}
