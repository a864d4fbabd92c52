/*
 * Screen for deleting stored data by group. onCreate shows the banner ad only without an active
 * pro purchase, keeps any loaded interstitial in mInterstitialAd, and binds six checkboxes plus
 * the delete button. DeleteAllDataClickListener is built with this activity, whose checkbox state
 * is exposed through public fields.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.database.PosDatabaseHelper;
import app.billing.BillingManager;
import app.listeners.BasePersistentActivity;
import app.listeners.CloseHapusDataListener;
import app.listeners.DeleteAllDataClickListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class HapusDataActivity extends BasePersistentActivity {

    /**
     * One box per data group; they are public, and the delete listener holds a reference to this
     * activity.
     */
    public CheckBox cb_penjualan, cb_diskon, cb_pajak, cb_varian, cb_kategori, cb_barang;
    public Button btn_hapus;
    /**
     * Set by the load callback, or to null when loading fails; stays null until a callback runs.
     */
    public InterstitialAd mInterstitialAd;
    public PosDatabaseHelper mDBHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_hapus_data);

        Toolbar toolbar = findViewById(R.id.toolbar);

        AdView adView = findViewById(R.id.adView);

        MobileAds.initialize(this, new HapusDataAdInitListener());
        // Muat iklan
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("ERROR", adError.toString());
                        mInterstitialAd = null;
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ERROR", "onAdLoaded");

                    }
                }
        );

        // The banner is shown and requested only when BillingManager reports no pro purchase;
        // otherwise it is hidden with GONE.
        if (!BillingManager.isProActive(this))
        {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);

        }
        else
        {
            adView.setVisibility(View.GONE);
        }

        btn_hapus = findViewById(R.id.btn_hapus);
        cb_penjualan = findViewById(R.id.cb_penjualan);
        cb_diskon = findViewById(R.id.cb_diskon);
        cb_pajak = findViewById(R.id.cb_pajak);
        cb_varian = findViewById(R.id.cb_varian);
        cb_kategori = findViewById(R.id.cb_kategori);
        cb_barang = findViewById(R.id.cb_barang);

        ImageView iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(new CloseHapusDataListener(this));
        // The back arrow and the delete button both get listeners built with this activity; this
        // class itself deletes nothing.
        btn_hapus.setOnClickListener(new DeleteAllDataClickListener(this));

    }

}
