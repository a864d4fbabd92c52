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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.database.PosDatabaseHelper;

import com.google.firebase.storage.FirebaseStorage;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class BackupCloudActivity extends BasePersistentActivity {
    public Button saveButton;
    public EditText nameField;
    public ImageView backButton;
    /**
     * Null until the load callback fires with an ad, and null again after a failed load.
     */
    public InterstitialAd interstitialAd;
    public PosDatabaseHelper cloudBackupHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_cloud);
        Toolbar toolbar = findViewById(R.id.toolbar);

        MobileAds.initialize(this, new BackupCloudAdInitListener());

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

        AdView mAdView = (AdView) findViewById(R.id.adView);

        // Pro users get the banner hidden, and no banner request is sent.
        if(!BillingManager.isProActive(this)) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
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

        // Requests the permission with code 2 only when it is not granted and no rationale is due;
        // onCreate continues without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
                ActivityCompat.requestPermissions(this, permissions,
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        }
        FirebaseStorage.getInstance().getReference();

        backButton.setOnClickListener(new FinishCloudListener(BackupCloudActivity.this));

        saveButton.setOnClickListener(new CloudUploadListener(BackupCloudActivity.this));
    }
}
