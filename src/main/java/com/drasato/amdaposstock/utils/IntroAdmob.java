/*
 * The Application: initializes the ads SDK and keeps the intro ad that the splash shows before the main screen.
 * When no ad has arrived, showAd goes straight on to the caller's onIntroDone.
 */
package com.drasato.amdaposstock.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.drasato.amdaposstock.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Registered as the application class, so onCreate runs once for each process, before any activity
 * starts.
 */
public class IntroAdmob extends Application {
    public AdManager adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The completion listener is empty; the ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The load is started at once, so when the splash asks for the ad it may still be loading,
        // in which case introAd is null.
        adManager = new AdManager();
        adManager.loadAd(this);
    }

    public interface IntroAdListener {
        void onIntroDone();
    }

    public static class AdManager {
        /**
         * Null until a load succeeds, after a failed load, and after the ad has been shown once.
         */
        public InterstitialAd introAd;

        /**
         * Asynchronous. Each callback overwrites introAd, so the outcome of the latest load wins.
         */
        public void loadAd(Context context) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, context.getString(R.string.interstitial_admob), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            introAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("ERROR", loadAdError.toString());
                            introAd = null;
                        }
                    });
        }

        /**
         * Shows the ad at most once and then clears it; no new load starts here. onIntroDone is
         * called right after show returns, without waiting for the ad to be dismissed, and also
         * when there was no ad to show.
         */
        public void showAd(Activity activity, IntroAdListener listener) {
            if (introAd != null) {
                introAd.show(activity);
                introAd = null;
            }
            listener.onIntroDone();
        }
    }
}
