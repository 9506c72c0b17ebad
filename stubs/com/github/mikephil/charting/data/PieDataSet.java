/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Pie entries; t the space between slices, w where the values are drawn. */
public class PieDataSet extends DataSet {
    public float t;
    public ValuePosition w = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<? extends Entry> entries, String label) {
        super(entries, label);
    }

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }
}
