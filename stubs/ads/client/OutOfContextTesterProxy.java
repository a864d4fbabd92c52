// Stand-in for a Mobile Ads SDK internal: the binder proxy of the remote IOutOfContextTester.
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzato;
import com.google.android.gms.internal.ads.zzatq;

public final class OutOfContextTesterProxy extends zzato implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public void startTest(String adUnitId, IObjectWrapper context, IObjectWrapper extras) {
        Parcel data = zza();
        data.writeString(adUnitId);
        zzatq.zzf(data, context);
        zzatq.zzf(data, extras);
        zzbh(1, data);
    }
}
