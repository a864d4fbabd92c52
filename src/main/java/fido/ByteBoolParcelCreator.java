package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.zzh;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteBoolParcelCreator implements Parcelable.Creator<zzh> {

    @Override
    public final zzh createFromParcel(Parcel parcel) {
        byte[] byteArray = null;
        boolean aBoolean = false;
        int v = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
            case 1:
                aBoolean = SafeParcelReader.readBoolean(parcel, readInt);
                break;
            case 2:
                byteArray = SafeParcelReader.createByteArray(parcel, readInt);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, readInt);
                break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, v);
        zzh byteBoolParcel = new zzh(aBoolean, byteArray);
        return byteBoolParcel;
    }

    @Override
    public final zzh[] newArray(int size) {
        zzh[] byteBoolParcels = new zzh[size];
        return byteBoolParcels;
    }
}
