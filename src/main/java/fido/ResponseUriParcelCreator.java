package fido;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseUriParcelCreator implements Parcelable.Creator<ResponseUriParcel> {

    @Override
    public final ResponseUriParcel createFromParcel(Parcel parcel) {
        byte[] byteArray = null;
        Uri uri = null;
        PublicKeyCredentialParcel publicKeyCredentialParcel = null;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 2:
                publicKeyCredentialParcel = SafeParcelReader.createParcelable(parcel, readInt, PublicKeyCredentialParcel.CREATOR);
                break;
            case 3:
                uri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                break;
            case 4:
                byteArray = SafeParcelReader.createByteArray(parcel, readInt);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, readInt);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
        ResponseUriParcel responseUriParcel = new ResponseUriParcel(publicKeyCredentialParcel, uri, byteArray);
        return responseUriParcel;
    }

    @Override
    public final ResponseUriParcel[] newArray(int size) {
        ResponseUriParcel[] responseUriParcels = new ResponseUriParcel[size];
        return responseUriParcels;
    }
}
