package ads.client;

import android.os.IInterface;

public interface AdListener extends IInterface {
   void onAdClosed();

   void onAdFailedToLoad(int errorCode);

   void onAdLeftApplication();

   void onAdOpened();

   void onAdLoaded();

   void onAdClicked();

   void onAdImpression();

   void onAdFailedToLoadWithError(AdError error);

   void onAdSwipeGestureClicked();
}
