// Stand-in for a Firebase measurement internal: the remote measurement service.
package measurement;

import android.os.RemoteException;

public interface MeasurementServiceProxy {
    void resetData(MeasurementEventParcel record) throws RemoteException;

    void setDefaultEventParameters(android.os.Bundle params, MeasurementEventParcel record) throws RemoteException;
}
