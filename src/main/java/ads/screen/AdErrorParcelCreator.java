/*
 * Rebuilds an AdErrorParcel from a parcel by reading tagged fields until the position returned by
 * readHeader is reached.
 */
package ads.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdErrorParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = SafeParcelReader.validateObjectHeader(parcel);
        String message = null;
        int code = 0;
        while (parcel.dataPosition() < start) {
            int bits = parcel.readInt();
            // The low 16 bits pick the field: a header int of 0x00010002 masks to 2 and is read as
            // code, and unknown numbers are skipped.
            switch (65535 & bits) {
                case 1:
                    message = SafeParcelReader.createString(parcel, bits);
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel, bits);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, bits);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, start);

        // Absent fields leave message null, which the constructor turns into an empty string, and
        // leave code at 0.
        return new AdErrorParcel(message, code);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AdErrorParcel[size];
    }
}
