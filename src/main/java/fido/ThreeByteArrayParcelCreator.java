package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ThreeByteArrayParcelCreator implements Parcelable.Creator<ThreeByteArrayParcel> {

    @Override
    public final ThreeByteArrayParcel createFromParcel(Parcel parcel) {
        String[] stringArray = null;
        byte[] byteArray = null;
        byte[] byteArray2 = null;
        byte[] byteArray3 = null;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    byteArray = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 3:
                    byteArray2 = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 4:
                    byteArray3 = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 5:
                    stringArray = SafeParcelReader.createStringArray(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
        ThreeByteArrayParcel threeByteArrayParcel = new ThreeByteArrayParcel(byteArray, byteArray2, byteArray3, stringArray);
        return threeByteArrayParcel;
    }

    @Override
    public final ThreeByteArrayParcel[] newArray(int size) {
        ThreeByteArrayParcel[] threeByteArrayParcels = new ThreeByteArrayParcel[size];
        return threeByteArrayParcels;
    }
}
