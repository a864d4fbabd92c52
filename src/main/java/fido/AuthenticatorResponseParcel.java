package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.n_2;
import com.google.android.gms.common.internal.p;

import java.util.Arrays;

public final class AuthenticatorResponseParcel extends r4.a_2 {

    public final String id;
    public final String type;
    public final byte[] signature;
    public final ThreeByteArrayParcel attestation;
    public final FiveByteArrayParcel assertion;
    public final IntStringParcel error;
    public final ExtensionsParcel extensions;
    public final String transport;
    public static final Parcelable.Creator<AuthenticatorResponseParcel> CREATOR = new PublicKeyCredentialCreator();

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.type, Integer.valueOf(Arrays.hashCode(this.signature)), this.assertion, this.attestation, this.error, this.extensions, this.transport});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int G = g0_2.G(20293, parcel);
        g0_2.z(parcel, 1, this.id, false);
        g0_2.z(parcel, 2, this.type, false);
        g0_2.q(parcel, 3, this.signature, false);
        g0_2.y(parcel, 4, this.attestation, flags, false);
        g0_2.y(parcel, 5, this.assertion, flags, false);
        g0_2.y(parcel, 6, this.error, flags, false);
        g0_2.y(parcel, 7, this.extensions, flags, false);
        g0_2.z(parcel, 8, this.transport, false);
        g0_2.J(G, parcel);

    }

    public AuthenticatorResponseParcel(String id,
                                       String type,
                                       byte[] signature,
                                       ThreeByteArrayParcel attestation,
                                       FiveByteArrayParcel assertion,
                                       IntStringParcel error,
                                       ExtensionsParcel extensions,
                                       String transport) {
        p.b((attestation != null && assertion == null && error == null)
                || (attestation == null && assertion != null && error == null)
                || (attestation == null && assertion == null && error != null));

        this.id = id;
        this.type = type;
        this.signature = signature;
        this.attestation = attestation;
        this.assertion = assertion;
        this.error = error;
        this.extensions = extensions;
        this.transport = transport;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthenticatorResponseParcel)) {
            return false;
        }
        AuthenticatorResponseParcel authenticatorResponseParcel = (AuthenticatorResponseParcel) obj;
        return n_2.a(id, authenticatorResponseParcel.id) &&
                n_2.a(type, authenticatorResponseParcel.type) &&
                Arrays.equals(signature, authenticatorResponseParcel.signature) &&
                n_2.a(attestation, authenticatorResponseParcel.attestation) &&
                n_2.a(assertion, authenticatorResponseParcel.assertion) &&
                n_2.a(error, authenticatorResponseParcel.error) &&
                n_2.a(extensions, authenticatorResponseParcel.extensions) &&
                n_2.a(transport, authenticatorResponseParcel.transport);
    }
}
