package app.stock.ui;

import android.util.Log;

import k3.k_2;
import v3.b_2;

public final class SettingsAdListener extends b_2 {
    public final ProFragment owner;

    public SettingsAdListener(ProFragment proFragment) {
        owner = proFragment;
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
