// Stand-in for a Mobile Ads SDK internal: the remote ad loader that takes a built request.
package ads.client;

import android.os.RemoteException;

public interface AdRequestSink {
    void loadAd(AdRequestParams request) throws RemoteException;
}
