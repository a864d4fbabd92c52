// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.data.LineDataSet: the points of a line and its style.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private final List<Integer> mCircleColors = new ArrayList<>();
    private float mLineWidth = 2.5f, mCircleRadius = 8f;
    private boolean mDrawCircleHole = true, mDrawFilled;
    private int mFillColor = 0xff8ceaff;
    private DashPathEffect mDashPathEffect, mHighlightDashPathEffect;
    /**
     * The library defaults this, and null input, to a DefaultFillFormatter.
     */
    private IFillFormatter mFillFormatter;

    public LineDataSet(List<Entry> yVals, String label) { super(yVals, label); }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public void setCircleColor(int color) {
        mCircleColors.clear();
        mCircleColors.add(color);
    }

    /**
     * Clamps as the library does (12 gives 10) but skips its dp-to-pixel conversion.
     */
    public void setLineWidth(float width) { mLineWidth = Math.max(0.2f, Math.min(width, 10f)); }

    @Override
    public float getLineWidth() { return mLineWidth; }

    /**
     * The library converts to pixels and ignores radii below 1.
     */
    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    @Override
    public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setFillColor(int color) { mFillColor = color; }

    @Override
    public int getFillColor() { return mFillColor; }

    public void setFillFormatter(IFillFormatter formatter) { mFillFormatter = formatter; }

    @Override
    public IFillFormatter getFillFormatter() { return mFillFormatter; }
}
