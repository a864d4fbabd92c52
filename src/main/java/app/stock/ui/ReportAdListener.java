/*
 * Receives the outcome of an interstitial ad load for the report screen and only logs it. A
 * failure logs the error's description at debug level, and a successful load logs a fixed message
 * at info level. The loaded ad is neither stored nor shown here.
 */
package app.stock.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ReportAdListener extends InterstitialAdLoadCallback {
    public final ReportFragment host;

    public ReportAdListener(ReportFragment reportFragment) {
        host = reportFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("ERROR", loadAdError.toString());
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("ERROR", "onAdLoaded");
    }
}
