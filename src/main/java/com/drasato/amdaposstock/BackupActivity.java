/*
 * Sets up the local backup screen: it loads a banner and an interstitial ad, requests
 * storage-write permission when it is missing, and gives this activity to the back and save
 * listeners. The load callback stores the interstitial ad in interstitialAd. That field stays null
 * until a load succeeds and is reset to null on failure.
 */
package com.drasato.amdaposstock;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.BackupDbListener;
import app.listeners.BasePersistentActivity;
import app.listeners.FinishBackupClickListener;

import app.billing.BillingManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.database.PosDatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BackupActivity extends BasePersistentActivity {
    public Button saveButton;
    public EditText nameField;
    public ImageView backButton;
    /**
     * Written asynchronously by the load callback, so anyone reading it must handle null.
     */
    public InterstitialAd interstitialAd;
    public PosDatabaseHelper backupHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        Toolbar toolbar = findViewById(R.id.toolbar);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        MobileAds.initialize(this, new BackupAdInitListener());

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        // The same request object is reused for the banner below.
        InterstitialAd.load(this, getString(R.string.interstitial_admob), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd localInterstitialAd) {
                        interstitialAd = localInterstitialAd;
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ERROR", loadAdError.toString());
                        interstitialAd = null;
                    }
                });

        // Pro users get the banner hidden, and no banner request is sent.
        if(!BillingManager.isProActive(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        saveButton = findViewById(R.id.btn_simpan_laman);

        ImageView backupImage = findViewById(R.id.iv_backup);

        nameField = findViewById(R.id.et_name);

        backButton = findViewById(R.id.iv_back);

        // Requests the permission with code 2 only when it is not granted and no rationale is due;
        // onCreate goes on without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
                ActivityCompat.requestPermissions(this, permissions,
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        }

        backButton.setOnClickListener(new FinishBackupClickListener(BackupActivity.this));

        // Save is wired even while the permission is still pending, so it can be clicked before
        // the user answers.
        saveButton.setOnClickListener(new BackupDbListener(BackupActivity.this));
    }


}
