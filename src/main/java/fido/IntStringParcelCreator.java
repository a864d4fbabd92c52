package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntStringParcelCreator implements Parcelable.Creator<IntStringParcel> {

    @Override
    public final IntStringParcel createFromParcel(Parcel parcel) {
        int i = 0;
        String string = null;
        int p = 0;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    p = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    string = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
        IntStringParcel intStringParcel = new IntStringParcel(p, string, i);
        return intStringParcel;
    }

    @Override
    public final IntStringParcel[] newArray(int size) {
        IntStringParcel[] intStringParcels = new IntStringParcel[size];
        return intStringParcels;
    }
}
