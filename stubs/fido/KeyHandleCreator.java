// Stand-in for play-services-fido's Parcelable.Creator of FidoAppIdExtension (KeyHandle): reads its one String, field 2.
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class KeyHandleCreator implements Parcelable.Creator<KeyHandle> {
    @Override
    public KeyHandle createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String handle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                handle = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new KeyHandle(handle);
    }

    @Override
    public KeyHandle[] newArray(int size) {
        return new KeyHandle[size];
    }
}
