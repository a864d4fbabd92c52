/*
 * Shows the stock screen with two tabs, in and out, each backed by a fragment in TabPagerAdapter.
 * It reads the stock id from the launching Intent, builds the adapter and binds it to the
 * ViewPager and the TabLayout. It then replaces each tab's view with one from the adapter, giving
 * the first tab the selected view. Tab changes go to StokTabListener and the back button to
 * FinishStokClickListener, each given this activity.
 */
package com.drasato.amdaposstock;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.billing.BillingManager;
import app.listeners.BasePersistentActivity;
import app.listeners.FinishStokClickListener;
import app.listeners.StokTabListener;
import app.sales.TabPagerAdapter;
import app.stock.ui.StockInFragment;
import app.stock.ui.StockOutFragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class StokActivity extends BasePersistentActivity {
    // decalre TabPagerAdapter
    public TabPagerAdapter pagerAdapter;
    // decalre ViewPager
	public ViewPager viewPager;
    // decalre TabLayout
	public TabLayout tabLayout;
    // decalre imagview
	public ImageView backButton;
    // Icon for Tabs
    public final int[] tabIcons = {
            R.drawable.ic_file_download_black_24dp,
            R.drawable.ic_file_upload_black_24dp,
            R.drawable.ic_timeline_black_24dp,
            R.drawable.ic_timeline_black_24dp,
            R.drawable.ic_timeline_black_24dp
    };
    // Save data from intent getExtra

    public String stockId;
    /**
     * Set in onCreate to the newest activity and kept, being static, until the next onCreate.
     */
    public static StokActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stok);
        Toolbar toolbar = findViewById(R.id.toolbar);
        final AdView adView = findViewById(R.id.adView);
        instance = this;
        // config ads
        MobileAds.initialize(this, new StokAdInitListener());
        // The load runs whatever the pro state; only the banner below follows the pro check.
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        InterstitialAd.load(this,getString(R.string.interstitial_admob), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                Log.i("ERROR", "onAdLoaded");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("ERROR", loadAdError.toString());
            }
        });
        // pemisahan view admob pro dan non pro
        if (!BillingManager.isProActive(this)) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
        // get id
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.sliding_tabs);
        backButton = findViewById(R.id.iv_back);

        Bundle bundle = getIntent().getExtras();
        // Requires the Intent to carry extras, since getExtras returns null when there are none;
        // stockId is null when the key id is absent.
        stockId = bundle.getString("id");
        // Adding Fragments to TabPagerAdapter
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this);
        // Tab order is fixed: position 0 is StockInFragment with the in label and position 1 is
        // StockOutFragment with the out label. createTabView(i) and the first-tab step below
        // depend on these positions.
        pagerAdapter.addTab(tabIcons[0], new StockInFragment(), getResources().getString(R.string.in));
        pagerAdapter.addTab(tabIcons[1], new StockOutFragment(), getResources().getString(R.string.out));
        // Adding Adapter to ViewPager
        viewPager.setAdapter(pagerAdapter);
        // pasang viewpager di bawah tab layout
        tabLayout.setupWithViewPager(viewPager);
        // fungsi view item berdasarkan icon

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // setupWithViewPager builds the tabs from the adapter, so custom views can only be set
            // after it; getTabCount is 2 here.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.createTabView(i));
        }
        // untuk membuat tab pertama selected pertama
        TabLayout.Tab first  = tabLayout.getTabAt(0);
        // Runs after the loop, so tab 0's view from createTabView(0) is replaced by the selected
        // view, matching position 0 where the ViewPager opens.
        first.setCustomView(null);
        first.setCustomView(pagerAdapter.createSelectedTabView());
        backButton.setOnClickListener(new FinishStokClickListener(this));
        tabLayout.setOnTabSelectedListener(new StokTabListener(this));
    }
}
