/*
 * Callbacks for ad events, reached through a binder as an IInterface. Every method may throw
 * RemoteException, so callers such as ThreadTask catch it. A failed load is reported either as an
 * int code or as an AdError.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdListener extends IInterface {
   void onAdClosed() throws RemoteException;

   void onAdFailedToLoad(int errorCode) throws RemoteException;

   void onAdLeftApplication() throws RemoteException;

   void onAdOpened() throws RemoteException;

   void onAdLoaded() throws RemoteException;

   void onAdClicked() throws RemoteException;

   void onAdImpression() throws RemoteException;

   void onAdFailedToLoadWithError(AdError error) throws RemoteException;

   void onAdSwipeGestureClicked() throws RemoteException;
}
