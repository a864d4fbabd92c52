package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.zzai;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteMatrixParcelCreator implements Parcelable.Creator<zzai> {

    @Override
    public final zzai createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        byte[][] byteArray = null;

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            if ((char) readInt != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                int t = SafeParcelReader.readSize(parcel, readInt);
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

        SafeParcelReader.ensureAtEnd(parcel, v);
        zzai byteMatrixParcel = new zzai(byteArray);
        return byteMatrixParcel;
    }

    @Override
    public final zzai[] newArray(int size) {
        zzai[] byteMatrixParcels = new zzai[size];
        return byteMatrixParcels;
    }
}
