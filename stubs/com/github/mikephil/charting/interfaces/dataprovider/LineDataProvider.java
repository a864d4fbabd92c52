// Stand-in for MPAndroidChart 3.1.0 com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
