/*
 * Builds the category screen: the ad setup is followed by a two-page ViewPager of general
 * categories and variants, linked to a TabLayout. TabPagerAdapter holds the pages in the order
 * addTab is called, and its tab views are placed into the TabLayout after setupWithViewPager has
 * created one tab per page. The first tab is then redrawn in its selected style. The tab selection
 * listener, the back listener and a no-op add listener are attached last.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.listeners.BasePersistentActivity;
import app.listeners.KategoriCloseListener;
import app.listeners.KategoriTabListener;
import app.listeners.NoOpClickListener;
import app.billing.BillingManager;
import app.sales.TabPagerAdapter;
import app.stock.ui.CategoryListFragment;
import app.stock.ui.StockVariantFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class KategoriActivity extends BasePersistentActivity
{
	public static final int DEFAULT_CODE = 0;
	public FloatingActionButton addButton;
	public ImageView backButton, navigationButton;
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public TabPagerAdapter pagerAdapter;
	/**
	 * Icons are indexed by tab position; onCreate passes only entries 0 and 1 to addTab.
	 */
	public final int[] tabIcons = {
			R.drawable.ic_pie_chart_black_24dp,
			R.drawable.ic_tonality_black_24dp,
			R.drawable.ui_barang,
			R.drawable.ui_barang,
			R.drawable.ui_barang
	};

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kategori);

		Toolbar mToolbar = findViewById(R.id.toolbar);

		//iklan
		AdView mAdView = findViewById(R.id.adView);

		// Setup continues at once; the callback ignores initialization completion.
		MobileAds.initialize(this, new KategoriAdCallback());

		AdRequest adRequest = new AdRequest.Builder().build();

		// Only logs whether the interstitial loaded.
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

		// Pro users get no banner request; others see the banner loaded.
		if (!BillingManager.isProActive(this))
		{
			mAdView.setVisibility(View.VISIBLE);
			mAdView.loadAd(adRequest);
		}
		else
		{
			mAdView.setVisibility(View.GONE);
		}

		//end iklan
		addButton = findViewById(R.id.fab_add_kategori);
		viewPager = findViewById(R.id.viewpager);
		tabLayout = findViewById(R.id.sliding_tabs);
		navigationButton = findViewById(R.id.iv_navigation_kategori);
		backButton = findViewById(R.id.iv_back);

		// The navigation icon and add button start hidden; the add button still gets a listener
		// that does nothing.
		navigationButton.setVisibility(View.GONE);
		addButton.setVisibility(View.GONE);

		//adapter
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
		// Page 0 is the general category list and page 1 the variant list; this order decides
		// which page the tab at each index controls.
		pagerAdapter.addTab(
				tabIcons[0],
				new app.stock.ui.CategoryListFragment(),
				getResources().getString(R.string.general)
		);

		pagerAdapter.addTab(
				tabIcons[1],
				new StockVariantFragment(),
				getResources().getString(R.string.variant)
		);

		// The adapter must be set before setupWithViewPager, because the tabs are generated from
		// the adapter's pages.
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		for (int i = 0; i < tabLayout.getTabCount(); i++)
		{
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			// Any existing custom view is cleared before the adapter's view for that position is
			// set.
			tab.setCustomView(null);
			tab.setCustomView(pagerAdapter.createTabView(i));
		}
		// Page 0 is shown first, so its tab is given the selected-style view in place of the plain
		// one set in the loop.
		TabLayout.Tab tab = tabLayout.getTabAt(0);
		tab.setCustomView(null);
		tab.setCustomView(pagerAdapter.createSelectedTabView());

		backButton.setOnClickListener(new KategoriCloseListener(this));
		addButton.setOnClickListener(new NoOpClickListener());
		// Registered after the initial tab views are set, so that setup is not reported to the
		// listener as a selection.
		tabLayout.setOnTabSelectedListener(new KategoriTabListener(this));
	}
}
