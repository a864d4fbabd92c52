// Stand-in for play-services-fido's AuthenticatorAttestationResponse, whose constructor the served class keeps package-private.
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ThreeByteArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ThreeByteArrayParcel> CREATOR = new ThreeByteArrayParcelCreator();
    private final byte[] keyHandle;
    private final byte[] clientDataJson;
    private final byte[] attestationObject;
    private final String[] transports;

    /**
     * Accepts null for every argument, whereas the library's constructor rejects a null key
     * handle, client data or attestation object.
     */
    public ThreeByteArrayParcel(byte[] keyHandle, byte[] clientDataJson, byte[] attestationObject, String[] transports) {
        this.keyHandle = keyHandle;
        this.clientDataJson = clientDataJson;
        this.attestationObject = attestationObject;
        this.transports = transports;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, keyHandle, false);
        SafeParcelWriter.writeByteArray(parcel, 3, clientDataJson, false);
        SafeParcelWriter.writeByteArray(parcel, 4, attestationObject, false);
        SafeParcelWriter.writeStringArray(parcel, 5, transports, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
