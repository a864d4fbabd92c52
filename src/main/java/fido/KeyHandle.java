/*
 * Wraps a non-null handle string as a parcelable value, written as field 2, with equality and
 * hashing by that string.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;

public final class KeyHandle extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable  {

    public final String handle;
    public static final Parcelable.Creator<KeyHandle> CREATOR = new KeyHandleCreator();

    public final int hashCode() {
        // Hashes the string inside a one-element array, so equal handles give equal hashes as
        // equals requires.
        return Arrays.hashCode(new Object[]{this.handle});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.handle, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);

    }

    public KeyHandle(String handle) {
        // Rejecting null here, with a NullPointerException, is what lets equals call handle.equals
        // without a null check.
        Preconditions.checkNotNull(handle);
        this.handle = handle;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyHandle)) {
            return false;
        }
        KeyHandle keyHandle = (KeyHandle) obj;
        return handle.equals(keyHandle.handle);
    }
}
