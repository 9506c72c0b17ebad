/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.DataSet;

/** Base of the stand-in charts: a plain view that draws one data set. */
public abstract class Chart extends View {
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public DataSet dataSet;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Colour of entry i, cycling through the data set's colours. */
    public int colorOf(int i) {
        return dataSet.colors.get(i % dataSet.colors.size());
    }

    /** Paint for value labels: the first value colour and the value text size. */
    public Paint valuePaint() {
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(dataSet.b.isEmpty() ? 0xFF000000 : dataSet.b.get(0));
        text.setTextSize(dataSet.m);
        text.setTextAlign(Paint.Align.CENTER);
        return text;
    }
}
