// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.data.PieEntry: one labelled slice value.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label, Drawable icon) {
        super(0f, value, icon);
        this.label = label;
    }

    public float getValue() { return getY(); }

    public String getLabel() { return label; }
}
