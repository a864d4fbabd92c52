/*
 * Reads a ClientInfoParcel from fields 2 to 5: an attachment string, a nullable resident-key flag,
 * a user-verification string and a resident-key requirement string. Field ids are matched on the
 * low 16 bits of each header, unknown ids are skipped, and ensureAtEnd checks that reading stopped
 * exactly at the object's end.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientInfoParcelCreator implements Parcelable.Creator<ClientInfoParcel> {

    @Override
    public final ClientInfoParcel createFromParcel(Parcel parcel) {
        String attachment = null;
        // A Boolean object rather than a boolean, so an absent field 3 stays null and is told
        // apart from an explicit false.
        Boolean requireResidentKey = null;
        String userVerification = null;
        String residentKeyRequirement = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // There is no case 1, so an id of 1 is skipped like any unknown id; when an id
            // repeats, the last value read wins.
            switch ((char) header) {
                case 2:
                    attachment = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    requireResidentKey = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 4:
                    userVerification = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    residentKeyRequirement = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ClientInfoParcel(attachment, requireResidentKey, userVerification, residentKeyRequirement);
    }

    @Override
    public final ClientInfoParcel[] newArray(int size) {
        return new ClientInfoParcel[size];
    }
}
