package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientInfoParcelCreator implements Parcelable.Creator<ClientInfoParcel> {

    @Override
    public final ClientInfoParcel createFromParcel(Parcel parcel) {
        String string = null;
        Boolean bool = null;
        String string2 = null;
        String string3 = null;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    string = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    bool = SafeParcelReader.readBooleanObject(parcel, readInt);
                    break;
                case 4:
                    string2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    string3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
        ClientInfoParcel clientInfoParcel = new ClientInfoParcel(string, bool, string2, string3);
        return clientInfoParcel;
    }

    @Override
    public final ClientInfoParcel[] newArray(int size) {
        ClientInfoParcel[] clientInfoParcels = new ClientInfoParcel[size];
        return clientInfoParcels;
    }
}
