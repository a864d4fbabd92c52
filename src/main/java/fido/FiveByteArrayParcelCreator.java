package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class FiveByteArrayParcelCreator implements Parcelable.Creator<FiveByteArrayParcel> {

    @Override
    public final FiveByteArrayParcel createFromParcel(Parcel parcel) {
        byte[] byteArray = null;
        byte[] byteArray2 = null;
        byte[] byteArray3 = null;
        byte[] byteArray4 = null;
        byte[] byteArray5 = null;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    byteArray = b_2.c(readInt, parcel);
                    break;
                case 3:
                    byteArray2 = b_2.c(readInt, parcel);
                    break;
                case 4:
                    byteArray3 = b_2.c(readInt, parcel);
                    break;
                case 5:
                    byteArray4 = b_2.c(readInt, parcel);
                    break;
                case 6:
                    byteArray5 = b_2.c(readInt, parcel);
                    break;
                default:
                    b_2.u(readInt, parcel);
                    break;
            }
        }

        b_2.k(v, parcel);
        FiveByteArrayParcel fiveByteArrayParcel = new FiveByteArrayParcel(byteArray, byteArray2, byteArray3, byteArray4, byteArray5);
        return fiveByteArrayParcel;
    }

    @Override
    public final FiveByteArrayParcel[] newArray(int size) {
        FiveByteArrayParcel[] fiveByteArrayParcels = new FiveByteArrayParcel[size];
        return fiveByteArrayParcels;
    }
}
