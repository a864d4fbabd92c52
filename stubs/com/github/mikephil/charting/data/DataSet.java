// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.data.DataSet (with BaseDataSet's members): a labelled list of entries and their style.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    /**
     * Labels default to String.valueOf here; the library's default formatter rounds to a fixed
     * number of decimals.
     */
    protected ValueFormatter mValueFormatter = new ValueFormatter() { };
    protected float mValueTextSize = 17f, mFormSize = Float.NaN, mFormLineWidth = Float.NaN;
    protected int mValueTextColor = Color.BLACK;
    protected boolean mDrawIcons = true;
    protected final MPPointF mIconsOffset = new MPPointF(0f, 0f);
    protected DashPathEffect mFormLineDashEffect;
    protected float mYMin, mYMax, mXMin, mXMax;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    public void setValues(List<T> values) {
        mValues = values;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() { calcMinMax(); }

    protected void calcMinMax() {
        mYMin = mXMin = Float.MAX_VALUE;
        mYMax = mXMax = -Float.MAX_VALUE;
        // Unlike the library's calcMinMax, which returns early on a null list, a null list from
        // setValues throws NullPointerException here.
        for (T e : mValues) {
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override
    public int getEntryCount() { return mValues.size(); }

    @Override
    public T getEntryForIndex(int index) { return mValues.get(index); }

    @Override
    public float getYMin() { return mYMin; }

    @Override
    public float getYMax() { return mYMax; }

    @Override
    public float getXMin() { return mXMin; }

    @Override
    public float getXMax() { return mXMax; }

    @Override
    public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) { mColors = colors; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }

    public void setIconsOffset(MPPointF offset) {
        mIconsOffset.x = offset.x;
        mIconsOffset.y = offset.y;
    }

    public void setFormSize(float formSize) { mFormSize = formSize; }

    public void setFormLineWidth(float formLineWidth) { mFormLineWidth = formLineWidth; }

    public void setFormLineDashEffect(DashPathEffect dashPathEffect) { mFormLineDashEffect = dashPathEffect; }

    @Override
    public void setValueFormatter(ValueFormatter f) { if (f != null) mValueFormatter = f; }

    @Override
    public ValueFormatter getValueFormatter() { return mValueFormatter; }

    @Override
    public void setValueTextSize(float size) { mValueTextSize = size; }

    @Override
    public void setValueTextColor(int color) { mValueTextColor = color; }
}
