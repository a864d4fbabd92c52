/*
 * Describes one public key credential: a credential type, the key's bytes and an optional list of
 * transports. The constructor converts the type string with PublicKeyCredentialType.fromString and
 * requires non-null key bytes, and TransportListParcelCreator, set as CREATOR in the static block,
 * reads fields 2 to 4 back into that constructor.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.fido.zzau;
import com.google.android.gms.internal.fido.zzh;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PublicKeyParcel extends AbstractSafeParcelable {

    public final PublicKeyCredentialType keyType;
    public final byte[] keyBytes;
    /**
     * May be null; equals treats a null list as equal only to another null list.
     */
    public final List transports;
    public static final Parcelable.Creator<PublicKeyParcel> CREATOR;

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyType, Integer.valueOf(Arrays.hashCode(this.keyBytes)), this.transports});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 2 is the literal type string, which the creator hands back to fromString when
        // reading.
        SafeParcelWriter.writeString(parcel, 2, "public-key", false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.keyBytes, false);
        SafeParcelWriter.writeTypedList(parcel, 4, this.transports, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);

    }

    public PublicKeyParcel(String keyType, byte[] keyBytes, ArrayList transports) {
        Preconditions.checkNotNull(keyType);
        try {
            // An unsupported type string throws UnsupportedPublicKeyCredTypeException, rethrown
            // below as IllegalArgumentException.
            this.keyType = PublicKeyCredentialType.fromString(keyType);
            Preconditions.checkNotNull(keyBytes);
            this.keyBytes = keyBytes;
            this.transports = transports;
        } catch (PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyParcel)) {
            return false;
        }
        PublicKeyParcel publicKeyParcel = (PublicKeyParcel) obj;
        if (!keyType.equals(publicKeyParcel.keyType) || !Arrays.equals(keyBytes, publicKeyParcel.keyBytes)) {
            return false;
        }
        List otherTransports = publicKeyParcel.transports;
        // Lists are compared as sets through mutual containsAll, so [a, b] equals [b, a] and
        // repeated entries do not matter.
        if ((transports == null && otherTransports == null) ||
                (transports != null && otherTransports != null && transports.containsAll(otherTransports) && otherTransports.containsAll(transports))) {
            return true;
        }
        return false;
    }

    static {
        zzau.zzi(zzh.zza, zzh.zzb);
        // CREATOR is assigned in this static block after the preceding call, once, when the class
        // is first initialized.
        CREATOR = new TransportListParcelCreator();
    }
}
