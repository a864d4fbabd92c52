// Stand-in for a Firebase measurement internal: sends the default event parameters to the measurement service.
package tasks;

import android.os.Bundle;
import android.os.RemoteException;

import measurement.MeasurementEventParcel;
import measurement.MeasurementServiceConnection;

public class UpdateDefaultsTask implements Runnable {
    private final MeasurementServiceConnection connection;
    private final MeasurementEventParcel record;
    private final Bundle params;

    public UpdateDefaultsTask(MeasurementServiceConnection connection, MeasurementEventParcel record, Bundle params) {
        this.connection = connection;
        this.record = record;
        this.params = params;
    }

    @Override
    public void run() {
        if (connection.service == null) {
            connection.helper.logger.errorLog.log("Failed to send default event parameters to service");
            return;
        }
        try {
            connection.service.setDefaultEventParameters(params, record);
            connection.afterServiceCall();
        } catch (RemoteException e) {
            connection.helper.logger.errorLog.logWithValue(e, "Failed to send default event parameters to service");
        }
    }
}
