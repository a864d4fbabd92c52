// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.data.Entry: one (x, y) value of a chart.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private float x, y;
    private Drawable mIcon;

    public Entry(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
        this.mIcon = icon;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    @Override
    public String toString() { return "Entry, x: " + x + " y: " + getY(); }
}
