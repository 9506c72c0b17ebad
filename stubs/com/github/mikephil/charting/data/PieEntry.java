/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.data;

/** A slice's value, with the object it stands for. */
public class PieEntry extends Entry {
    public final Object data;

    public PieEntry(float value, Object data) {
        super(0, value);
        this.data = data;
    }
}
