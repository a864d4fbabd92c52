package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.p;
import com.google.android.gms.internal.fido.zzau;
import com.google.android.gms.internal.fido.zzh;

import r4.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PublicKeyParcel extends a_2 {

    public final ProductMinusListener keyType;
    public final byte[] keyBytes;
    public final List transports;
    public static final Parcelable.Creator<PublicKeyParcel> CREATOR;

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyType, Integer.valueOf(Arrays.hashCode(this.keyBytes)), this.transports});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int G = g0_2.G(20293, parcel);
        String productMinusListener = "public-key";
        g0_2.z(parcel, 2, productMinusListener, false);
        g0_2.q(parcel, 3, this.keyBytes, false);
        g0_2.E(parcel, 4, this.transports, false);
        g0_2.J(G, parcel);

    }

    public PublicKeyParcel(String keyType, byte[] keyBytes, ArrayList transports) {
        p.h(keyType);
        try {
            this.keyType = ProductMinusListener.fromString(keyType);
            p.h(keyBytes);
            this.keyBytes = keyBytes;
            this.transports = transports;
        } catch (ProductMinusListener.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyParcel)) {
            return false;
        }
        PublicKeyParcel publicKeyParcel = (PublicKeyParcel) obj;
        ProductMinusListener productMinusListener = publicKeyParcel.keyType;
        if (!keyType.equals(productMinusListener) || !Arrays.equals(keyBytes, publicKeyParcel.keyBytes)) {
            return false;
        }
        List list = transports;
        List list2 = publicKeyParcel.transports;
        if ((list == null && list2 == null) ||
                (list != null && list2 != null && list.containsAll(list2) && list2.containsAll(list))) {
            return true;
        }
        return false;
    }

    static {
        zzau.zzi(zzh.zza, zzh.zzb);
        CREATOR = new TransportListParcelCreator();
    }
}
