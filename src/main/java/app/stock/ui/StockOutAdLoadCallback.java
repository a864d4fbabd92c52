/*
 * Ad load callback that stores a loaded interstitial on the owning stock-out fragment, and clears
 * that field when loading fails.
 */
package app.stock.ui;

import android.util.Log;

import k3.k_2;
import v3.a_2;
import v3.b_2;

public final class StockOutAdLoadCallback extends b_2 {
    public final StockOutFragment owner;

    public StockOutAdLoadCallback(StockOutFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        a_2 interstitialAd = (a_2) ad;
        this.owner.interstitialAd = interstitialAd;
        Log.i("ERROR", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(k_2 loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        // Null tells the fragment no ad is ready, so a failed load leaves no earlier ad behind.
        this.owner.interstitialAd = null;
    }
}
