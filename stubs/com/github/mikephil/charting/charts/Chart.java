/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.utils.Utils;

/** Base of the stand-in charts: a plain view that draws one data set, and its custom legend below it. */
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

    /** Whether the legend is enabled and has custom entries to draw. */
    public boolean legendShown() {
        return legend.a_4 && legend.g_3 && legend.f.length > 0;
    }

    /** Height left for the data: a shown legend takes a row at the bottom. */
    public float dataHeight() {
        return legendShown() ? getHeight() - Utils.d(24) : getHeight();
    }

    /** Draws the data, then each legend entry in the bottom row: a filled circle in its colour and its label. */
    @Override
    public void draw(Canvas canvas) {
        // The library's chart is a view group that builds its legend from the data unless custom
        // entries are set; here the legend is drawn only from custom entries.
        super.draw(canvas);
        if (!legendShown()) return;
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFF000000);
        text.setTextSize(Utils.d(12));
        float x = 0, y = getHeight() - Utils.d(12);
        for (LegendEntry entry : legend.f) {
            float radius = Utils.d(entry.formSize) / 2;
            paint.setColor(entry.formColor);
            canvas.drawCircle(x + radius, y, radius, paint);
            x += 2 * radius + Utils.d(4);
            canvas.drawText(entry.label, x, y - (text.ascent() + text.descent()) / 2, text);
            x += text.measureText(entry.label) + Utils.d(16);
        }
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
