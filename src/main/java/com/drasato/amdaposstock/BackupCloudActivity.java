/*
 * Sets up the cloud backup screen in the same way as the local one: banner and interstitial ads, a
 * storage-write permission request when needed, and back and save listeners built with this
 * activity. Unlike the local screen, it creates cloudBackupHelper itself before the listeners are
 * attached. interstitialAd is filled asynchronously by the load callback. It stays null until a
 * load succeeds and is reset to null on failure.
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

import app.listeners.BasePersistentActivity;
import app.listeners.CloudUploadListener;
import app.listeners.FinishCloudListener;

import app.billing.BillingManager;

import c0.c_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.database.PosDatabaseHelper;

import k3.f_2;
import k3.k_2;

public class BackupCloudActivity extends BasePersistentActivity {
    public Button saveButton;
    public EditText nameField;
    public ImageView backButton;
    /**
     * Null until the load callback fires with an ad, and null again after a failed load.
     */
    public v3.a_2 interstitialAd;
    public PosDatabaseHelper cloudBackupHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_cloud);
        Toolbar toolbar = findViewById(R.id.toolbar);

        MobileAds.a(this, new BackupCloudAdListener());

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

        AdView mAdView = (AdView) findViewById(R.id.adView);

        // Pro users get the banner hidden, and no banner request is sent.
        if(!BillingManager.isProActive(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.a(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }

        saveButton = findViewById(R.id.btn_save_lbackup);

        ImageView backupImage = findViewById(R.id.iv_backup);

        nameField = findViewById(R.id.et_name);

        backButton = findViewById(R.id.iv_back);

        // Created before the save listener is attached, so the helper already exists by the time a
        // save click is handled.
        cloudBackupHelper = new PosDatabaseHelper(this);

        // Requests the permission with code 2 only when it is not granted and c_2.b returns false;
        // onCreate continues without waiting for the answer.
        if (d0.a_2.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (!c_2.b(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
                c_2.a(REQUEST_ID_MULTIPLE_PERMISSIONS, this,
                        permissions);
            }
        }
        com.google.firebase.storage.c_2.a().c();

        backButton.setOnClickListener(new FinishCloudListener(BackupCloudActivity.this));

        saveButton.setOnClickListener(new CloudUploadListener(BackupCloudActivity.this));
    }
}
