package com.drasato.amdaposstock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.BasePersistentActivity;
import app.stock.ui.BarangFragment;
import app.ui.ConsentErrorListener;
import app.ui.ConsentManager;
import app.ui.ConsentUpdateListener;
import app.billing.BillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import f6.ConsentRequestParameters;

import k3.AdRequest;
import k3.LoadAdError;
import q3.OnInitializationCompleteListener;
import v3.InterstitialAd;
import v3.InterstitialAdLoadCallback;

public class MainActivity extends BasePersistentActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView mAdView = findViewById(R.id.adView);

        // minta pembaruan status persetujuan (consent) pengguna
        ConsentManager consentManager = new ConsentManager(this);
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        paramsBuilder.a = false;
        ConsentRequestParameters params = new ConsentRequestParameters(paramsBuilder);
        (consentManager.consentInformation = zzd.zza(this).zzb()).requestConsentInfoUpdate(this, params,
                new ConsentUpdateListener(consentManager), new ConsentErrorListener());


        MobileAds.initialize(this, new MainAdInitListener());
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        String AD_UNIT_ID = getString(R.string.interstitial_admob);
        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.i("ERROR", "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("ERROR", adError.toString());
            }

        });
        boolean activate = BillingManager.isProActive(this);

        if (!activate) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        } else {
            mAdView.setVisibility(View.GONE);
        }
        BottomNavigationView bnvMain = (BottomNavigationView) findViewById(R.id.bnv_main);
        FrameLayout flMain = (FrameLayout) findViewById(R.id.fl_main);
        Bundle fragmentBundle = new Bundle();
        fragmentBundle.putInt("idpesanan", 2);
        Fragment fragment = new BarangFragment();
        fragment.setArguments(fragmentBundle);
        FragmentManager fragMan = getSupportFragmentManager();
        FragmentTransaction fragTrans = fragMan.beginTransaction();
        fragTrans.replace(R.id.fl_main, fragment, "BARANG_FRAG");
        fragTrans.commit();
        bnvMain.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return false;
            }
        });
    }


    private class MainAdInitListener implements OnInitializationCompleteListener {
        @Override
        public void a() {
        }
    }

    public static final int FLAG_NONE = 0;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fl_main);
        frag.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public int backPressCount = 0;

    @Override
    public void onBackPressed() {
        if (backPressCount == 0) {
            String message = getString(R.string.once_again_to_exit);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            backPressCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressCount = 0;
                }
            }, 3000);
        } else {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            super.onBackPressed();
        }
    }
}
