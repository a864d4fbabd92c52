/*
 * Turns numbered Parcel calls into FullScreenContentCallback methods, which subclasses implement.
 * It works the same way as the ad listener: read the arguments, call the method, then write an
 * empty success reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzatq;

public abstract class FullScreenContentCallbackBinder extends zzatp implements FullScreenContentCallback {
    public FullScreenContentCallbackBinder() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    public final boolean zzbE(int code, Parcel data, Parcel reply, int flags) {
        switch(code) {
            case 1:
                AdError error = zzatq.zza(data, AdError.CREATOR);
                zzatq.zzc(data);
                this.onAdFailedToShowFullScreenContent(error);
                break;
            case 2:
                this.onAdClicked();
                break;
            case 3:
                this.onAdShowedFullScreenContent();
                break;
            case 4:
                this.onAdImpression();
                break;
            // The default sits before case 5, so only codes outside 1 to 5 return false. Code 5
            // falls through to the reply.
            default:
                return false;
            case 5:
                this.onAdDismissedFullScreenContent();
        }

        reply.writeNoException();
        return true;
    }
}
