package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.n_2;
import com.google.android.gms.common.internal.p;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PublicKeyCredentialParcel extends BaseCredentialParcel {

    public final ProductPlusListener rawId;

    public final ProductSelectListener response;

    public final byte[] userHandle;

    public final List allowedCredentials;

    public final List transports;

    public final Double timeout;

    public final ClientInfoParcel authenticatorSelection;

    public final Integer requestId;

    public final ClientExtensionsParcel clientExtensions;

    public final AttachmentType attachment;

    public final RemoteOptionsParcel remoteOptions;

    public static final Parcelable.Creator<PublicKeyCredentialParcel> CREATOR = new CredentialParcelCreator();

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.rawId, this.response, Integer.valueOf(Arrays.hashCode(this.userHandle)), this.allowedCredentials, this.timeout, this.transports, this.authenticatorSelection, this.requestId, this.clientExtensions, this.attachment, this.remoteOptions});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int G = g0_2.G(20293, parcel);
        g0_2.y(parcel, 2, this.rawId, flags, false);
        g0_2.y(parcel, 3, this.response, flags, false);
        g0_2.q(parcel, 4, this.userHandle, false);
        g0_2.E(parcel, 5, this.allowedCredentials, false);
        g0_2.r(parcel, 6, this.timeout);
        g0_2.E(parcel, 7, this.transports, false);
        g0_2.y(parcel, 8, this.authenticatorSelection, flags, false);
        g0_2.v(parcel, 9, this.requestId);
        g0_2.y(parcel, 10, this.clientExtensions, flags, false);
        g0_2.z(parcel, 11, this.attachment == null ? null : this.attachment.value, false);
        g0_2.y(parcel, 12, this.remoteOptions, flags, false);
        g0_2.J(G, parcel);
    }

    public PublicKeyCredentialParcel(ProductPlusListener rawId,
                                     ProductSelectListener response,
                                     byte[] userHandle,
                                     ArrayList allowedCredentials,
                                     Double timeout,
                                     ArrayList transports,
                                     ClientInfoParcel authenticatorSelection,
                                     Integer requestId,
                                     ClientExtensionsParcel clientExtensions,
                                     String attachment,
                                     RemoteOptionsParcel remoteOptions) {
        p.h(rawId);
        this.rawId = rawId;
        p.h(response);
        this.response = response;
        p.h(userHandle);
        this.userHandle = userHandle;
        p.h(allowedCredentials);
        this.allowedCredentials = allowedCredentials;
        this.timeout = timeout;
        this.transports = transports;
        this.authenticatorSelection = authenticatorSelection;
        this.requestId = requestId;
        this.clientExtensions = clientExtensions;
        if (attachment != null) {
            try {
                this.attachment = AttachmentType.fromString(attachment);
            } catch (AttachmentType.ParseException e) {
                throw new IllegalArgumentException(e);
            }
        } else {
            this.attachment = null;
        }
        this.remoteOptions = remoteOptions;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof PublicKeyCredentialParcel)) {
            return false;
        }
        PublicKeyCredentialParcel other = (PublicKeyCredentialParcel) o;
        return n_2.a(rawId, other.rawId) &&
                n_2.a(response, other.response) &&
                Arrays.equals(userHandle, other.userHandle) &&
                n_2.a(timeout, other.timeout) &&
                allowedCredentials.containsAll(other.allowedCredentials) &&
                other.allowedCredentials.containsAll(allowedCredentials) &&
                ((transports == null && other.transports == null) ||
                        (transports != null
                                && other.transports != null
                                && transports.containsAll(other.transports)
                                && other.transports.containsAll(transports))) &&
                n_2.a(authenticatorSelection, other.authenticatorSelection) &&
                n_2.a(requestId, other.requestId) &&
                n_2.a(clientExtensions, other.clientExtensions) &&
                n_2.a(attachment, other.attachment) &&
                n_2.a(remoteOptions, other.remoteOptions);
    }
}
