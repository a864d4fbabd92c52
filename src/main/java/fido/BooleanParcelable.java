package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g0_2;

import r4.a_2;

import java.util.Arrays;

public final class BooleanParcelable extends a_2 {

    public final boolean b1;
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new BooleanParcelableCreator();

    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        boolean b3 = ((BooleanParcelable) obj).b1;
        boolean b2 = b1;
        return b2 == b3;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{b1});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int G = g0_2.G(20293, parcel);
        g0_2.n(parcel, 1, b1);
        g0_2.J(G, parcel);
    }

    public BooleanParcelable(boolean b1) {
        this.b1 = b1;
    }
}
