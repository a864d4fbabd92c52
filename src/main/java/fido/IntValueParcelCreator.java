/*
 * Builds the library's PublicKeyCredentialParameters from a type string in field 2 and an
 * algorithm number in field 3, skipping every other id.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntValueParcelCreator implements Parcelable.Creator<PublicKeyCredentialParameters> {

    @Override
    public final PublicKeyCredentialParameters createFromParcel(Parcel parcel) {
        // Integer rather than int, so when field 3 is absent the constructor receives null, not 0.
        Integer algorithm = null;
        String type = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, which the char cast keeps.
            switch ((char) header) {
            case 2:
                type = SafeParcelReader.createString(parcel, header);
                break;
            case 3:
                algorithm = SafeParcelReader.readIntegerObject(parcel, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }

        // ensureAtEnd confirms the reads stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredentialParameters(type, algorithm);
    }

    @Override
    public final PublicKeyCredentialParameters[] newArray(int size) {
        return new PublicKeyCredentialParameters[size];
    }
}
