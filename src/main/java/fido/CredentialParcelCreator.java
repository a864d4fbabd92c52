package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CredentialParcelCreator implements Parcelable.Creator<PublicKeyCredentialParcel> {

    @Override
    public final PublicKeyCredentialParcel createFromParcel(Parcel parcel) {
        AuthenticationExtensions remoteOptionsParcel = null;
        String string = null;
        TokenBinding clientExtensionsParcel = null;
        Integer num = null;
        ClientInfoParcel clientInfoParcel = null;
        ArrayList arrayList = null;
        Double d = null;
        ArrayList arrayList2 = null;
        PublicKeyCredentialUserEntity productSelectListener = null;
        PublicKeyCredentialRpEntity productPlusListener = null;
        byte[] byteArray = null;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 2:
                productPlusListener = SafeParcelReader.createParcelable(parcel, readInt, PublicKeyCredentialRpEntity.CREATOR);
                break;
            case 3:
                productSelectListener = SafeParcelReader.createParcelable(parcel, readInt, PublicKeyCredentialUserEntity.CREATOR);
                break;
            case 4:
                byteArray = SafeParcelReader.createByteArray(parcel, readInt);
                break;
            case 5:
                arrayList2 = SafeParcelReader.createTypedList(parcel, readInt, PublicKeyCredentialParameters.CREATOR);
                break;
            case 6:
                d = SafeParcelReader.readDoubleObject(parcel, readInt);
                break;
            case 7:
                arrayList = SafeParcelReader.createTypedList(parcel, readInt, PublicKeyParcel.CREATOR);
                break;
            case 8:
                clientInfoParcel = SafeParcelReader.createParcelable(parcel, readInt, ClientInfoParcel.CREATOR);
                break;
            case 9:
                num = SafeParcelReader.readIntegerObject(parcel, readInt);
                break;
            case 10:
                clientExtensionsParcel = SafeParcelReader.createParcelable(parcel, readInt, TokenBinding.CREATOR);
                break;
            case 11:
                string = SafeParcelReader.createString(parcel, readInt);
                break;
            case 12:
                remoteOptionsParcel = SafeParcelReader.createParcelable(parcel, readInt, AuthenticationExtensions.CREATOR);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, readInt);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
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
