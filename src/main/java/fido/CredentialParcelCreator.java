package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

import java.util.ArrayList;

public final class CredentialParcelCreator implements Parcelable.Creator<PublicKeyCredentialParcel> {

    @Override
    public final PublicKeyCredentialParcel createFromParcel(Parcel parcel) {
        RemoteOptionsParcel remoteOptionsParcel = null;
        String string = null;
        ClientExtensionsParcel clientExtensionsParcel = null;
        Integer num = null;
        ClientInfoParcel clientInfoParcel = null;
        ArrayList arrayList = null;
        Double d = null;
        ArrayList arrayList2 = null;
        ProductSelectListener productSelectListener = null;
        ProductPlusListener productPlusListener = null;
        byte[] byteArray = null;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 2:
                productPlusListener = b_2.e(parcel, readInt, ProductPlusListener.CREATOR);
                break;
            case 3:
                productSelectListener = b_2.e(parcel, readInt, ProductSelectListener.CREATOR);
                break;
            case 4:
                byteArray = b_2.c(readInt, parcel);
                break;
            case 5:
                arrayList2 = b_2.j(parcel, readInt, InterstitialLoadCallback.CREATOR);
                break;
            case 6:
                d = b_2.n(readInt, parcel);
                break;
            case 7:
                arrayList = b_2.j(parcel, readInt, PublicKeyParcel.CREATOR);
                break;
            case 8:
                clientInfoParcel = b_2.e(parcel, readInt, ClientInfoParcel.CREATOR);
                break;
            case 9:
                num = b_2.q(readInt, parcel);
                break;
            case 10:
                clientExtensionsParcel = b_2.e(parcel, readInt, ClientExtensionsParcel.CREATOR);
                break;
            case 11:
                string = b_2.f(readInt, parcel);
                break;
            case 12:
                remoteOptionsParcel = b_2.e(parcel, readInt, RemoteOptionsParcel.CREATOR);
                break;
            default:
                b_2.u(readInt, parcel);
                break;
            }
        }

        b_2.k(v, parcel);
        PublicKeyCredentialParcel publicKeyCredentialParcel = new PublicKeyCredentialParcel(
                productPlusListener,
                productSelectListener,
                byteArray,
                arrayList2,
                d,
                arrayList,
                clientInfoParcel,
                num,
                clientExtensionsParcel,
                string,
                remoteOptionsParcel);
        return publicKeyCredentialParcel;
    }

    @Override
    public final PublicKeyCredentialParcel[] newArray(int size) {
        PublicKeyCredentialParcel[] publicKeyCredentialParcels = new PublicKeyCredentialParcel[size];
        return publicKeyCredentialParcels;
    }
}
