/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.components;

/** The chart's description; a_4 tells whether it is enabled. */
public class Description {
    /**
     * No description is ever drawn here, while the library draws an enabled description's text.
     */
    public boolean a_4 = true;
}
