// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.components.AxisBase: an axis's range and grid style.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public abstract class AxisBase extends ComponentBase {
    protected DashPathEffect mGridDashPathEffect;
    public float mAxisMinimum, mAxisMaximum;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public float getAxisMinimum() { return mAxisMinimum; }

    public float getAxisMaximum() { return mAxisMaximum; }

    /**
     * Unlike the library, adds no axis spacing and never widens a zero range.
     */
    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = dataMin;
        mAxisMaximum = dataMax;
    }
}
