package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntValueParcelCreator implements Parcelable.Creator<PublicKeyCredentialParameters> {

    @Override
    public final PublicKeyCredentialParameters createFromParcel(Parcel parcel) {
        Integer num = null;
        String string = null;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 2:
                string = SafeParcelReader.createString(parcel, readInt);
                break;
            case 3:
                num = SafeParcelReader.readIntegerObject(parcel, readInt);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, readInt);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
        PublicKeyCredentialParameters interstitialLoadCallback = new PublicKeyCredentialParameters(string, num);
        return interstitialLoadCallback;
    }

    @Override
    public final PublicKeyCredentialParameters[] newArray(int size) {
        PublicKeyCredentialParameters[] interstitialLoadCallbacks = new PublicKeyCredentialParameters[size];
        return interstitialLoadCallbacks;
    }
}
