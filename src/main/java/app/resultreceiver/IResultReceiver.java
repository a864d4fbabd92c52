/*
 * Binder side of a one-way result callback. Stub decodes an incoming call that carries a result
 * code and an optional Bundle and passes them to the owning ResultReceiver, while Proxy wraps a
 * binder from another process. Stub registers itself under the interface descriptor, so a binder
 * used within the same process resolves back to the stub.
 */
package app.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    abstract class Stub extends Binder implements IResultReceiver {
        // Only read by the ResultReceiver constructor.
        public static final int CLASS_INIT_MARKER;

        static {
            CLASS_INIT_MARKER = 0;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            ResultReceiver receiver;
            // Only FIRST_CALL_TRANSACTION carries a result. INTERFACE_TRANSACTION replies with the
            // descriptor, and any other code falls through to Binder's default handling.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;
            }
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            int resultCode = data.readInt();
            Bundle resultData;
            // An int flag comes before the Bundle: a non-zero value means a Bundle follows, and
            // zero means the result data is null.
            if (data.readInt() != 0) {
                resultData = Bundle.CREATOR.createFromParcel(data);
            } else {
                resultData = null;
            }
            // This cast requires every Stub that receives calls to be a
            // ResultReceiver.ReceiverStub.
            receiver = ((ResultReceiver.ReceiverStub) this).owner();
            receiver.onReceiveResult(resultCode, resultData);
            return true;
        }

        public Stub() {
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        public static final class Proxy implements IResultReceiver {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }
    }
}
