package app.stock.ui;

import android.util.Log;

public final class AdLoadListener extends v3.b_2 {
    public final BarangFragment adFragment;

    public AdLoadListener(BarangFragment adFragment) {
        this.adFragment = adFragment;
    }

    @Override
    public void onAdFailedToLoad(k3.k_2 loadAdError) {
        Log.d("ERROR", loadAdError.toString());
        BarangFragment currentInstance = BarangFragment.instance;
    }

    @Override
    public void onAdLoaded(v3.a_2 interstitialAd) {
        BarangFragment currentInstance = BarangFragment.instance;
        Log.i("ERROR", "onAdLoaded");
    }
}
