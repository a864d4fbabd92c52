/*
 * Interstitial ad load callback that only writes to the log: the error's text on failure, a fixed
 * message on success.
 */
package app.stock.ui;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final BarangFragment adFragment;

    public AdLoadListener(BarangFragment adFragment) {
        this.adFragment = adFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ERROR", loadAdError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Success is logged under the same "ERROR" tag as failures, so filtering on that tag shows
        // both outcomes.
        Log.i("ERROR", "onAdLoaded");
    }
}
