/*
 * Sets up the contact screen, where the user writes a message and sends it on by email. It loads
 * the layout, starts the Mobile Ads SDK, requests an interstitial and shows the banner only when
 * BillingManager reports no active pro purchase. The back icon is wired to CloseHubungiListener
 * and the save button to EmailShareListener. Both listeners receive this activity, and the public
 * message and button fields are assigned before either listener is attached.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.billing.BillingManager;
import app.listeners.BasePersistentActivity;
import app.listeners.CloseHubungiListener;
import app.listeners.EmailShareListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class HubungiActivity extends BasePersistentActivity
{
	public static final int DEFAULT_CODE = 0;

	public EditText messageEditText;
	public Button saveButton;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hubungi);

		Toolbar mToolbar = findViewById(R.id.toolbar);

		//iklan
		AdView mAdView = findViewById(R.id.adView);

		// The completion callback does nothing, so setup carries on without waiting for the SDK to
		// finish initializing.
		MobileAds.initialize(this, new HubungiAdCallback());

		AdRequest adRequest = new AdRequest.Builder().build();

		// The load callbacks only write the result to the log.
		InterstitialAd.load(
				this,
				getString(R.string.interstitial_admob),
				adRequest,
				new InterstitialAdLoadCallback()
				{
					@Override
					public void onAdLoaded(@NonNull InterstitialAd interstitialAd)
					{
						Log.i("ERROR", "onAdLoaded");

					}

					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
					{
						Log.d("ERROR", loadAdError.toString());
					}
				});

		// Pro users get the banner set to GONE and no banner request. Everyone else sees it filled
		// from the same request object used for the interstitial.
		if (!BillingManager.isProActive(this))
		{
			mAdView.setVisibility(View.VISIBLE);
			mAdView.loadAd(adRequest);
		}
		else
		{
			mAdView.setVisibility(View.GONE);
		}

		saveButton = findViewById(R.id.btn_simpan_laman);
		messageEditText = findViewById(R.id.et_messageemailct);
		ImageView backImageView = findViewById(R.id.iv_back);
		backImageView.setOnClickListener(new CloseHubungiListener(this));
		saveButton.setOnClickListener(new EmailShareListener(this));
	}
}
