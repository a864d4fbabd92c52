// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.components.ComponentBase: a chart part's on/off switch and offsets.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public void setYOffset(float yOffset) { mYOffset = yOffset; }
}
