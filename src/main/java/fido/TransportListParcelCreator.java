package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TransportListParcelCreator implements Parcelable.Creator<PublicKeyParcel> {

    @Override
    public final PublicKeyParcel createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        String string = null;
        byte[] byteArray = null;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    string = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    byteArray = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 4:
                    arrayList = SafeParcelReader.createTypedList(parcel, readInt, Transport.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
        PublicKeyParcel publicKeyParcel = new PublicKeyParcel(string, byteArray, arrayList);
        return publicKeyParcel;
    }

    @Override
    public final PublicKeyParcel[] newArray(int size) {
        PublicKeyParcel[] publicKeyParcels = new PublicKeyParcel[size];
        return publicKeyParcels;
    }
}
