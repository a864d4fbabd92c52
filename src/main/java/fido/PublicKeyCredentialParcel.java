package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.AttestationConveyancePreference;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity;
import com.google.android.gms.fido.fido2.api.common.RequestOptions;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class PublicKeyCredentialParcel extends RequestOptions {

    public final PublicKeyCredentialRpEntity rawId;

    public final PublicKeyCredentialUserEntity response;

    public final byte[] userHandle;

    public final List allowedCredentials;

    public final List transports;

    public final Double timeout;

    public final ClientInfoParcel authenticatorSelection;

    public final Integer requestId;

    public final TokenBinding clientExtensions;

    public final AttestationConveyancePreference attachment;

    public final AuthenticationExtensions remoteOptions;

    public static final Parcelable.Creator<PublicKeyCredentialParcel> CREATOR = new CredentialParcelCreator();

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.rawId, this.response, Integer.valueOf(Arrays.hashCode(this.userHandle)), new HashSet(this.allowedCredentials), this.timeout, this.transports == null ? null : new HashSet(this.transports), this.authenticatorSelection, this.requestId, this.clientExtensions, this.attachment, this.remoteOptions});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int G = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.rawId, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.response, flags, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.userHandle, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.allowedCredentials, false);
        SafeParcelWriter.writeDoubleObject(parcel, 6, this.timeout, false);
        SafeParcelWriter.writeTypedList(parcel, 7, this.transports, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.authenticatorSelection, flags, false);
        SafeParcelWriter.writeIntegerObject(parcel, 9, this.requestId, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.clientExtensions, flags, false);
        SafeParcelWriter.writeString(parcel, 11, this.attachment == null ? null : this.attachment.toString(), false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.remoteOptions, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, G);
    }

    public PublicKeyCredentialParcel(PublicKeyCredentialRpEntity rawId,
                                     PublicKeyCredentialUserEntity response,
                                     byte[] userHandle,
                                     ArrayList allowedCredentials,
                                     Double timeout,
                                     ArrayList transports,
                                     ClientInfoParcel authenticatorSelection,
                                     Integer requestId,
                                     TokenBinding clientExtensions,
                                     String attachment,
                                     AuthenticationExtensions remoteOptions) {
        Preconditions.checkNotNull(rawId);
        this.rawId = rawId;
        Preconditions.checkNotNull(response);
        this.response = response;
        Preconditions.checkNotNull(userHandle);
        this.userHandle = userHandle;
        Preconditions.checkNotNull(allowedCredentials);
        this.allowedCredentials = allowedCredentials;
        this.timeout = timeout;
        this.transports = transports;
        this.authenticatorSelection = authenticatorSelection;
        this.requestId = requestId;
        this.clientExtensions = clientExtensions;
        if (attachment != null) {
            try {
                this.attachment = AttestationConveyancePreference.fromString(attachment);
            } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                throw new IllegalArgumentException(e);
            }
        } else {
            this.attachment = null;
        }
        this.remoteOptions = remoteOptions;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof PublicKeyCredentialParcel)) {
            return false;
        }
        PublicKeyCredentialParcel other = (PublicKeyCredentialParcel) o;
        return Objects.equal(rawId, other.rawId) &&
                Objects.equal(response, other.response) &&
                Arrays.equals(userHandle, other.userHandle) &&
                Objects.equal(timeout, other.timeout) &&
                allowedCredentials.containsAll(other.allowedCredentials) &&
                other.allowedCredentials.containsAll(allowedCredentials) &&
                ((transports == null && other.transports == null) ||
                        (transports != null
                                && other.transports != null
                                && transports.containsAll(other.transports)
                                && other.transports.containsAll(transports))) &&
                Objects.equal(authenticatorSelection, other.authenticatorSelection) &&
                Objects.equal(requestId, other.requestId) &&
                Objects.equal(clientExtensions, other.clientExtensions) &&
                Objects.equal(attachment, other.attachment) &&
                Objects.equal(remoteOptions, other.remoteOptions);
    }

    // RequestOptions' getters: the challenge, timeout, request id, token binding and extensions this parcel holds.
    public final byte[] getChallenge() { return userHandle; }
    public final Double getTimeoutSeconds() { return timeout; }
    public final Integer getRequestId() { return requestId; }
    public final TokenBinding getTokenBinding() { return clientExtensions; }
    public final AuthenticationExtensions getAuthenticationExtensions() { return remoteOptions; }
}
