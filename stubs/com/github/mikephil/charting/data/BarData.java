/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.data;

/** The data a bar chart shows. */
public class BarData {
    public final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
