package fido;

import android.os.Parcel;
import android.os.Parcelable;

import r4.b_2;

public final class IntStringParcelCreator implements Parcelable.Creator<IntStringParcel> {

    @Override
    public final IntStringParcel createFromParcel(Parcel parcel) {
        int i = 0;
        String string = null;
        int p = 0;
        int v = b_2.v(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    p = b_2.p(readInt, parcel);
                    break;
                case 3:
                    string = b_2.f(readInt, parcel);
                    break;
                case 4:
                    i = b_2.p(readInt, parcel);
                    break;
                default:
                    b_2.u(readInt, parcel);
                    break;
            }
        }

        b_2.k(v, parcel);
        IntStringParcel intStringParcel = new IntStringParcel(p, string, i);
        return intStringParcel;
    }

    @Override
    public final IntStringParcel[] newArray(int size) {
        IntStringParcel[] intStringParcels = new IntStringParcel[size];
        return intStringParcels;
    }
}
