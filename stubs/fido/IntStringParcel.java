// Stand-in for play-services-fido's AuthenticatorErrorResponse, whose constructor the served class keeps package-private.
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IntStringParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntStringParcel> CREATOR = new IntStringParcelCreator();
    private final int errorCode;
    private final String errorMessage;
    private final int internalErrorCode;

    /**
     * Keeps any int as the error code, whereas the library's constructor throws
     * IllegalArgumentException for a code that ErrorCode does not define.
     */
    public IntStringParcel(int errorCode, String errorMessage, int internalErrorCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.internalErrorCode = internalErrorCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, errorCode);
        SafeParcelWriter.writeString(parcel, 3, errorMessage, false);
        SafeParcelWriter.writeInt(parcel, 4, internalErrorCode);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
