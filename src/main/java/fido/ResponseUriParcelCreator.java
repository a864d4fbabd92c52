package fido;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class ResponseUriParcelCreator implements Parcelable.Creator<ResponseUriParcel> {

    @Override
    public final ResponseUriParcel createFromParcel(Parcel parcel) {
        byte[] byteArray = null;
        Uri uri = null;
        PublicKeyCredentialParcel publicKeyCredentialParcel = null;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 2:
                publicKeyCredentialParcel = b_2.e(parcel, readInt, PublicKeyCredentialParcel.CREATOR);
                break;
            case 3:
                uri = b_2.e(parcel, readInt, Uri.CREATOR);
                break;
            case 4:
                byteArray = b_2.c(readInt, parcel);
                break;
            default:
                b_2.u(readInt, parcel);
                break;
            }
        }

        b_2.k(v, parcel);
        ResponseUriParcel responseUriParcel = new ResponseUriParcel(publicKeyCredentialParcel, uri, byteArray);
        return responseUriParcel;
    }

    @Override
    public final ResponseUriParcel[] newArray(int size) {
        ResponseUriParcel[] responseUriParcels = new ResponseUriParcel[size];
        return responseUriParcels;
    }
}
