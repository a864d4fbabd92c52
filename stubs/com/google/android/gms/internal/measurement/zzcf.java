// Stand-in for a Firebase measurement internal (com.google.android.gms.internal.measurement): the callback that
// receives a result bundle.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzcf {
    void zzd(Bundle result) throws RemoteException;
}
