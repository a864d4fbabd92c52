package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.p;

import java.util.Arrays;

public final class KeyHandle extends r4.a_2  {

    public final String handle;
    public static final Parcelable.Creator<KeyHandle> CREATOR = new KeyHandleCreator();

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.handle});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int G = g0_2.G(20293, parcel);
        g0_2.z(parcel, 2, this.handle, false);
        g0_2.J(G, parcel);

    }

    public KeyHandle(String handle) {
        p.h(handle);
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
