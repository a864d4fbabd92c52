/*
 * Holds the options for creating a public-key credential and writes them into a Parcel in the
 * SafeParcel layout. The constructor rejects a null relying party, user, challenge or parameter
 * list. It turns the attestation preference from a string into the enum, and writeToParcel writes
 * it back out as a string. equals compares the two lists as sets, each containing all of the
 * other, and hashCode wraps them in HashSets, so the same items in a different order give equal
 * objects and equal hashes. CREATOR is the static field Android looks up to rebuild the object
 * from a parcel.
 */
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

public final class PublicKeyCredentialCreationOptionsParcel extends RequestOptions {

    public final PublicKeyCredentialRpEntity rp;

    public final PublicKeyCredentialUserEntity user;

    public final byte[] challenge;

    /**
     * Never null; the constructor checks it. Compared without regard to order or duplicates.
     */
    public final List parameters;

    /**
     * May be null. A null list equals only another null list, never an empty one.
     */
    public final List excludeList;

    public final Double timeout;

    public final ClientInfoParcel authenticatorSelection;

    public final Integer requestId;

    public final TokenBinding tokenBinding;

    public final AttestationConveyancePreference attestationConveyancePreference;

    public final AuthenticationExtensions authenticationExtensions;

    /**
     * Android finds the parcel creator through this exact static field name.
     */
    public static final Parcelable.Creator<PublicKeyCredentialCreationOptionsParcel> CREATOR = new CredentialParcelCreator();

    public final int hashCode() {
        // The challenge is hashed by content, and the two lists as HashSets, matching how equals
        // compares them. For example, parameters [A, B] and [B, A] produce the same hash.
        return Arrays.hashCode(new Object[]{this.rp, this.user, Integer.valueOf(Arrays.hashCode(this.challenge)), new HashSet(this.parameters), this.timeout, this.excludeList == null ? null : new HashSet(this.excludeList), this.authenticatorSelection, this.requestId, this.tokenBinding, this.attestationConveyancePreference, this.authenticationExtensions});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Each value is written under the SafeParcel field number shown, from 2 to 12. Changing a
        // number changes the parcel layout that readers expect.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.rp, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.user, flags, false);
        SafeParcelWriter.writeByteArray(parcel, 4, this.challenge, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.parameters, false);
        SafeParcelWriter.writeDoubleObject(parcel, 6, this.timeout, false);
        SafeParcelWriter.writeTypedList(parcel, 7, this.excludeList, false);
        SafeParcelWriter.writeParcelable(parcel, 8, this.authenticatorSelection, flags, false);
        SafeParcelWriter.writeIntegerObject(parcel, 9, this.requestId, false);
        SafeParcelWriter.writeParcelable(parcel, 10, this.tokenBinding, flags, false);
        // The enum is written as its string form, which the constructor parses back with
        // fromString.
        SafeParcelWriter.writeString(parcel, 11, this.attestationConveyancePreference == null ? null : this.attestationConveyancePreference.toString(), false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.authenticationExtensions, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public PublicKeyCredentialCreationOptionsParcel(PublicKeyCredentialRpEntity rp,
                                     PublicKeyCredentialUserEntity user,
                                     byte[] challenge,
                                     ArrayList parameters,
                                     Double timeout,
                                     ArrayList excludeList,
                                     ClientInfoParcel authenticatorSelection,
                                     Integer requestId,
                                     TokenBinding tokenBinding,
                                     String attestationConveyancePreference,
                                     AuthenticationExtensions authenticationExtensions) {
        // Preconditions.checkNotNull throws NullPointerException, so a missing relying party,
        // user, challenge or parameter list fails at construction.
        Preconditions.checkNotNull(rp);
        this.rp = rp;
        Preconditions.checkNotNull(user);
        this.user = user;
        Preconditions.checkNotNull(challenge);
        this.challenge = challenge;
        Preconditions.checkNotNull(parameters);
        this.parameters = parameters;
        this.timeout = timeout;
        this.excludeList = excludeList;
        this.authenticatorSelection = authenticatorSelection;
        this.requestId = requestId;
        this.tokenBinding = tokenBinding;
        // An unrecognised preference string becomes an IllegalArgumentException wrapping the
        // library's exception. Null is kept as null.
        if (attestationConveyancePreference != null) {
            try {
                this.attestationConveyancePreference = AttestationConveyancePreference.fromString(attestationConveyancePreference);
            } catch (AttestationConveyancePreference.UnsupportedAttestationConveyancePreferenceException e) {
                throw new IllegalArgumentException(e);
            }
        } else {
            this.attestationConveyancePreference = null;
        }
        this.authenticationExtensions = authenticationExtensions;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof PublicKeyCredentialCreationOptionsParcel)) {
            return false;
        }
        PublicKeyCredentialCreationOptionsParcel other = (PublicKeyCredentialCreationOptionsParcel) o;
        // The challenge arrays are compared by content, and both lists by mutual containsAll. For
        // example, [A, B] equals [B, A], and [A, A, B] also equals [A, B].
        return Objects.equal(rp, other.rp) &&
                Objects.equal(user, other.user) &&
                Arrays.equals(challenge, other.challenge) &&
                Objects.equal(timeout, other.timeout) &&
                parameters.containsAll(other.parameters) &&
                other.parameters.containsAll(parameters) &&
                ((excludeList == null && other.excludeList == null) ||
                        (excludeList != null
                                && other.excludeList != null
                                && excludeList.containsAll(other.excludeList)
                                && other.excludeList.containsAll(excludeList))) &&
                Objects.equal(authenticatorSelection, other.authenticatorSelection) &&
                Objects.equal(requestId, other.requestId) &&
                Objects.equal(tokenBinding, other.tokenBinding) &&
                Objects.equal(attestationConveyancePreference, other.attestationConveyancePreference) &&
                Objects.equal(authenticationExtensions, other.authenticationExtensions);
    }

    // RequestOptions' getters: the challenge, timeout, request id, token binding and extensions this parcel holds.
    public final byte[] getChallenge() { return challenge; }
    /**
     * Returns the timeout exactly as it was passed in; it is null when none was given.
     */
    public final Double getTimeoutSeconds() { return timeout; }
    public final Integer getRequestId() { return requestId; }
    public final TokenBinding getTokenBinding() { return tokenBinding; }
    public final AuthenticationExtensions getAuthenticationExtensions() { return authenticationExtensions; }
}
