/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.components;

/** The chart's legend: f the custom entries, g_3 whether they are used, a_4 whether it is enabled. */
public class Legend {
    public LegendEntry[] f = new LegendEntry[0];
    public boolean g_3;
    public boolean a_4 = true;

    public enum LegendForm { CIRCLE }
}
