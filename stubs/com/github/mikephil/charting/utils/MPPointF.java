// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.utils.MPPointF: a float point.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
