/*
 * Binder stub that forwards two load results to the remote callback named by the descriptor
 * string. Each method fills the parcel it gets from zza and hands it to zzbh with its own integer
 * code.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzato;
import com.google.android.gms.internal.ads.zzatq;

public final class AdLoadCallbackProxy extends zzato implements AdLoadCallback {
    public AdLoadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    /**
     * Sends code 2 with the error written into the parcel; onAdFailedToLoadNotified sends code 1
     * with nothing written.
     */
    public final void onAdLoadedWithResponse(AdError error) {
        Parcel data = this.zza();
        zzatq.zzd(data, error);
        this.zzbh(2, data);
    }

    public final void onAdFailedToLoadNotified() {
        Parcel data = this.zza();
        this.zzbh(1, data);
    }
}
