/*
 * Holds one credential response as a parcelable value and writes it through SafeParcelWriter under
 * field ids 1 to 8, which PublicKeyCredentialCreator reads back into the same constructor. The
 * constructor admits exactly one of three outcome objects: attestation, assertion or error. equals
 * and hashCode compare byte arrays by content, so a copy read back from a parcel equals the
 * instance that was written.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensionsClientOutputs;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

public final class AuthenticatorResponseParcel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public final String id;
    public final String type;
    public final byte[] rawId;
    public final ThreeByteArrayParcel attestation;
    public final FiveByteArrayParcel assertion;
    public final IntStringParcel error;
    public final AuthenticationExtensionsClientOutputs extensions;
    public final String authenticatorAttachment;
    /**
     * Deserializes through PublicKeyCredentialCreator, whose field ids match writeToParcel below.
     */
    public static final Parcelable.Creator<AuthenticatorResponseParcel> CREATOR = new PublicKeyCredentialCreator();

    public final int hashCode() {
        // rawId is reduced to its content hash first, because an array's own hashCode is by
        // identity and would not agree with the Arrays.equals used in equals.
        return Arrays.hashCode(new Object[]{this.id, this.type, Integer.valueOf(Arrays.hashCode(this.rawId)), this.assertion, this.attestation, this.error, this.extensions, this.authenticatorAttachment});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Each write passes false for writing nulls, so a null field is left out of the parcel and
        // the reader keeps its null default for that id.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.id, false);
        SafeParcelWriter.writeString(parcel, 2, this.type, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.rawId, false);
        SafeParcelWriter.writeParcelable(parcel, 4, this.attestation, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 5, this.assertion, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 6, this.error, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.extensions, flags, false);
        SafeParcelWriter.writeString(parcel, 8, this.authenticatorAttachment, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);

    }

    public AuthenticatorResponseParcel(String id,
                                       String type,
                                       byte[] rawId,
                                       ThreeByteArrayParcel attestation,
                                       FiveByteArrayParcel assertion,
                                       IntStringParcel error,
                                       AuthenticationExtensionsClientOutputs extensions,
                                       String authenticatorAttachment) {
        // Exactly one outcome must be set; with none, two or three of them, checkArgument throws
        // IllegalArgumentException, which also fires when a parcel read by the creator lacks all
        // of fields 4 to 6.
        Preconditions.checkArgument((attestation != null && assertion == null && error == null)
                || (attestation == null && assertion != null && error == null)
                || (attestation == null && assertion == null && error != null));

        this.id = id;
        this.type = type;
        this.rawId = rawId;
        this.attestation = attestation;
        this.assertion = assertion;
        this.error = error;
        this.extensions = extensions;
        this.authenticatorAttachment = authenticatorAttachment;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorResponseParcel)) {
            return false;
        }
        AuthenticatorResponseParcel authenticatorResponseParcel = (AuthenticatorResponseParcel) obj;
        // Fields that may be null go through Objects.equal, which treats two nulls as equal.
        return Objects.equal(id, authenticatorResponseParcel.id) &&
                Objects.equal(type, authenticatorResponseParcel.type) &&
                Arrays.equals(rawId, authenticatorResponseParcel.rawId) &&
                Objects.equal(attestation, authenticatorResponseParcel.attestation) &&
                Objects.equal(assertion, authenticatorResponseParcel.assertion) &&
                Objects.equal(error, authenticatorResponseParcel.error) &&
                Objects.equal(extensions, authenticatorResponseParcel.extensions) &&
                Objects.equal(authenticatorAttachment, authenticatorResponseParcel.authenticatorAttachment);
    }
}
