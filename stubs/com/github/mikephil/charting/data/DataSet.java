/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Entries with a label and colours; b the value text colours, m the value text size. */
public class DataSet {
    public final List<? extends Entry> entries;
    public final String label;
    public final List<Integer> colors = new ArrayList<>();
    public final List<Integer> b = new ArrayList<>();
    public float m = 17f;

    public DataSet(List<? extends Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
        b.add(0xFF000000);
    }

    public void setColors(int... newColors) {
        colors.clear();
        for (int color : newColors) colors.add(color);
    }

    public float sum() {
        float sum = 0;
        for (Entry entry : entries) sum += entry.y;
        return sum;
    }
}
