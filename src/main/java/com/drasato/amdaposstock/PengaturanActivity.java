/*
 * Builds the settings menu screen. onCreate inflates the layout and shows or hides the banner ad
 * by pro status. It then binds each menu TextView to its own listener class, and each listener
 * receives this activity. The screen keeps no state beyond its view references; every action's
 * behaviour lives in those listeners. An interstitial is requested, but its callbacks only log the
 * result.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.BasePersistentActivity;
import app.listeners.DeleteDataListener;
import app.listeners.OpenBackupClickListener;
import app.listeners.OpenDiscountListener;
import app.listeners.OpenPajakClickListener;
import app.listeners.OpenRestoreClickListener;
import app.listeners.OpenStrukClickListener;
import app.listeners.OpenTokoClickListener;
import app.listeners.PengaturanHubungiListener;
import app.listeners.PengaturanTentangListener;
import app.listeners.RatingClickListener;
import app.listeners.ShareAppListener;
import app.billing.BillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class PengaturanActivity extends BasePersistentActivity {


    public TextView tentangView;
    public TextView shareView;
    public TextView ratingView;
    public TextView contactView;
    public TextView hapusDataView;
    public TextView restoreView;
    public TextView backupView;
    public TextView strukView;
    public TextView tokoView;
    public TextView pajakView;
    public TextView diskonView;

    public static final int DEFAULT_VALUE=0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaturan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Initialisation uses a no-op completion listener, and the requests built right after do
        // not wait for it to finish.
        MobileAds.initialize(this, new InitListener());
        AdRequest adRequest = new AdRequest.Builder().build();
        // Neither callback keeps the ad; the outcome only reaches the log and changes nothing on
        // this screen.
        InterstitialAd.load(this,getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback(){
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.i("ERROR", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ERROR", adError.toString());
            }
        });

        // Pro status alone decides the banner: visible and loaded with the shared request for
        // non-pro users, GONE for pro users.
        boolean isPRO = BillingManager.isProActive(this);
        if (!isPRO) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);

        }else{
            mAdView.setVisibility(View.GONE);}
        // These lookups depend on setContentView having run first; before that the views do not
        // exist.
        tentangView = (TextView) findViewById(R.id.tv_tentang);
        shareView = (TextView) findViewById(R.id.tv_share);
        ratingView = (TextView) findViewById(R.id.tv_rating);
        contactView = (TextView) findViewById(R.id.tv_contact);
        hapusDataView = (TextView) findViewById(R.id.tv_hapusdata);
        restoreView = (TextView) findViewById(R.id.tv_restore);
        backupView = (TextView) findViewById(R.id.tv_backup);
        strukView = (TextView) findViewById(R.id.tv_struk);
        tokoView = (TextView) findViewById(R.id.tv_toko);
        pajakView = (TextView) findViewById(R.id.tv_pajak);
        diskonView=(TextView)findViewById(R.id.tv_diskon);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_back);



        // Every row gets a separate listener class constructed with the activity, so a row's
        // behaviour is changed in its listener, not here. Registration order has no effect because
        // each listener targets a different view.
        diskonView.setOnClickListener(new OpenDiscountListener(this));

        pajakView.setOnClickListener(new OpenPajakClickListener(this));

        tokoView.setOnClickListener(new OpenTokoClickListener(this));

        strukView.setOnClickListener(new OpenStrukClickListener(this));

        backupView.setOnClickListener(new OpenBackupClickListener(this));

        restoreView.setOnClickListener(new OpenRestoreClickListener(this));

        // The delete-data row goes through DeleteDataListener like the other rows; this screen
        // adds no confirmation of its own.
        hapusDataView.setOnClickListener(new DeleteDataListener(this));


        contactView.setOnClickListener(new PengaturanHubungiListener(this));


        tentangView.setOnClickListener(new PengaturanTentangListener(this));


        ratingView.setOnClickListener(new RatingClickListener(this));


        shareView.setOnClickListener(new ShareAppListener(this));
    }

    /**
     * Completion callback for MobileAds.initialize that does nothing, so initialisation results
     * are ignored.
     */
    public static final class InitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus initializationStatus) {

        }
    }
}
