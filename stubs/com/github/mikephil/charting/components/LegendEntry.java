/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/** One legend entry: label, form, form size, line width, line dash and colour. */
public class LegendEntry {
    public final String label;
    public final Legend.LegendForm form;
    public final float formSize, formLineWidth;
    public final DashPathEffect formLineDashEffect;
    public final int formColor;

    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth,
            DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.form = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.formColor = formColor;
    }
}
