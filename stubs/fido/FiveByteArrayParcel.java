// Stand-in for play-services-fido's AuthenticatorAssertionResponse, whose constructor the served class keeps package-private.
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FiveByteArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FiveByteArrayParcel> CREATOR = new FiveByteArrayParcelCreator();
    private final byte[] keyHandle;
    private final byte[] clientDataJson;
    private final byte[] authenticatorData;
    private final byte[] signature;
    private final byte[] userHandle;

    /**
     * Accepts null for every array, whereas the library's constructor rejects a null key handle,
     * client data, authenticator data or signature.
     */
    public FiveByteArrayParcel(byte[] keyHandle, byte[] clientDataJson, byte[] authenticatorData, byte[] signature, byte[] userHandle) {
        this.keyHandle = keyHandle;
        this.clientDataJson = clientDataJson;
        this.authenticatorData = authenticatorData;
        this.signature = signature;
        this.userHandle = userHandle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeByteArray(parcel, 2, keyHandle, false);
        SafeParcelWriter.writeByteArray(parcel, 3, clientDataJson, false);
        SafeParcelWriter.writeByteArray(parcel, 4, authenticatorData, false);
        SafeParcelWriter.writeByteArray(parcel, 5, signature, false);
        SafeParcelWriter.writeByteArray(parcel, 6, userHandle, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
