/*
 * Binder stub with a single call that asks the remote creator for an OutOfContextTester. It
 * returns the tester as a local object or wraps it in a proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzato;
import com.google.android.gms.internal.ads.zzatq;
import com.google.android.gms.internal.ads.zzbny;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class OutOfContextTesterCreatorProxy extends zzato {
    public OutOfContextTesterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
    }

    /**
     * Writes the wrapper, then the adapter creator, then a fixed int, and the remote side must
     * read them in that same order. The call uses code 1 and expects a strong binder in the reply.
     */
    public final OutOfContextTester newOutOfContextTester(ObjectWrapper wrapper, zzbny adapterCreator) {
        Parcel data = this.zza();
        zzatq.zzf(data, wrapper);
        zzatq.zzf(data, adapterCreator);
        data.writeInt(231700000);
        Parcel reply = this.zzbg(1, data);
        // The binder is read before reply.recycle below, because a recycled parcel must not be
        // read again. A null binder gives null. A local object that implements OutOfContextTester
        // is used directly; otherwise the binder is wrapped in an OutOfContextTesterProxy.
        IBinder binder = reply.readStrongBinder();
        OutOfContextTester tester;
        if (binder == null) {
            tester = null;
        } else {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if(iface instanceof OutOfContextTester)
                tester = (OutOfContextTester) iface;
            else
                tester = new OutOfContextTesterProxy(binder);
        }

        reply.recycle();
        return tester;
    }
}
