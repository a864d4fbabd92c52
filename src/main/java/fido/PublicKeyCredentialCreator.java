package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialCreator implements Parcelable.Creator<AuthenticatorResponseParcel> {

    @Override
    public final AuthenticatorResponseParcel createFromParcel(Parcel parcel) {
        String string = null;
        String string2 = null;
        byte[] byteArray = null;
        ThreeByteArrayParcel threeByteArrayParcel = null;
        FiveByteArrayParcel fiveByteArrayParcel = null;
        IntStringParcel intStringParcel = null;
        AuthenticationExtensionsClientOutputs extensionsParcel = null;
        String string3 = null;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 1:
                string = SafeParcelReader.createString(parcel, readInt);
                break;
            case 2:
                string2 = SafeParcelReader.createString(parcel, readInt);
                break;
            case 3:
                byteArray = SafeParcelReader.createByteArray(parcel, readInt);
                break;
            case 4:
                threeByteArrayParcel = SafeParcelReader.createParcelable(parcel, readInt, ThreeByteArrayParcel.CREATOR);
                break;
            case 5:
                fiveByteArrayParcel = SafeParcelReader.createParcelable(parcel, readInt, FiveByteArrayParcel.CREATOR);
                break;
            case 6:
                intStringParcel = SafeParcelReader.createParcelable(parcel, readInt, IntStringParcel.CREATOR);
                break;
            case 7:
                extensionsParcel = SafeParcelReader.createParcelable(parcel, readInt, AuthenticationExtensionsClientOutputs.CREATOR);
                break;
            case 8:
                string3 = SafeParcelReader.createString(parcel, readInt);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, readInt);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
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
