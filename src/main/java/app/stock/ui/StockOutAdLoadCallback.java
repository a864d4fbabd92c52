/*
 * Ad load callback that stores a loaded interstitial on the owning stock-out fragment, and clears
 * that field when loading fails.
 */
package app.stock.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class StockOutAdLoadCallback extends InterstitialAdLoadCallback {
    public final StockOutFragment owner;

    public StockOutAdLoadCallback(StockOutFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        this.owner.interstitialAd = ad;
        Log.i("ERROR", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        // Null tells the fragment no ad is ready, so a failed load leaves no earlier ad behind.
        this.owner.interstitialAd = null;
    }
}
