package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import r4.b_2;

import java.util.ArrayList;

public final class TransportListParcelCreator implements Parcelable.Creator<PublicKeyParcel> {

    @Override
    public final PublicKeyParcel createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        String string = null;
        byte[] byteArray = null;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    string = b_2.f(readInt, parcel);
                    break;
                case 3:
                    byteArray = b_2.c(readInt, parcel);
                    break;
                case 4:
                    arrayList = b_2.j(parcel, readInt, Transport.CREATOR);
                    break;
                default:
                    b_2.u(readInt, parcel);
                    break;
            }
        }

        b_2.k(v, parcel);
        PublicKeyParcel publicKeyParcel = new PublicKeyParcel(string, byteArray, arrayList);
        return publicKeyParcel;
    }

    @Override
    public final PublicKeyParcel[] newArray(int size) {
        PublicKeyParcel[] publicKeyParcels = new PublicKeyParcel[size];
        return publicKeyParcels;
    }
}
