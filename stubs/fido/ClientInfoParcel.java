// Stand-in for play-services-fido's AuthenticatorSelectionCriteria, whose constructor the served class keeps package-private.
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ClientInfoParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ClientInfoParcel> CREATOR = new ClientInfoParcelCreator();
    private final String attachment;
    private final Boolean requireResidentKey;
    private final String userVerification;
    private final String residentKeyRequirement;

    /**
     * Stores the attachment string as given, whereas the library's constructor parses it and
     * throws IllegalArgumentException on an unknown attachment.
     */
    public ClientInfoParcel(String attachment, Boolean requireResidentKey, String userVerification, String residentKeyRequirement) {
        this.attachment = attachment;
        this.requireResidentKey = requireResidentKey;
        this.userVerification = userVerification;
        this.residentKeyRequirement = residentKeyRequirement;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, attachment, false);
        SafeParcelWriter.writeBooleanObject(parcel, 3, requireResidentKey, false);
        SafeParcelWriter.writeString(parcel, 4, userVerification, false);
        SafeParcelWriter.writeString(parcel, 5, residentKeyRequirement, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
