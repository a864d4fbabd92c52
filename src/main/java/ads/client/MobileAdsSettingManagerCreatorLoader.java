/*
 * Loads a remote creator by its class name string through RemoteCreator and wraps the binder that
 * comes back.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

public final class MobileAdsSettingManagerCreatorLoader extends RemoteCreator {
    public MobileAdsSettingManagerCreatorLoader() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    /**
     * A null binder gives null. If the binder's local interface for the creator descriptor is
     * already a MobileAdsSettingManagerCreatorProxy, that object is returned as is; otherwise a
     * new proxy wraps the binder.
     */
    public final Object getRemoteCreator(IBinder binder) {
        MobileAdsSettingManagerCreatorProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
            if(iface instanceof MobileAdsSettingManagerCreatorProxy)
                proxy = (MobileAdsSettingManagerCreatorProxy) iface;
            else
                proxy = new MobileAdsSettingManagerCreatorProxy(binder);
        }

        return proxy;
    }
}
