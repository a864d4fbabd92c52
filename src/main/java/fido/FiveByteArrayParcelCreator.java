/*
 * Reads a FiveByteArrayParcel whose fields 2 to 6 are all byte arrays: key handle, client data
 * JSON, authenticator data, signature and user handle. Each field is read by id, so their order in
 * the parcel does not matter, and any id outside 2 to 6 is skipped.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FiveByteArrayParcelCreator implements Parcelable.Creator<FiveByteArrayParcel> {

    @Override
    public final FiveByteArrayParcel createFromParcel(Parcel parcel) {
        byte[] keyHandle = null;
        byte[] clientDataJson = null;
        byte[] authenticatorData = null;
        byte[] signature = null;
        byte[] userHandle = null;
        // end marks where this object stops; nested reads must not run past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    keyHandle = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 3:
                    clientDataJson = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    authenticatorData = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    signature = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 6:
                    userHandle = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // After the check, fields that never appeared are passed as null, and a repeated id keeps
        // its last value.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FiveByteArrayParcel(keyHandle, clientDataJson, authenticatorData, signature, userHandle);
    }

    @Override
    public final FiveByteArrayParcel[] newArray(int size) {
        return new FiveByteArrayParcel[size];
    }
}
