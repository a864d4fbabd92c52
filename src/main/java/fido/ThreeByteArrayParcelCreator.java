/*
 * Reads a ThreeByteArrayParcel from three byte-array fields, key handle (2), client data JSON (3)
 * and attestation object (4), plus a string array of transports (5).
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeByteArrayParcelCreator implements Parcelable.Creator<ThreeByteArrayParcel> {

    @Override
    public final ThreeByteArrayParcel createFromParcel(Parcel parcel) {
        // Declared first but passed last to the constructor, after the three byte arrays.
        String[] transports = null;
        byte[] keyHandle = null;
        byte[] clientDataJson = null;
        byte[] attestationObject = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, the field id; ids outside 2 to 5
            // are skipped by their encoded size.
            switch ((char) header) {
                case 2:
                    keyHandle = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    clientDataJson = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    attestationObject = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    transports = SafeParcelReader.createStringArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any field missing from the parcel reaches the constructor as null, and a repeated id
        // keeps its last value.
        return new ThreeByteArrayParcel(keyHandle, clientDataJson, attestationObject, transports);
    }

    @Override
    public final ThreeByteArrayParcel[] newArray(int size) {
        return new ThreeByteArrayParcel[size];
    }
}
