// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.charts.LineChart: keeps its data, axes and settings, draws the lines plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        }
        postInvalidate();
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    /**
     * These four flags are only stored: no grid background is drawn and no touch drag or zoom
     * happens here, unlike MPAndroidChart.
     */
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = mXAxis.getAxisMinimum(), yMin = mAxisLeft.getAxisMinimum();
        // Ranges under 1 count as 1, so y values from 0 to 0.5 fill only half the height, where
        // MPAndroidChart maps the axis range onto the full height.
        float xRange = Math.max(1f, mXAxis.getAxisMaximum() - xMin);
        float yRange = Math.max(1f, mAxisLeft.getAxisMaximum() - yMin);
        float w = getWidth(), h = getHeight();
        for (ILineDataSet set : mData.getDataSets()) {
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = (e.getX() - xMin) / xRange * w, py = h - (e.getY() - yMin) / yRange * h;
                if (i == 0) line.moveTo(px, py); else line.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled() && set.getEntryCount() > 0) {
                float pos = set.getFillFormatter() == null ? yMin : set.getFillFormatter().getFillLinePosition(set, this);
                float fillY = h - (pos - yMin) / yRange * h;
                Path fill = new Path(line);
                fill.lineTo((set.getEntryForIndex(set.getEntryCount() - 1).getX() - xMin) / xRange * w, fillY);
                fill.lineTo((set.getEntryForIndex(0).getX() - xMin) / xRange * w, fillY);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // The whole line takes the first colour, and no circles, values, axes or highlights
            // are drawn, unlike MPAndroidChart.
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(set.getLineWidth());
            canvas.drawPath(line, mPaint);
        }
    }
}
