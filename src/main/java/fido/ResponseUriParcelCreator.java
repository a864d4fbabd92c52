/*
 * Reads a ResponseUriParcel from creation options (field 2), an origin Uri (field 3) and a client
 * data hash (field 4), skipping other ids.
 */
package fido;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseUriParcelCreator implements Parcelable.Creator<ResponseUriParcel> {

    @Override
    public final ResponseUriParcel createFromParcel(Parcel parcel) {
        byte[] clientDataHash = null;
        Uri origin = null;
        PublicKeyCredentialCreationOptionsParcel options = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
            case 2:
                options = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptionsParcel.CREATOR);
                break;
            case 3:
                // The origin is decoded with the platform's Uri.CREATOR, as a nested parcelable
                // inside this field.
                origin = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                break;
            case 4:
                clientDataHash = SafeParcelReader.createByteArray(parcel, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields that never appeared arrive as null, and the constructor takes options, origin and
        // hash in field-id order.
        return new ResponseUriParcel(options, origin, clientDataHash);
    }

    @Override
    public final ResponseUriParcel[] newArray(int size) {
        return new ResponseUriParcel[size];
    }
}
