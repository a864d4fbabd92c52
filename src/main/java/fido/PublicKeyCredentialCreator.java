package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class PublicKeyCredentialCreator implements Parcelable.Creator<AuthenticatorResponseParcel> {

    @Override
    public final AuthenticatorResponseParcel createFromParcel(Parcel parcel) {
        String string = null;
        String string2 = null;
        byte[] byteArray = null;
        ThreeByteArrayParcel threeByteArrayParcel = null;
        FiveByteArrayParcel fiveByteArrayParcel = null;
        IntStringParcel intStringParcel = null;
        ExtensionsParcel extensionsParcel = null;
        String string3 = null;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 1:
                string = b_2.f(readInt, parcel);
                break;
            case 2:
                string2 = b_2.f(readInt, parcel);
                break;
            case 3:
                byteArray = b_2.c(readInt, parcel);
                break;
            case 4:
                threeByteArrayParcel = b_2.e(parcel, readInt, ThreeByteArrayParcel.CREATOR);
                break;
            case 5:
                fiveByteArrayParcel = b_2.e(parcel, readInt, FiveByteArrayParcel.CREATOR);
                break;
            case 6:
                intStringParcel = b_2.e(parcel, readInt, IntStringParcel.CREATOR);
                break;
            case 7:
                extensionsParcel = b_2.e(parcel, readInt, ExtensionsParcel.CREATOR);
                break;
            case 8:
                string3 = b_2.f(readInt, parcel);
                break;
            default:
                b_2.u(readInt, parcel);
                break;
            }
        }

        b_2.k(v, parcel);
        AuthenticatorResponseParcel authenticatorResponseParcel = new AuthenticatorResponseParcel(
                string,
                string2,
                byteArray,
                threeByteArrayParcel,
                fiveByteArrayParcel,
                intStringParcel,
                extensionsParcel,
                string3);
        return authenticatorResponseParcel;
    }

    @Override
    public final AuthenticatorResponseParcel[] newArray(int size) {
        AuthenticatorResponseParcel[] authenticatorResponseParcels = new AuthenticatorResponseParcel[size];
        return authenticatorResponseParcels;
    }
}
