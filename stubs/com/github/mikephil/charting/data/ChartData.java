// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.data.ChartData: a chart's data sets and their value style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mYMin, mYMax, mXMin, mXMax;

    /**
     * A null list becomes an empty list here; the library stores null.
     */
    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<T>() : sets;
        notifyDataChanged();
    }

    /**
     * Keeps only overall bounds; the library also tracks left- and right-axis bounds.
     */
    public void notifyDataChanged() {
        mYMin = mXMin = Float.MAX_VALUE;
        mYMax = mXMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0) continue;
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
        }
    }

    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) { return mDataSets.get(index); }

    public List<T> getDataSets() { return mDataSets; }

    public float getYMin() { return mYMin; }

    public float getYMax() { return mYMax; }

    public float getXMin() { return mXMin; }

    public float getXMax() { return mXMax; }

    public void setValueFormatter(ValueFormatter f) { for (T set : mDataSets) set.setValueFormatter(f); }

    public void setValueTextSize(float size) { for (T set : mDataSets) set.setValueTextSize(size); }

    public void setValueTextColor(int color) { for (T set : mDataSets) set.setValueTextColor(color); }
}
