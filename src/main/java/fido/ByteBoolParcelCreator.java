package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class ByteBoolParcelCreator implements Parcelable.Creator<ByteBoolParcel> {

    @Override
    public final ByteBoolParcel createFromParcel(Parcel parcel) {
        byte[] byteArray = null;
        boolean aBoolean = false;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 1:
                aBoolean = b_2.l(readInt, parcel);
                break;
            case 2:
                byteArray = b_2.c(readInt, parcel);
                break;
            default:
                b_2.u(readInt, parcel);
                break;
            }
        }

        b_2.k(v, parcel);
        ByteBoolParcel byteBoolParcel = new ByteBoolParcel(byteArray, aBoolean);
        return byteBoolParcel;
    }

    @Override
    public final ByteBoolParcel[] newArray(int size) {
        ByteBoolParcel[] byteBoolParcels = new ByteBoolParcel[size];
        return byteBoolParcels;
    }
}
