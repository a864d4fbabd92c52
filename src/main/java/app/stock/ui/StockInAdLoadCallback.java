/*
 * Ad load callback that stores a loaded interstitial on the owning stock-in fragment, and clears
 * that field when loading fails.
 */
package app.stock.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class StockInAdLoadCallback extends InterstitialAdLoadCallback {
    public final StockInFragment owner;

    public StockInAdLoadCallback(StockInFragment owner) {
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
