/*
 * Reads an IntStringParcel from an error code (field 2), an error message (field 3) and an
 * internal error code (field 4).
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringParcelCreator implements Parcelable.Creator<IntStringParcel> {

    @Override
    public final IntStringParcel createFromParcel(Parcel parcel) {
        // Both codes default to 0, so a parcel without fields 2 or 4 yields 0 rather than failing.
        int internalErrorCode = 0;
        String errorMessage = null;
        int errorCode = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    errorMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    internalErrorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the error code first and the internal code last, which differs
        // from the order the locals are declared in.
        return new IntStringParcel(errorCode, errorMessage, internalErrorCode);
    }

    @Override
    public final IntStringParcel[] newArray(int size) {
        return new IntStringParcel[size];
    }
}
