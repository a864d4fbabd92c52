/*
 * Shows the about screen. A banner ad is loaded only when the pro purchase is inactive, and the
 * back icon finishes the activity.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.billing.BillingManager;
import app.listeners.BasePersistentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * About screen: the app's name and what it is for; banner when not pro; back closes it.
 */
public class TentangActivity extends BasePersistentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tentang);
        Toolbar toolbar = findViewById(R.id.toolbar);
        AdView adView = findViewById(R.id.adView);
        MobileAds.initialize(this, new HubungiAdCallback());
        // The pro check runs on every creation, so the banner's visibility follows the current
        // purchase state.
        if (!BillingManager.isProActive(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(v -> finish());
    }
}
