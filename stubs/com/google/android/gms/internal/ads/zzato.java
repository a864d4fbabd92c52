// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the base of its binder proxies,
// which write the interface token and make the call.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzato implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected zzato(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Makes the call and returns the reply. */
    protected final Parcel zzbg(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }

    /** Makes the call and drops the reply. */
    protected final void zzbh(int code, Parcel data) {
        zzbg(code, data).recycle();
    }
}
