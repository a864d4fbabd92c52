/*
 * Rebuilds a PublicKeyCredentialCreationOptionsParcel from fields 2 to 12: relying party, user,
 * challenge, algorithm parameters, timeout, exclude list, authenticator selection, request id,
 * token binding, attestation preference and extensions. Nested objects are read by handing each
 * field to its type's CREATOR, and lists go through createTypedList. Every local starts as null,
 * so any field absent from the parcel reaches the constructor as null, and the arguments are
 * passed in field-id order.
 */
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

public final class CredentialParcelCreator implements Parcelable.Creator<PublicKeyCredentialCreationOptionsParcel> {

    @Override
    public final PublicKeyCredentialCreationOptionsParcel createFromParcel(Parcel parcel) {
        AuthenticationExtensions authenticationExtensions = null;
        String attestationConveyancePreference = null;
        TokenBinding tokenBinding = null;
        Integer requestId = null;
        ClientInfoParcel authenticatorSelection = null;
        // Raw ArrayList, filled with PublicKeyParcel entries through PublicKeyParcel.CREATOR,
        // which is a TransportListParcelCreator.
        ArrayList excludeList = null;
        // Boxed types let timeout and requestId stay null when fields 6 and 9 are absent instead
        // of defaulting to zero.
        Double timeout = null;
        ArrayList parameters = null;
        PublicKeyCredentialUserEntity user = null;
        PublicKeyCredentialRpEntity rp = null;
        byte[] challenge = null;
        // end is the position just past this object; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
            case 2:
                rp = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
                break;
            case 3:
                user = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
                break;
            case 4:
                challenge = SafeParcelReader.createByteArray(parcel, header);
                break;
            case 5:
                parameters = SafeParcelReader.createTypedList(parcel, header, PublicKeyCredentialParameters.CREATOR);
                break;
            case 6:
                timeout = SafeParcelReader.readDoubleObject(parcel, header);
                break;
            case 7:
                // Each excluded credential is built by the PublicKeyParcel constructor, so an
                // entry with an unsupported type string makes this read throw
                // IllegalArgumentException and one without key bytes throws NullPointerException.
                excludeList = SafeParcelReader.createTypedList(parcel, header, PublicKeyParcel.CREATOR);
                break;
            case 8:
                authenticatorSelection = SafeParcelReader.createParcelable(parcel, header, ClientInfoParcel.CREATOR);
                break;
            case 9:
                requestId = SafeParcelReader.readIntegerObject(parcel, header);
                break;
            case 10:
                tokenBinding = SafeParcelReader.createParcelable(parcel, header, TokenBinding.CREATOR);
                break;
            case 11:
                attestationConveyancePreference = SafeParcelReader.createString(parcel, header);
                break;
            case 12:
                authenticationExtensions = SafeParcelReader.createParcelable(parcel, header, AuthenticationExtensions.CREATOR);
                break;
            default:
                // Unknown ids are skipped by their encoded size, so fields added by a newer writer
                // do not break this read.
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }

        // ensureAtEnd checks that the reads stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PublicKeyCredentialCreationOptionsParcel(
                rp,
                user,
                challenge,
                parameters,
                timeout,
                excludeList,
                authenticatorSelection,
                requestId,
                tokenBinding,
                attestationConveyancePreference,
                authenticationExtensions);
    }

    @Override
    public final PublicKeyCredentialCreationOptionsParcel[] newArray(int size) {
        return new PublicKeyCredentialCreationOptionsParcel[size];
    }
}
