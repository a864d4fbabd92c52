package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class ByteMatrixParcelCreator implements Parcelable.Creator<ByteMatrixParcel> {

    @Override
    public final ByteMatrixParcel createFromParcel(Parcel parcel) {
        int v = b_2.v(parcel);
        byte[][] byteArray = null;

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            if ((char) readInt != 1) {
                b_2.u(readInt, parcel);
            } else {
                int t = b_2.t(readInt, parcel);
                int i = parcel.dataPosition();
                if (t == 0) {
                    // an empty field clears any array read before
                    byteArray = null;
                    continue;
                } else {
                    int readInt2 = parcel.readInt();
                    byteArray = new byte[readInt2][];
                    for (int i2 = 0; i2 < readInt2; i2++) {
                        byteArray[i2] = parcel.createByteArray();
                    }
                    parcel.setDataPosition(i + t);
                }
            }
        }

        b_2.k(v, parcel);
        ByteMatrixParcel byteMatrixParcel = new ByteMatrixParcel(byteArray);
        return byteMatrixParcel;
    }

    @Override
    public final ByteMatrixParcel[] newArray(int size) {
        ByteMatrixParcel[] byteMatrixParcels = new ByteMatrixParcel[size];
        return byteMatrixParcels;
    }
}
