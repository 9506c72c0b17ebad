/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** One solid slice per entry, sized by its share of the sum. */
public class PieChart extends Chart {
    public boolean usePercentValues;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setData(PieData data) {
        dataSet = data.dataSet;
        invalidate();
    }

    /** The value shown on slice i: its percentage of the sum when percent values are used. */
    public String valueText(int i) {
        float value = dataSet.entries.get(i).y;
        return usePercentValues ? String.format("%.1f %%", 100f * value / dataSet.sum()) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataSet == null || dataSet.sum() <= 0) return;
        float size = Math.min(getWidth(), dataHeight()) * 0.8f;
        float left = (getWidth() - size) / 2, top = (dataHeight() - size) / 2;
        RectF oval = new RectF(left, top, left + size, top + size);
        float start = -90;
        for (int i = 0; i < dataSet.entries.size(); i++) {
            float sweep = 360f * dataSet.entries.get(i).y / dataSet.sum();
            paint.setColor(colorOf(i));
            // Slices are drawn whole, with no centre hole, which the library's pie chart shows by
            // default.
            canvas.drawArc(oval, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            canvas.drawText(valueText(i), oval.centerX() + (float) Math.cos(middle) * size * 0.6f,
                    oval.centerY() + (float) Math.sin(middle) * size * 0.6f, valuePaint());
            start += sweep;
        }
    }
}
