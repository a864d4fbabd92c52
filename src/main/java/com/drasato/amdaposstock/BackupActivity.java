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

import c0.c_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.database.PosDatabaseHelper;

import k3.f_2;
import k3.k_2;

public class BackupActivity extends BasePersistentActivity {
    public Button saveButton;
    public EditText nameField;
    public ImageView backButton;
    /**
     * Written asynchronously by the load callback, so anyone reading it must handle null.
     */
    public v3.a_2 interstitialAd;
    public PosDatabaseHelper backupHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        Toolbar toolbar = findViewById(R.id.toolbar);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        MobileAds.a(this, new BackupAdListener());

        f_2.a_2 adRequestBuilder = new f_2.a_2();
        f_2 adRequest = new f_2(adRequestBuilder);
        // The same request object is reused for the banner below.
        v3.a_2.load(this, getString(R.string.interstitial_admob), adRequest,
                new v3.b_2() {
                    @Override
                    public final void onAdLoaded(Object localInterstitialAd) {
                        interstitialAd = (v3.a_2) localInterstitialAd;
                        Log.i("ERROR", "onAdLoaded");
                    }

                    @Override
                    public final void onAdFailedToLoad(k_2 loadAdError) {
                        Log.d("ERROR", loadAdError.toString());
                        interstitialAd = null;
                    }
                });

        // Pro users get the banner hidden, and no banner request is sent.
        if(!BillingManager.isProActive(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.a(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        saveButton = findViewById(R.id.btn_simpan_laman);

        ImageView backupImage = findViewById(R.id.iv_backup);

        nameField = findViewById(R.id.et_name);

        backButton = findViewById(R.id.iv_back);

        // Requests the permission with code 2 only when it is not granted and c_2.b returns false;
        // onCreate goes on without waiting for the answer.
        if (d0.a_2.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (!c_2.b(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
                c_2.a(REQUEST_ID_MULTIPLE_PERMISSIONS, this,
                        permissions);
            }
        }

        backButton.setOnClickListener(new FinishBackupClickListener(BackupActivity.this));

        // Save is wired even while the permission is still pending, so it can be clicked before
        // the user answers.
        saveButton.setOnClickListener(new BackupDbListener(BackupActivity.this));
    }


}
