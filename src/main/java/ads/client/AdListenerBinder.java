/*
 * Receives numbered calls that carry Parcel data and turns each one into an AdListener callback,
 * which subclasses implement. The constructor gives the superclass the listener interface name.
 * zzbE reads any arguments from data, calls the matching method, then writes an empty success
 * reply.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzatp;
import com.google.android.gms.internal.ads.zzatq;

public abstract class AdListenerBinder extends zzatp implements AdListener {
    public AdListenerBinder() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    /**
     * Codes 1 to 9 each map to one callback. Any other code returns false and writes nothing to
     * reply.
     */
    public final boolean zzbE(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        AdError error;
        switch(code) {
            case 1:
                this.onAdClosed();
                break;
            case 2:
                // The code parameter is reused to hold the error code. The switch has already
                // branched, so nothing reads the original value afterwards.
                code = data.readInt();
                zzatq.zzc(data);
                this.onAdFailedToLoad(code);
                break;
            case 3:
                this.onAdLoaded();
                break;
            case 4:
                this.onAdOpened();
                break;
            case 5:
                this.onAdLeftApplication();
                break;
            case 6:
                this.onAdClicked();
                break;
            case 7:
                this.onAdImpression();
                break;
            case 8:
                error = zzatq.zza(data, AdError.CREATOR);
                zzatq.zzc(data);
                this.onAdFailedToLoadWithError(error);
                break;
            case 9:
                this.onAdSwipeGestureClicked();
                break;
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
