// Stand-in for a Mobile Ads SDK internal: the remote callback of an ad load (IAdLoadCallback).
package ads.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
}
