// Stand-in for a Firebase measurement internal (com.google.android.gms.internal.measurement): the remote event
// interceptor that each event is handed to.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzci {
    void zze(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
