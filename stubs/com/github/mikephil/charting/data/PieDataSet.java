// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.data.PieDataSet: the slices of a pie and their spacing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    private float mSliceSpace, mShift = 18f;

    public PieDataSet(List<PieEntry> yVals, String label) { super(yVals, label); }

    public void setSliceSpace(float spaceDp) { mSliceSpace = Math.max(0f, Math.min(spaceDp, 20f)); }

    public void setSelectionShift(float shift) { mShift = shift; }
}
