/*
 * Reads a zzh from a parcel: field 1 as a boolean and field 2 as a byte array, skipping other ids.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.zzh;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteBoolParcelCreator implements Parcelable.Creator<zzh> {

    @Override
    public final zzh createFromParcel(Parcel parcel) {
        byte[] byteArray = null;
        boolean aBoolean = false;
        // validateObjectHeader returns the end position of this object; the loop reads field
        // headers until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which carry the field id.
            switch ((char) header) {
            case 1:
                aBoolean = SafeParcelReader.readBoolean(parcel, header);
                break;
            case 2:
                byteArray = SafeParcelReader.createByteArray(parcel, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields stay at their defaults, so the boolean is false and the array null.
        return new zzh(aBoolean, byteArray);
    }

    @Override
    public final zzh[] newArray(int size) {
        return new zzh[size];
    }
}
