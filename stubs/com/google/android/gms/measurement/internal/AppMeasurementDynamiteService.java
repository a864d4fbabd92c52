// Stand-in for Firebase measurement's AppMeasurementDynamiteService (com.google.android.gms.measurement.internal):
// holds the measurement component.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementHelper;

public class AppMeasurementDynamiteService {
    public MeasurementHelper helper;
}
