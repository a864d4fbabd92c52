package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class IntValueParcelCreator implements Parcelable.Creator<InterstitialLoadCallback> {

    @Override
    public final InterstitialLoadCallback createFromParcel(Parcel parcel) {
        Integer num = null;
        String string = null;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 2:
                string = b_2.f(readInt, parcel);
                break;
            case 3:
                num = b_2.q(readInt, parcel);
                break;
            default:
                b_2.u(readInt, parcel);
                break;
            }
        }

        b_2.k(v, parcel);
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(string, num);
        return interstitialLoadCallback;
    }

    @Override
    public final InterstitialLoadCallback[] newArray(int size) {
        InterstitialLoadCallback[] interstitialLoadCallbacks = new InterstitialLoadCallback[size];
        return interstitialLoadCallbacks;
    }
}
