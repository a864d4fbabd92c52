/*
 * Reads a zzai whose only field, id 1, is a list of byte arrays stored as a count followed by each
 * array; any other id is skipped.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.zzai;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteMatrixParcelCreator implements Parcelable.Creator<zzai> {

    @Override
    public final zzai createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[][] byteArrays = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // readSize gives the payload length of field 1, and start marks where that payload
                // begins.
                int size = SafeParcelReader.readSize(parcel, header);
                int start = parcel.dataPosition();
                if (size == 0) {
                    // an empty field clears any array read before
                    byteArrays = null;
                    continue;
                } else {
                    // A count of 2 makes an outer array of length 2 and two createByteArray calls,
                    // each reading one length-prefixed array.
                    int count = parcel.readInt();
                    byteArrays = new byte[count][];
                    for (int i = 0; i < count; i++) {
                        byteArrays[i] = parcel.createByteArray();
                    }
                    // Jumping to start + size puts the reader on the next field header whatever
                    // the array reads consumed.
                    parcel.setDataPosition(start + size);
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzai(byteArrays);
    }

    @Override
    public final zzai[] newArray(int size) {
        return new zzai[size];
    }
}
