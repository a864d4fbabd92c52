package app.stock.ui;

import android.util.Log;

import k3.k_2;
import v3.b_2;

public final class ReportAdListener extends b_2 {
    public final ReportFragment host;

    public ReportAdListener(ReportFragment reportFragment) {
        host = reportFragment;
    }

    @Override
    public void onAdFailedToLoad(k_2 loadAdError) {
        Log.d("ERROR", loadAdError.toString());
    }

    @Override
    public void onAdLoaded(Object interstitialAd) {
        Log.i("ERROR", "onAdLoaded");
    }
}
