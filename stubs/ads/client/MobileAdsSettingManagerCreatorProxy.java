// Stand-in for a Mobile Ads SDK internal: the binder proxy of the remote IMobileAdsSettingManagerCreator.
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzato;

public final class MobileAdsSettingManagerCreatorProxy extends zzato {
    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}
