// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the base of its binder stubs,
// which checks the interface token and hands each call to zzbE.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzatp extends Binder implements IInterface {
    protected zzatp(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return zzbE(code, data, reply, flags);
    }

    protected abstract boolean zzbE(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
