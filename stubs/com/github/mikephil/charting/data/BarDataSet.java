/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Bar entries. */
public class BarDataSet extends DataSet {

    public BarDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }
}
