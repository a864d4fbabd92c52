/*
 * Reads a PublicKeyParcel from the layout its writeToParcel produces: the type string in field 2,
 * key bytes in field 3 and a typed list of Transport values in field 4.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TransportListParcelCreator implements Parcelable.Creator<PublicKeyParcel> {

    @Override
    public final PublicKeyParcel createFromParcel(Parcel parcel) {
        // Raw ArrayList filled by createTypedList with Transport.CREATOR; stays null when field 4
        // is absent, which the constructor accepts.
        ArrayList transports = null;
        String keyType = null;
        byte[] keyBytes = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    keyType = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    keyBytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    transports = SafeParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor throws NullPointerException when field 2 or 3 is missing and
        // IllegalArgumentException for an unsupported type string.
        return new PublicKeyParcel(keyType, keyBytes, transports);
    }

    @Override
    public final PublicKeyParcel[] newArray(int size) {
        return new PublicKeyParcel[size];
    }
}
