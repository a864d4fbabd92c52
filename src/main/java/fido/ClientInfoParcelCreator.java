package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class ClientInfoParcelCreator implements Parcelable.Creator<ClientInfoParcel> {

    @Override
    public final ClientInfoParcel createFromParcel(Parcel parcel) {
        String string = null;
        Boolean bool = null;
        String string2 = null;
        String string3 = null;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    string = b_2.f(readInt, parcel);
                    break;
                case 3:
                    bool = b_2.m(readInt, parcel);
                    break;
                case 4:
                    string2 = b_2.f(readInt, parcel);
                    break;
                case 5:
                    string3 = b_2.f(readInt, parcel);
                    break;
                default:
                    b_2.u(readInt, parcel);
                    break;
            }
        }

        b_2.k(v, parcel);
        ClientInfoParcel clientInfoParcel = new ClientInfoParcel(string, bool, string2, string3);
        return clientInfoParcel;
    }

    @Override
    public final ClientInfoParcel[] newArray(int size) {
        ClientInfoParcel[] clientInfoParcels = new ClientInfoParcel[size];
        return clientInfoParcels;
    }
}
