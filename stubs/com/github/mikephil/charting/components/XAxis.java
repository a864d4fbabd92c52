// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
