package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class ThreeByteArrayParcelCreator implements Parcelable.Creator<ThreeByteArrayParcel> {

    @Override
    public final ThreeByteArrayParcel createFromParcel(Parcel parcel) {
        String[] stringArray = null;
        byte[] byteArray = null;
        byte[] byteArray2 = null;
        byte[] byteArray3 = null;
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
                    stringArray = b_2.g(readInt, parcel);
                    break;
                default:
                    b_2.u(readInt, parcel);
                    break;
            }
        }

        b_2.k(v, parcel);
        ThreeByteArrayParcel threeByteArrayParcel = new ThreeByteArrayParcel(byteArray, byteArray2, byteArray3, stringArray);
        return threeByteArrayParcel;
    }

    @Override
    public final ThreeByteArrayParcel[] newArray(int size) {
        ThreeByteArrayParcel[] threeByteArrayParcels = new ThreeByteArrayParcel[size];
        return threeByteArrayParcels;
    }
}
