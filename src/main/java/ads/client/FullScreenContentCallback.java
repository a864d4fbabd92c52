/*
 * Callbacks for full-screen ad events; unlike AdListener, none of them declares RemoteException.
 */
package ads.client;

import android.os.IInterface;

public interface FullScreenContentCallback extends IInterface {
   void onAdFailedToShowFullScreenContent(AdError error);

   void onAdShowedFullScreenContent();

   void onAdImpression();

   void onAdDismissedFullScreenContent();

   void onAdClicked();
}
