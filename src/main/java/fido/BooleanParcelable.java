/*
 * Wraps one boolean as a parcelable value, written as field 1, with equality and hashing by that
 * value alone.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractSafeParcelable {

    public final boolean value;
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new BooleanParcelableCreator();

    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        return value == ((BooleanParcelable) obj).value;
    }

    public final int hashCode() {
        // The value is boxed in a one-element array, giving 31 + 1231 = 1262 for true and 31 +
        // 1237 = 1268 for false.
        return Arrays.hashCode(new Object[]{value});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, value);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public BooleanParcelable(boolean value) {
        this.value = value;
    }
}
