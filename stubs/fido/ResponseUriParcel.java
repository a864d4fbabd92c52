// Stand-in for play-services-fido's BrowserPublicKeyCredentialCreationOptions, whose constructor the served class keeps package-private.
package fido;

import android.net.Uri;

public final class ResponseUriParcel {
    public final PublicKeyCredentialCreationOptionsParcel options;
    public final Uri origin;
    public final byte[] clientDataHash;

    public ResponseUriParcel(PublicKeyCredentialCreationOptionsParcel options, Uri origin, byte[] clientDataHash) {
        this.options = options;
        this.origin = origin;
        this.clientDataHash = clientDataHash;
    }
}
