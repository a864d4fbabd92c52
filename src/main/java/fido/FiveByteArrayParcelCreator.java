package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FiveByteArrayParcelCreator implements Parcelable.Creator<FiveByteArrayParcel> {

    @Override
    public final FiveByteArrayParcel createFromParcel(Parcel parcel) {
        byte[] byteArray = null;
        byte[] byteArray2 = null;
        byte[] byteArray3 = null;
        byte[] byteArray4 = null;
        byte[] byteArray5 = null;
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
                    byteArray4 = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                case 6:
                    byteArray5 = SafeParcelReader.createByteArray(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
        FiveByteArrayParcel fiveByteArrayParcel = new FiveByteArrayParcel(byteArray, byteArray2, byteArray3, byteArray4, byteArray5);
        return fiveByteArrayParcel;
    }

    @Override
    public final FiveByteArrayParcel[] newArray(int size) {
        FiveByteArrayParcel[] fiveByteArrayParcels = new FiveByteArrayParcel[size];
        return fiveByteArrayParcels;
    }
}
