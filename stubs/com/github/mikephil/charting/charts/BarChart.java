/* Stand-in for the MPAndroidChart library (not served here): only what the EMI chart tabs call. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/** One solid bar per entry, its height proportional to its value. */
public class BarChart extends Chart {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        dataSet = data.dataSet;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the bars and their values are drawn, without the axes and grid the library draws by
        // default.
        if (dataSet == null || dataSet.entries.isEmpty()) return;
        float max = 0;
        for (int i = 0; i < dataSet.entries.size(); i++) max = Math.max(max, dataSet.entries.get(i).y);
        if (max <= 0) return;
        float slot = getWidth() / (float) dataSet.entries.size();
        float bottom = dataHeight(), chartHeight = bottom * 0.85f;
        for (int i = 0; i < dataSet.entries.size(); i++) {
            float value = dataSet.entries.get(i).y;
            float top = bottom - chartHeight * value / max;
            paint.setColor(colorOf(i));
            canvas.drawRect(slot * i + slot * 0.2f, top, slot * (i + 1) - slot * 0.2f, bottom, paint);
            canvas.drawText(String.valueOf(value), slot * i + slot / 2, top - 4, valuePaint());
        }
    }
}
