/*
 * Reads an AuthenticatorResponseParcel back from the layout its writeToParcel produces: id, type
 * and raw id in fields 1 to 3, then attestation, assertion and error as nested parcelables in
 * fields 4 to 6, extension outputs in field 7 and the attachment string in field 8. Each nested
 * field is decoded by its own type's CREATOR.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialCreator implements Parcelable.Creator<AuthenticatorResponseParcel> {

    @Override
    public final AuthenticatorResponseParcel createFromParcel(Parcel parcel) {
        String id = null;
        String type = null;
        byte[] rawId = null;
        ThreeByteArrayParcel attestation = null;
        FiveByteArrayParcel assertion = null;
        IntStringParcel error = null;
        AuthenticationExtensionsClientOutputs extensions = null;
        String authenticatorAttachment = null;
        // end is where this object's fields stop; nested objects are read within it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
            case 1:
                id = SafeParcelReader.createString(parcel, header);
                break;
            case 2:
                type = SafeParcelReader.createString(parcel, header);
                break;
            case 3:
                rawId = SafeParcelReader.createByteArray(parcel, header);
                break;
            case 4:
                attestation = SafeParcelReader.createParcelable(parcel, header, ThreeByteArrayParcel.CREATOR);
                break;
            case 5:
                assertion = SafeParcelReader.createParcelable(parcel, header, FiveByteArrayParcel.CREATOR);
                break;
            case 6:
                // A repeated id overwrites the earlier value, so only the last of each outcome
                // field reaches the constructor.
                error = SafeParcelReader.createParcelable(parcel, header, IntStringParcel.CREATOR);
                break;
            case 7:
                extensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensionsClientOutputs.CREATOR);
                break;
            case 8:
                authenticatorAttachment = SafeParcelReader.createString(parcel, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor requires exactly one of attestation, assertion and error; a parcel with
        // none of fields 4 to 6, or more than one, makes this call throw IllegalArgumentException.
        return new AuthenticatorResponseParcel(
                id,
                type,
                rawId,
                attestation,
                assertion,
                error,
                extensions,
                authenticatorAttachment);
    }

    @Override
    public final AuthenticatorResponseParcel[] newArray(int size) {
        return new AuthenticatorResponseParcel[size];
    }
}
