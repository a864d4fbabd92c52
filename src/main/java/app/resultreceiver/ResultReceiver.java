/*
 * Parcelable result callback that travels between processes as a binder. Writing it creates a
 * single ReceiverStub under a lock, and incoming calls on that stub reach this instance's
 * onReceiveResult. Reading it back yields the stub itself within the same process, or a Proxy
 * around the remote binder otherwise.
 */
package app.resultreceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
        @Override
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };

    public IResultReceiver resultReceiver;

    public ResultReceiver(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        int initMarker = IResultReceiver.Stub.CLASS_INIT_MARKER;
        IResultReceiver receiver;
        // A null binder in the parcel leaves resultReceiver null.
        if (binder == null) {
            receiver = null;
        } else {
            // The Stub constructor attached itself under this descriptor, so a same-process binder
            // returns the original stub here.
            IInterface localInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = localInterface != null && localInterface instanceof IResultReceiver
                    ? (IResultReceiver) localInterface
                    : new IResultReceiver.Stub.Proxy(binder);
        }
        resultReceiver = receiver;
    }

    /**
     * Does nothing by default; subclasses override it to receive results delivered through
     * ReceiverStub.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Synchronizing makes concurrent writes share one lazily created stub instead of each
        // creating its own.
        synchronized (this) {
            if (this.resultReceiver == null) {
                this.resultReceiver = new ReceiverStub();
            }
            dest.writeStrongBinder(resultReceiver.asBinder());
        }
    }

    public final class ReceiverStub extends IResultReceiver.Stub {
        public ReceiverStub() {
        }

        ResultReceiver owner() {
            return ResultReceiver.this;
        }
    }

}
