/*
 * Hosts the main screen: it asks for user consent, sets up ads and swaps fragments inside fl_main
 * from a bottom navigation bar. onCreate first requests a consent update, initializes ads, shows
 * the banner only for non-pro users, then puts BarangFragment in place. Each tab selection builds
 * a new fragment and replaces whatever is in fl_main. Activity results are forwarded to the
 * fragment currently in fl_main, and leaving the app takes two back presses within three seconds.
 */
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
import app.stock.ui.ProFragment;
import app.stock.ui.ReportFragment;
import app.ui.ConsentHost;
import app.ui.ConsentLoadCallback;
import app.ui.ConsentUpdateListener;
import app.billing.BillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class MainActivity extends BasePersistentActivity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView mAdView = findViewById(R.id.adView);

        // minta pembaruan status persetujuan (consent) pengguna
        ConsentHost consentManager = new ConsentHost(this);
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
        // Marks the consent request as not coming from a user under the age of consent.
        paramsBuilder.setTagForUnderAgeOfConsent(false);
        ConsentRequestParameters params = paramsBuilder.build();
        (consentManager.consentService = UserMessagingPlatform.getConsentInformation(this)).requestConsentInfoUpdate(this, params,
                new ConsentLoadCallback(consentManager), new ConsentUpdateListener());


        MobileAds.initialize(this, new MainAdInitListener());
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        String AD_UNIT_ID = getString(R.string.interstitial_admob);
        // This screen's interstitial callbacks only log the outcome.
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
        // Banner visibility follows the pro state: hidden for pro users, loaded with the shared
        // request otherwise.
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
        // The same bundle is given again whenever the item tab is selected, so BarangFragment
        // always gets this argument.
        fragmentBundle.putInt("idpesanan", 2);
        Fragment fragment = new BarangFragment();
        fragment.setArguments(fragmentBundle);
        FragmentManager fragMan = getSupportFragmentManager();
        FragmentTransaction fragTrans = fragMan.beginTransaction();
        // The item list is tagged "BARANG_FRAG" so it can be looked up by tag; the other tabs use
        // a null tag.
        fragTrans.replace(R.id.fl_main, fragment, "BARANG_FRAG");
        fragTrans.commit();
        bnvMain.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each tab puts its own fragment into fl_main: the item list, the report or the settings menu.
                Fragment selected;
                String tag = null;
                if (item.getItemId() == R.id.nav_report) {
                    selected = new ReportFragment();
                } else if (item.getItemId() == R.id.nav_settings) {
                    selected = new ProFragment();
                } else {
                    selected = new BarangFragment();
                    selected.setArguments(fragmentBundle);
                    tag = "BARANG_FRAG";
                }
                // A new fragment is built on every selection, so any state in the previous one is
                // dropped on replace.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_main, selected, tag).commit();
                // Returning true lets the bottom bar mark the tapped item as selected.
                return true;
            }
        });
    }


    private class MainAdInitListener implements OnInitializationCompleteListener {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    }

    public static final int FLAG_NONE = 0;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results arrive at the activity, so they are passed on to whichever fragment currently
        // fills fl_main.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fl_main);
        frag.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 0 means the next back press only warns; 1 means the next one leaves.
     */
    public int backPressCount = 0;

    @Override
    public void onBackPressed() {
        // Example: first press at t=0 shows the toast and sets the count to 1; a second press
        // before t=3000 ms goes home, while one after the reset shows the toast again.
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
            // Launches the home screen in a new task before the default back handling finishes
            // this activity.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            super.onBackPressed();
        }
    }
}
