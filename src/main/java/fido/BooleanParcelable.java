package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractSafeParcelable {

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
        int G = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, b1);
        SafeParcelWriter.finishObjectHeader(parcel, G);
    }

    public BooleanParcelable(boolean b1) {
        this.b1 = b1;
    }
}
